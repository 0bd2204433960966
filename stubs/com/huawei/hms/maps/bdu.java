// Stand-in for the map engine: polygon options.
package com.huawei.hms.maps;

public class bdu {
}
