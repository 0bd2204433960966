package com.huawei.nfc.util;

import android.content.Context;

/**
 * Hands out the wallet's module APIs.
 */
public final class Router {
    private Router() {
    }

    /**
     * @param context a context
     * @return the card info manager
     */
    public static CardInfoManagerApi getCardInfoManagerApi(Context context) {
        return new CardInfoManagerApi(context);
    }

    /**
     * @param context a context
     * @return the health (watch) functions
     */
    public static HealthFunctionApi getHealthFunctionApi(Context context) {
        return new HealthFunctionApi(context);
    }

    /**
     * @param context a context
     * @return the issuer info cache
     */
    public static CardAndIssuerInfoCacheApi getCardAndIssuerInfoCacheApi(Context context) {
        return new CardAndIssuerInfoCacheApi(context);
    }
}
