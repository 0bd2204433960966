// Stand-in for the map engine: navigation line options.
package com.huawei.hms.maps;

public class bdn {
}
