// Stand-in for the map engine: a polyline (q() false when the add failed).
package com.huawei.hms.maps;

public class bfp {

    private final boolean live;

    public bfp(boolean live) {
        this.live = live;
    }

    public boolean q() {
        return live;
    }
}
