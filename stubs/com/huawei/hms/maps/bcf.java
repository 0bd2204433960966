// Stand-in for the map engine: compass marker options.
package com.huawei.hms.maps;

public class bcf {
}
