// Stand-in for the map engine: navigation arrow options.
package com.huawei.hms.maps;

public class bdk {
}
