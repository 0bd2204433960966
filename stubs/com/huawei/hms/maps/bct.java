// Stand-in for the map engine: the ground overlay wrapper.
package com.huawei.hms.maps;

public class bct {

    public bct() {
    }

    public bct(bfa impl) {
    }
}
