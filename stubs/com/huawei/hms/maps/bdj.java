// Stand-in for the map engine: the navigation arrow wrapper (impl null when empty).
package com.huawei.hms.maps;

public class bdj {

    public final bfk impl;

    public bdj() {
        this(null);
    }

    public bdj(bfk impl) {
        this.impl = impl;
    }
}
