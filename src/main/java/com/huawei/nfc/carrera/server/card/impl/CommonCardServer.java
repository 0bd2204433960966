/*
 * Guards each wallet card server call with a network check and passes the work to
 * WalletCardServer. Without an active connection a call returns RETURN_CODE_NO_NETWORK (-1), a
 * null issuer, or a response carrying -1, and never touches the watch. Calls bound to the watch
 * read its CPLC from the secure element at call time, so each costs an APDU round trip.
 */
package com.huawei.nfc.carrera.server.card.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.nfc.carrera.logic.cardinfo.model.IssuerInfoItem;
import com.huawei.nfc.carrera.logic.cardoperate.bus.model.ApplyOrderInfo;
import com.huawei.nfc.carrera.logic.cardoperate.bus.model.CutOverInfo;
import com.huawei.nfc.carrera.logic.cardoperate.bus.model.TrafficOrder;
import com.huawei.nfc.carrera.logic.ese.impl.ESEInfoManager;
import com.huawei.nfc.carrera.logic.spi.serveraccess.ServerAccessService;
import com.huawei.nfc.carrera.server.card.request.CancelFreeCardOpenRequest;
import com.huawei.nfc.carrera.server.card.request.ServerAccessBaseRequest;
import com.huawei.nfc.carrera.server.card.response.CancelFreeCardOpenResponse;
import com.huawei.nfc.carrera.server.card.response.QueryCloudCutOverResponse;
import com.huawei.wallet.commonbase.log.LogC;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The client of the wallet card server: needs an active network, and binds the calls to the paired
 * watch by its CPLC.
 */
public class CommonCardServer implements ServerAccessService {
    private static final String TAG = "CommonCardServer";

    private final Context context;
    private final String module;

    /**
     * @param context a context
     * @param module the calling module, for the log
     */
    public CommonCardServer(Context context, String module) {
        // Keeps the application context, not the caller's, so a long-lived client does not hold on
        // to an activity.
        this.context = context.getApplicationContext();
        this.module = module;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager counts as no network, as does a network that is present but
        // not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean available = info != null && info.isConnected();
        if (!available) {
            LogC.info(TAG, module + ": no active network");
        }
        return available;
    }

    /**
     * Returns null when the watch does not answer or the status word is not 9000; that null goes
     * on to the server unchanged.
     */
    private String cplc() {
        return ESEInfoManager.getInstance(context).getCplcByBasicChannel();
    }

    private static WalletCardServer server() {
        return WalletCardServer.getInstance();
    }

    @Override
    public IssuerInfoItem queryIssuerInfo(String issuerId) {
        return isNetworkAvailable() ? server().queryIssuer(issuerId) : null;
    }

    @Override
    public int checkEligibility(String issuerId, String reserved, CutOverInfo out) {
        if (!isNetworkAvailable()) {
            return RETURN_CODE_NO_NETWORK;
        }
        try {
            // reserved must be JSON with a cardNumber; only that number reaches the server, and
            // its other fields are not sent.
            return server().checkEligibility(issuerId, new JSONObject(reserved).getString("cardNumber"), out);
        } catch (JSONException | NullPointerException e) {
            LogC.info(TAG, "checkEligibility bad reserved");
            return WalletCardServer.CODE_BAD_REQUEST;
        }
    }

    @Override
    public int applyOrder(String issuerId, ApplyOrderInfo info, TrafficOrder out) {
        return isNetworkAvailable() ? server().applyOrder(issuerId, info, out) : RETURN_CODE_NO_NETWORK;
    }

    @Override
    public int virtualizeCard(String issuerId, String cardNo, String orderNo, String reserved) {
        // cplc() runs only after the network check passes, because the conditional evaluates just
        // one branch.
        return isNetworkAvailable() ? server().virtualize(issuerId, cardNo, orderNo, cplc()) : RETURN_CODE_NO_NETWORK;
    }

    @Override
    public int issueCard(String issuerId, String orderNo, String aid) {
        return isNetworkAvailable() ? server().issue(issuerId, orderNo, aid, cplc()) : RETURN_CODE_NO_NETWORK;
    }

    @Override
    public CancelFreeCardOpenResponse cancelOrder(CancelFreeCardOpenRequest request) {
        return isNetworkAvailable() ? server().cancel(request) : new CancelFreeCardOpenResponse(RETURN_CODE_NO_NETWORK);
    }

    @Override
    public QueryCloudCutOverResponse queryCloudCutOverList(ServerAccessBaseRequest request) {
        if (!isNetworkAvailable()) {
            return new QueryCloudCutOverResponse(RETURN_CODE_NO_NETWORK, null);
        }
        // Writes the CPLC into the caller's request only when it is unset, so the caller sees it
        // afterward; a CPLC the caller set is kept and the watch is not asked.
        if (request.getCplc() == null) {
            request.setCplc(cplc());
        }
        return server().queryCutOvers(request.getCplc());
    }
}
