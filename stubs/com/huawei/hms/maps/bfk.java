// Stand-in for the map engine: a navigation arrow (q() false when the add failed).
package com.huawei.hms.maps;

public class bfk {

    private final boolean live;

    public bfk(boolean live) {
        this.live = live;
    }

    public boolean q() {
        return live;
    }
}
