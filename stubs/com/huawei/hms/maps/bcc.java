// Stand-in for the map engine: circle options.
package com.huawei.hms.maps;

public class bcc {
}
