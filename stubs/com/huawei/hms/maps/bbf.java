// Stand-in for the map engine: custom layer options.
package com.huawei.hms.maps;

public class bbf {
}
