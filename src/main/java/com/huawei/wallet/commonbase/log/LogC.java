package com.huawei.wallet.commonbase.log;

import android.util.Log;

/**
 * Log output of the wallet parts, through android.util.Log.
 */
public final class LogC {
    private LogC() {
    }

    /**
     * Logs an informational message.
     *
     * @param tag the caller's tag
     * @param msg the message
     */
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Logs a debug message.
     *
     * @param tag the caller's tag
     * @param msg the message
     */
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Logs a verbose message.
     *
     * @param tag the caller's tag
     * @param msg the message
     * @param isUpload whether the message would also be uploaded (nothing is uploaded here)
     */
    public static void verbose(String tag, String msg, boolean isUpload) {
        Log.v(tag, msg);
    }
}
