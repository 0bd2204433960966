// Stand-in for the map engine: guide arrow options.
package com.huawei.hms.maps;

public class bcw {
}
