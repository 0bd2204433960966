// Stand-in for the map engine: the tile overlay wrapper.
package com.huawei.hms.maps;

public class bef {

    public bef() {
    }

    public bef(bfs impl) {
    }
}
