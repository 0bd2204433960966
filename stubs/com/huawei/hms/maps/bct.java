// Stand-in for the map engine: the ground overlay wrapper (impl null when empty).
package com.huawei.hms.maps;

public class bct {

    public final bfa impl;

    public bct() {
        this(null);
    }

    public bct(bfa impl) {
        this.impl = impl;
    }
}
