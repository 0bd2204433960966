// Stand-in for the map engine: a navigation line (q() false when the add failed).
package com.huawei.hms.maps;

public class bfl {

    private final boolean live;

    public bfl(boolean live) {
        this.live = live;
    }

    public boolean q() {
        return live;
    }
}
