// Stand-in for the map engine: a VMP change.
package com.huawei.hms.maps;

public class bem {
}
