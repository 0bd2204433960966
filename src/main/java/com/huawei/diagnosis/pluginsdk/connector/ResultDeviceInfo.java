/*
 * Names the device a result came from by its name, uuid and product type, with a flag for whether
 * it is the source device. The strings are null and the flag is false until set.
 */
package com.huawei.diagnosis.pluginsdk.connector;

/**
 * The device a result came from, filled by XmlResultParser.
 */
public class ResultDeviceInfo {
    private String mName;

    private String mUuid;

    private String mProductType;

    private boolean mSourceDevice;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getUuid() {
        return mUuid;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }

    public String getProductType() {
        return mProductType;
    }

    public void setProductType(String productType) {
        mProductType = productType;
    }

    public boolean isSourceDevice() {
        return mSourceDevice;
    }

    /**
     * Named setIsSourceDevice while its getter is isSourceDevice; both use mSourceDevice.
     */
    public void setIsSourceDevice(boolean isSourceDevice) {
        mSourceDevice = isSourceDevice;
    }
}
