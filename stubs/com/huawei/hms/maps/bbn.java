// Stand-in for the map engine: the point layer wrapper (impl null when empty).
package com.huawei.hms.maps;

public class bbn {

    public final bfd impl;

    public bbn() {
        this(null);
    }

    public bbn(bfd impl) {
        this.impl = impl;
    }
}
