// Stand-in for the map engine: a tile id.
package com.huawei.hms.maps;

public class bee {

    public final int x;

    public final int y;

    public final int zoom;

    public bee(int x, int y, int zoom) {
        this.x = x;
        this.y = y;
        this.zoom = zoom;
    }
}
