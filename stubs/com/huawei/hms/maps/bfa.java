// Stand-in for the map engine: a ground overlay (q() false when the add failed).
package com.huawei.hms.maps;

public class bfa {

    private final boolean live;

    public bfa(boolean live) {
        this.live = live;
    }

    public boolean q() {
        return live;
    }
}
