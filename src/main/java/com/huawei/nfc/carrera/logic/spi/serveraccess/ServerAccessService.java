package com.huawei.nfc.carrera.logic.spi.serveraccess;

import com.huawei.nfc.carrera.logic.cardinfo.model.IssuerInfoItem;
import com.huawei.nfc.carrera.logic.cardoperate.bus.model.ApplyOrderInfo;
import com.huawei.nfc.carrera.logic.cardoperate.bus.model.CutOverInfo;
import com.huawei.nfc.carrera.logic.cardoperate.bus.model.TrafficOrder;
import com.huawei.nfc.carrera.server.card.request.CancelFreeCardOpenRequest;
import com.huawei.nfc.carrera.server.card.request.ServerAccessBaseRequest;
import com.huawei.nfc.carrera.server.card.response.CancelFreeCardOpenResponse;
import com.huawei.nfc.carrera.server.card.response.QueryCloudCutOverResponse;

/**
 * The wallet card server's calls. Result codes: 0 success, RETURN_CODE_NO_NETWORK, else the server's.
 */
public interface ServerAccessService {
    /** The result code when the phone has no active network. */
    int RETURN_CODE_NO_NETWORK = -1;

    /**
     * @param issuerId the issuer id
     * @return the issuer, or null when unknown or unreachable
     */
    IssuerInfoItem queryIssuerInfo(String issuerId);

    /**
     * @param issuerId the issuer asked for
     * @param reserved the read card as JSON (uid, readRandom, cardNumber)
     * @param out receives the issuer the card goes to
     * @return the result code
     */
    int checkEligibility(String issuerId, String reserved, CutOverInfo out);

    /**
     * @param issuerId the issuer id
     * @param info what is ordered
     * @param out receives the new order or the card's unused orders
     * @return the result code
     */
    int applyOrder(String issuerId, ApplyOrderInfo info, TrafficOrder out);

    /**
     * @param issuerId the issuer id
     * @param cardNo the card number
     * @param orderNo the cut-over order
     * @param reserved the read card as JSON
     * @return the result code
     */
    int virtualizeCard(String issuerId, String cardNo, String orderNo, String reserved);

    /**
     * @param issuerId the issuer id
     * @param orderNo the open-card order
     * @param aid the issuer's applet AID
     * @return the result code
     */
    int issueCard(String issuerId, String orderNo, String aid);

    /**
     * @param request the order to cancel
     * @return the answer
     */
    CancelFreeCardOpenResponse cancelOrder(CancelFreeCardOpenRequest request);

    /**
     * @param request the request; the watch's CPLC is filled in when missing
     * @return the watch's cut-overs in progress
     */
    QueryCloudCutOverResponse queryCloudCutOverList(ServerAccessBaseRequest request);
}
