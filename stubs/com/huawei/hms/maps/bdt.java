// Stand-in for the map engine: the polygon wrapper (impl null when empty).
package com.huawei.hms.maps;

public class bdt {

    public final bfo impl;

    public bdt() {
        this(null);
    }

    public bdt(bfo impl) {
        this.impl = impl;
    }
}
