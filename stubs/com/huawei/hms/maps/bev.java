// Stand-in for the map engine: a custom layer.
package com.huawei.hms.maps;

public class bev {
}
