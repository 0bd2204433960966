// Stand-in for the map engine: a POI click result.
package com.huawei.hms.maps;

public class bdr {
}
