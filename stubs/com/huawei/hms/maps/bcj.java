// Stand-in for the map engine: the custom POI wrapper.
package com.huawei.hms.maps;

public class bcj {

    public bcj() {
    }

    public bcj(bew impl) {
    }
}
