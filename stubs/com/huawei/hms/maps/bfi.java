// Stand-in for the map engine: a marker (id "addMarkerFalse" when the add failed).
package com.huawei.hms.maps;

public class bfi {

    private final String id;

    public bfi(String id) {
        this.id = id;
    }

    public String c_() {
        return id;
    }
}
