package com.huawei.nfc.carrera.logic.spi;

import android.content.Context;

import com.huawei.nfc.carrera.logic.spi.serveraccess.ServerAccessService;
import com.huawei.nfc.carrera.server.card.impl.CommonCardServer;

/**
 * Hands out the clients of the wallet's servers.
 */
public final class SPIServiceFactory {
    private SPIServiceFactory() {
    }

    /**
     * @param context a context
     * @return the wallet card server's client
     */
    public static ServerAccessService createServerAccessService(Context context) {
        return new CommonCardServer(context, "TransportationCard");
    }
}
