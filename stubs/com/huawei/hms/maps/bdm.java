// Stand-in for the map engine: the navigation line wrapper.
package com.huawei.hms.maps;

public class bdm {

    public bdm() {
    }

    public bdm(bfl impl) {
    }
}
