// Stand-in for the map engine: the UI settings.
package com.huawei.hms.maps;

public class bfu {
}
