// Stand-in for the map engine: the custom POI wrapper (impl null when empty).
package com.huawei.hms.maps;

public class bcj {

    public final bew impl;

    public bcj() {
        this(null);
    }

    public bcj(bew impl) {
        this.impl = impl;
    }
}
