// Stand-in for the map engine: the projection.
package com.huawei.hms.maps;

public class bbp {

    public final bfe impl;

    public bbp(bfe impl) {
        this.impl = impl;
    }
}
