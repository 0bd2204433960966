// Stand-in for the map engine: a camera position.
package com.huawei.hms.maps;

public class bby {

    public final bda target;

    public final float zoom;

    public bby(bda target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
