// Stand-in for the map engine: tile overlay options.
package com.huawei.hms.maps;

public class beg {
}
