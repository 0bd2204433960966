package com.huawei.nfc.carrera.logic.ese.impl;

import android.content.Context;

import com.huawei.nfc.health.WearSDKFunctionApi;
import com.huawei.nfc.util.WearSDKFunctionUtil;

import java.util.Locale;

/**
 * Facts of the watch's secure element.
 */
public final class ESEInfoManager {
    private static final String GET_CPLC = "80CA9F7F00";
    private static final String SW_OK = "9000";

    private final Context context;

    private ESEInfoManager(Context context) {
        this.context = context;
    }

    /**
     * @param context a context
     * @return a manager for the paired watch
     */
    public static ESEInfoManager getInstance(Context context) {
        return new ESEInfoManager(context.getApplicationContext());
    }

    /**
     * Reads the secure element's CPLC (GET DATA 9F7F) over the basic channel.
     *
     * @return the CPLC as hex, or null when the watch does not answer
     */
    public String getCplcByBasicChannel() {
        String response = WearSDKFunctionUtil.getWearSDKFunctionApi(context)
                .transmitApdu(WearSDKFunctionApi.BASIC_CHANNEL, GET_CPLC);
        return responseData(response);
    }

    /**
     * The data of a successful APDU response.
     *
     * @param response the response as hex
     * @return the data before status word 9000, or null on any other status
     */
    public static String responseData(String response) {
        if (response == null || !response.toUpperCase(Locale.ROOT).endsWith(SW_OK)) {
            return null;
        }
        return response.substring(0, response.length() - SW_OK.length());
    }
}
