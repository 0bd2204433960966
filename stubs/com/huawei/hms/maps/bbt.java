// Stand-in for the map engine: the UI settings wrapper.
package com.huawei.hms.maps;

public class bbt {

    public final bfu impl;

    public bbt(bfu impl) {
        this.impl = impl;
    }
}
