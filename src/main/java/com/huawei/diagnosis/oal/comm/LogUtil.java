package com.huawei.diagnosis.oal.comm;

import android.util.Log;

/**
 * Log output of the diagnosis parts, through android.util.Log.
 */
public final class LogUtil {
    private LogUtil() {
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
     * Logs an error message.
     *
     * @param tag the caller's tag
     * @param msg the message
     */
    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
