package com.huawei.wallet.utils.device;

import android.os.Build;

/**
 * Facts about the phone.
 */
public final class PhoneDeviceUtil {
    private PhoneDeviceUtil() {
    }

    /**
     * The phone's model name.
     *
     * @return Build.MODEL
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
