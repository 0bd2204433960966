// Stand-in for the map engine: the compass marker wrapper.
package com.huawei.hms.maps;

public class bce {

    public bce() {
    }

    public bce(bfi impl) {
    }
}
