// Stand-in for the map engine: custom POI options.
package com.huawei.hms.maps;

public class bck {
}
