// Stand-in for the map engine: my-location style.
package com.huawei.hms.maps;

public class bdi {
}
