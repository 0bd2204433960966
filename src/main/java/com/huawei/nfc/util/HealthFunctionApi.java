package com.huawei.nfc.util;

import android.content.Context;

import com.huawei.nfc.carrera.logic.cardinfo.model.IssuerInfoItem;
import com.huawei.wallet.commonbase.log.LogC;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The health app's watch functions the wallet uses.
 */
public class HealthFunctionApi {
    private static final String TAG = "HealthFunctionApi";

    private final Context context;

    HealthFunctionApi(Context context) {
        this.context = context;
    }

    /**
     * Sends the watch the card file of an issuer ("issuerId.json": issuerId, aid).
     *
     * @param issuerId the issuer id
     */
    public void syncFileToWatch(String issuerId) {
        IssuerInfoItem item = Router.getCardAndIssuerInfoCacheApi(context).cacheIssuerInfoItem(issuerId);
        if (item == null) {
            LogC.info(TAG, "syncFileToWatch unknown issuer " + issuerId);
            return;
        }
        try {
            String content = new JSONObject().put("issuerId", issuerId).put("aid", item.getAid()).toString();
            boolean isSynced = WearSDKFunctionUtil.getWearSDKFunctionApi(context).syncFile(issuerId + ".json", content);
            LogC.info(TAG, "syncFileToWatch synced=" + isSynced);
        } catch (JSONException e) {
            LogC.info(TAG, "syncFileToWatch " + e);
        }
    }
}
