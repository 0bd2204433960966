// Stand-in for the map engine: the custom layer wrapper.
package com.huawei.hms.maps;

public class bci {

    public final bev impl;

    public bci(bev impl) {
        this.impl = impl;
    }
}
