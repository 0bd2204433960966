package com.huawei.wallet.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.huawei.wallet.commonbase.log.LogC;

/**
 * Starts activities without letting a missing target crash the caller.
 */
public final class SafeStartActivityUtil {
    private static final String TAG = "SafeStartActivityUtil";

    private SafeStartActivityUtil() {
    }

    /**
     * Starts an activity; a missing target is logged.
     *
     * @param context the starting context
     * @param intent the intent
     */
    public static void startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogC.info(TAG, "startActivity no target: " + intent);
        }
    }
}
