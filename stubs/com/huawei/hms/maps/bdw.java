// Stand-in for the map engine: the polyline wrapper (impl null when empty).
package com.huawei.hms.maps;

public class bdw {

    public final bfp impl;

    public bdw() {
        this(null);
    }

    public bdw(bfp impl) {
        this.impl = impl;
    }
}
