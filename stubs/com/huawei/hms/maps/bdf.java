// Stand-in for the map engine: the marker wrapper (impl null when empty).
package com.huawei.hms.maps;

public class bdf {

    public final bfi impl;

    public bdf() {
        this(null);
    }

    public bdf(bfi impl) {
        this.impl = impl;
    }
}
