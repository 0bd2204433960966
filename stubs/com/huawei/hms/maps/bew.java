// Stand-in for the map engine: a custom POI layer (q() false when the add failed).
package com.huawei.hms.maps;

public class bew {

    private final boolean live;

    public bew(boolean live) {
        this.live = live;
    }

    public boolean q() {
        return live;
    }
}
