// Stand-in for the map engine: the projection.
package com.huawei.hms.maps;

public class bbp {

    public bbp(bfe impl) {
    }
}
