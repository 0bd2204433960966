// Stand-in for the map engine: polyline options.
package com.huawei.hms.maps;

public class bdx {
}
