package com.huawei.nfc.util;

import android.content.Context;

import com.huawei.nfc.health.WearDevice;
import com.huawei.nfc.health.WearSDKFunctionApi;

/**
 * Hands out the paired watch.
 */
public final class WearSDKFunctionUtil {
    private WearSDKFunctionUtil() {
    }

    /**
     * The paired watch.
     *
     * @param context a context
     * @return the watch's API
     */
    public static WearSDKFunctionApi getWearSDKFunctionApi(Context context) {
        return WearDevice.getInstance();
    }
}
