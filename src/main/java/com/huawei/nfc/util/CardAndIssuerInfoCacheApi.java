package com.huawei.nfc.util;

import android.content.Context;

import com.huawei.nfc.carrera.logic.cardinfo.model.IssuerInfoItem;
import com.huawei.nfc.carrera.logic.spi.SPIServiceFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The issuers known to the phone, fetched from the card server once and kept.
 */
public class CardAndIssuerInfoCacheApi {
    private static final Map<String, IssuerInfoItem> CACHE = new ConcurrentHashMap<>();

    private final Context context;

    CardAndIssuerInfoCacheApi(Context context) {
        this.context = context;
    }

    /**
     * The issuer, from the cache or else from the server.
     *
     * @param issuerId the issuer id
     * @return the issuer, or null when the server does not know it or cannot be reached
     */
    public IssuerInfoItem cacheIssuerInfoItem(String issuerId) {
        IssuerInfoItem item = CACHE.get(issuerId);
        if (item == null) {
            item = SPIServiceFactory.createServerAccessService(context).queryIssuerInfo(issuerId);
            if (item != null) {
                CACHE.put(issuerId, item);
            }
        }
        return item;
    }

    static List<IssuerInfoItem> cachedItems() {
        return new ArrayList<>(CACHE.values());
    }
}
