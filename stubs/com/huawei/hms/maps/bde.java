// Stand-in for the map engine: map style options.
package com.huawei.hms.maps;

public class bde {
}
