// Stand-in for the map engine: a circle (q() false when the add failed).
package com.huawei.hms.maps;

public class beu {

    private final boolean live;

    public beu(boolean live) {
        this.live = live;
    }

    public boolean q() {
        return live;
    }
}
