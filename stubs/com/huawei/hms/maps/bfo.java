// Stand-in for the map engine: a polygon.
package com.huawei.hms.maps;

public class bfo {
}
