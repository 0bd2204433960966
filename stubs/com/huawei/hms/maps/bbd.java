// Stand-in for the map engine: a camera update to a position.
package com.huawei.hms.maps;

public class bbd {

    public final bby position;

    public bbd(bby position) {
        this.position = position;
    }
}
