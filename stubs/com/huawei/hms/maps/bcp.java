// Stand-in for the map engine: scene dump options.
package com.huawei.hms.maps;

public class bcp {
}
