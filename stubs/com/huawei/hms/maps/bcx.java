// Stand-in for the map engine: the heat map wrapper (impl null when empty).
package com.huawei.hms.maps;

public class bcx {

    public final bfb impl;

    public bcx() {
        this(null);
    }

    public bcx(bfb impl) {
        this.impl = impl;
    }
}
