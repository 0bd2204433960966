// Stand-in for the map engine: the point layer wrapper.
package com.huawei.hms.maps;

public class bbn {

    public bbn() {
    }

    public bbn(bfd impl) {
    }
}
