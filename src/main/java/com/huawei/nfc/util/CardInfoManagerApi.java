package com.huawei.nfc.util;

import android.content.Context;

import com.huawei.nfc.carrera.logic.cardinfo.model.IssuerInfoItem;
import com.huawei.wallet.commonbase.log.LogC;

import java.util.TreeSet;

/**
 * The phone's card info: keeps the watch's RF configuration in line with the known cards.
 */
public class CardInfoManagerApi {
    private static final String TAG = "CardInfoManagerApi";
    private static final String RF_CONF_FILE = "rf_conf";

    private final Context context;

    CardInfoManagerApi(Context context) {
        this.context = context;
    }

    /**
     * Sends the watch the RF configuration: the applet AIDs of the known issuers, one a line.
     *
     * @param isForce send even when the watch already has this configuration (every call sends it)
     */
    public void syncRFConfFiles(boolean isForce) {
        TreeSet<String> aids = new TreeSet<>();
        for (IssuerInfoItem item : CardAndIssuerInfoCacheApi.cachedItems()) {
            aids.add(item.getAid());
        }
        String conf = String.join("\n", aids);
        boolean isSynced = WearSDKFunctionUtil.getWearSDKFunctionApi(context).syncFile(RF_CONF_FILE, conf);
        LogC.info(TAG, "syncRFConfFiles synced=" + isSynced);
    }
}
