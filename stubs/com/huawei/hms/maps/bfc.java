// Stand-in for the map engine: a lane guide controller (q() false when the add failed).
package com.huawei.hms.maps;

public class bfc {

    private final boolean live;

    public bfc(boolean live) {
        this.live = live;
    }

    public boolean q() {
        return live;
    }
}
