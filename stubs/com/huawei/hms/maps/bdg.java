// Stand-in for the map engine: marker options.
package com.huawei.hms.maps;

public class bdg {
}
