// Stand-in for the map engine: lat/lng bounds.
package com.huawei.hms.maps;

public class bdb {
}
