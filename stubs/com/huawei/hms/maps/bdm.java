// Stand-in for the map engine: the navigation line wrapper (impl null when empty).
package com.huawei.hms.maps;

public class bdm {

    public final bfl impl;

    public bdm() {
        this(null);
    }

    public bdm(bfl impl) {
        this.impl = impl;
    }
}
