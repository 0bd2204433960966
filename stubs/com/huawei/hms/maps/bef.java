// Stand-in for the map engine: the tile overlay wrapper (impl null when empty).
package com.huawei.hms.maps;

public class bef {

    public final bfs impl;

    public bef() {
        this(null);
    }

    public bef(bfs impl) {
        this.impl = impl;
    }
}
