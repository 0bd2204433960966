// Stand-in for the map engine: a camera update.
package com.huawei.hms.maps;

public class bcr {
}
