// Stand-in for the map engine: ground overlay options.
package com.huawei.hms.maps;

public class bcu {
}
