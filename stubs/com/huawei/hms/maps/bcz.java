// Stand-in for the map engine: the lane guide wrapper.
package com.huawei.hms.maps;

public class bcz {

    public bcz(bfc impl) {
    }
}
