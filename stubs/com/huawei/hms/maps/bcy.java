// Stand-in for the map engine: heat map options.
package com.huawei.hms.maps;

public class bcy {
}
