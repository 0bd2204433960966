// Stand-in for the map engine: the circle wrapper (impl null when empty).
package com.huawei.hms.maps;

public class bcb {

    public final beu impl;

    public bcb() {
        this(null);
    }

    public bcb(beu impl) {
        this.impl = impl;
    }
}
