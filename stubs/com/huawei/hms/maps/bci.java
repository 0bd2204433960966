// Stand-in for the map engine: the custom layer wrapper.
package com.huawei.hms.maps;

public class bci {

    public bci(bev impl) {
    }
}
