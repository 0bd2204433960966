// Stand-in for the map engine: point layer schema.
package com.huawei.hms.maps;

public class bbo {
}
