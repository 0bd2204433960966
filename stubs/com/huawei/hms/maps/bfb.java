// Stand-in for the map engine: a heat map tile overlay.
package com.huawei.hms.maps;

public class bfb {
}
