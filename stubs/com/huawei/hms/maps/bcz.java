// Stand-in for the map engine: the lane guide wrapper.
package com.huawei.hms.maps;

public class bcz {

    public final bfc impl;

    public bcz(bfc impl) {
        this.impl = impl;
    }
}
