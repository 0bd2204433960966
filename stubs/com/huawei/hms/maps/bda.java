// Stand-in for the map engine: a latitude/longitude point.
package com.huawei.hms.maps;

public class bda {

    public final double latitude;

    public final double longitude;

    public bda(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
