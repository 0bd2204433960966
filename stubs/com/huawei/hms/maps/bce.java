// Stand-in for the map engine: the compass marker wrapper (impl null when empty).
package com.huawei.hms.maps;

public class bce {

    public final bfi impl;

    public bce() {
        this(null);
    }

    public bce(bfi impl) {
        this.impl = impl;
    }
}
