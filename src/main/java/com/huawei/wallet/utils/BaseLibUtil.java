package com.huawei.wallet.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Shared screen helpers of the wallet.
 */
public final class BaseLibUtil {
    private BaseLibUtil() {
    }

    /**
     * Lets the user mend a network failure: opens the system's network settings.
     *
     * @param context the calling context
     */
    public static void handleNetworkError(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        SafeStartActivityUtil.startActivity(context, intent);
    }
}
