// Stand-in for the map engine: the navigation arrow wrapper.
package com.huawei.hms.maps;

public class bdj {

    public bdj() {
    }

    public bdj(bfk impl) {
    }
}
