// Stand-in for the map engine: a location source.
package com.huawei.hms.maps;

public class bbk {
}
