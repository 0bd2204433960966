// Stand-in for the map engine: a tile overlay (c() false when the add failed).
package com.huawei.hms.maps;

public class bfs {

    private final boolean live;

    public bfs(boolean live) {
        this.live = live;
    }

    public boolean c() {
        return live;
    }
}
