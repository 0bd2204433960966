// Stand-in for the map engine: a point layer.
package com.huawei.hms.maps;

public class bfd {
}
