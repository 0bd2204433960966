// Stand-in for the map engine: a URL request.
package com.huawei.hms.maps;

public class bdz {
}
