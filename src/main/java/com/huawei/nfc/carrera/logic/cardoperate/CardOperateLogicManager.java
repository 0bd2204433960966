package com.huawei.nfc.carrera.logic.cardoperate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.nfc.carrera.logic.cardinfo.callback.ReadCardInfoCallback;
import com.huawei.nfc.carrera.logic.cardinfo.model.CardInfo;
import com.huawei.nfc.carrera.logic.cardinfo.model.IssuerInfoItem;
import com.huawei.nfc.carrera.logic.cardoperate.bus.callback.ApplyPayOrderCallback;
import com.huawei.nfc.carrera.logic.cardoperate.bus.callback.CheckCardVirtualizationEligibilityCallack;
import com.huawei.nfc.carrera.logic.cardoperate.bus.callback.IssueTrafficCardCallback;
import com.huawei.nfc.carrera.logic.cardoperate.bus.callback.VirtualCardCallback;
import com.huawei.nfc.carrera.logic.cardoperate.bus.model.ApplyOrderInfo;
import com.huawei.nfc.carrera.logic.cardoperate.bus.model.CutOverInfo;
import com.huawei.nfc.carrera.logic.cardoperate.bus.model.TrafficOrder;
import com.huawei.nfc.carrera.logic.ese.impl.ESEInfoManager;
import com.huawei.nfc.carrera.logic.spi.SPIServiceFactory;
import com.huawei.nfc.carrera.logic.spi.serveraccess.ServerAccessService;
import com.huawei.nfc.carrera.logic.spi.serveraccess.model.ErrorInfo;
import com.huawei.nfc.commonenum.NfcType;
import com.huawei.nfc.health.WearSDKFunctionApi;
import com.huawei.nfc.util.Router;
import com.huawei.nfc.util.WearSDKFunctionUtil;
import com.huawei.wallet.commonbase.log.LogC;
import com.huawei.wallet.commonbase.thread.ThreadPoolFactory;

import java.util.HashMap;

/**
 * The card operations of the digitalize-card flow: reads the card tapped on the watch and makes the
 * server calls. Each runs on the pool and answers its callback on the main thread.
 */
public class CardOperateLogicManager {
    /** The result code when the tapped card could not be read. */
    public static final int READ_CARD_FAIL = 1004;

    private static final String TAG = "CardOperateLogicManager";
    private static final int BUSINESS_ID = 10010;
    // READ BINARY of the card's issuer file (SFI 0x15): the card number, BCD
    private static final String READ_CARD_NUMBER = "00B0950A0A";
    // GET CHALLENGE: a fresh 4-byte random of the card
    private static final String GET_CHALLENGE = "0084000004";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param context a context
     */
    public CardOperateLogicManager(Context context) {
        this.context = context.getApplicationContext();
    }

    private ServerAccessService server() {
        return SPIServiceFactory.createServerAccessService(context);
    }

    private void run(String name, Runnable work) {
        ThreadPoolFactory.execute(BUSINESS_ID, TAG, name, work);
    }

    private static ErrorInfo errorOf(int code, String call) {
        return code == 0 ? null : new ErrorInfo(code, call + " failed");
    }

    /**
     * Reads the card number and a fresh random of the card on the watch's open contactless channel.
     *
     * @param callback answered with 0 and the card info ("tapCard": cardNum, random), or READ_CARD_FAIL
     * @param isRetry handed back to the callback
     */
    public void readPhysicalCard(ReadCardInfoCallback callback, boolean isRetry) {
        run("readPhysicalCard", () -> {
            WearSDKFunctionApi watch = WearSDKFunctionUtil.getWearSDKFunctionApi(context);
            int channel = NfcType.NFC_TYPE_B.getTypeIdx();
            String cardNum = ESEInfoManager.responseData(watch.transmitApdu(channel, READ_CARD_NUMBER));
            String random = ESEInfoManager.responseData(watch.transmitApdu(channel, GET_CHALLENGE));
            if (cardNum == null || random == null) {
                LogC.info(TAG, "readPhysicalCard no answer from the card");
                mainHandler.post(() -> callback.readCardInfoCallback(READ_CARD_FAIL, null, isRetry));
                return;
            }
            HashMap<String, String> tapCard = new HashMap<>();
            tapCard.put("cardNum", cardNum);
            tapCard.put("random", random);
            CardInfo cardInfo = new CardInfo();
            cardInfo.getTrafficCardInfo().put("tapCard", tapCard);
            mainHandler.post(() -> callback.readCardInfoCallback(0, cardInfo, isRetry));
        });
    }

    /**
     * Asks the server whether the read card may move to the watch.
     *
     * @param issuerId the issuer asked for
     * @param nfcType the NfcType index of the card
     * @param reserved the read card as JSON
     * @param callback answered with the result code and the issuer the card goes to
     */
    public void checkCardVirtualizationEligibility(String issuerId, int nfcType, String reserved,
            CheckCardVirtualizationEligibilityCallack callback) {
        run("checkEligibility", () -> {
            CutOverInfo info = new CutOverInfo();
            int code = server().checkEligibility(issuerId, reserved, info);
            if (code == 0) {
                // The issuer the card goes to, cached while online: a later cancel needs its AID.
                Router.getCardAndIssuerInfoCacheApi(context).cacheIssuerInfoItem(info.getIssuer());
            }
            mainHandler.post(() -> callback.checkCardVirtualizationEligibilityCallback(code,
                    errorOf(code, "checkEligibility"), code == 0 ? info : null));
        });
    }

    /**
     * Applies for an order at the server.
     *
     * @param issuerId the issuer id
     * @param info what is ordered
     * @param callback answered with the result code and the order (null on failure)
     */
    public void applyPayOrder(String issuerId, ApplyOrderInfo info, ApplyPayOrderCallback callback) {
        run("applyPayOrder", () -> {
            TrafficOrder order = new TrafficOrder();
            int code = server().applyOrder(issuerId, info, order);
            mainHandler.post(() -> callback.applyPayOrderCallback(code, code == 0 ? order : null, code,
                    errorOf(code, "applyPayOrder")));
        });
    }

    /**
     * Has the server virtualize the read card against its cut-over order.
     *
     * @param cardType the card's type code
     * @param cardNum the card number
     * @param issuerId the issuer id
     * @param orderNum the cut-over order
     * @param nfcType the NfcType index of the card
     * @param reserved the read card as JSON
     * @param callback answered with the result code
     */
    public void cardVirtualization(String cardType, String cardNum, String issuerId, String orderNum, int nfcType,
            String reserved, VirtualCardCallback callback) {
        run("cardVirtualization", () -> {
            LogC.info(TAG, "cardVirtualization type " + cardType + ", nfcType " + nfcType);
            int code = server().virtualizeCard(issuerId, cardNum, orderNum, reserved);
            mainHandler.post(() -> callback.virtualCardCallback(code, errorOf(code, "cardVirtualization"), cardNum));
        });
    }

    /**
     * Has the server issue (open) the card on the watch against the open-card order, with the issuer's applet.
     *
     * @param issuerId the issuer id
     * @param order the open-card order
     * @param isRetry whether an earlier issue is retried
     * @param callback answered with the result code
     */
    public void issueTrafficCard(String issuerId, TrafficOrder order, boolean isRetry,
            IssueTrafficCardCallback callback) {
        run("issueTrafficCard", () -> {
            LogC.info(TAG, "issueTrafficCard isRetry=" + isRetry);
            IssuerInfoItem issuer = Router.getCardAndIssuerInfoCacheApi(context).cacheIssuerInfoItem(issuerId);
            int code = server().issueCard(issuerId, order.getOrderNo(), issuer == null ? null : issuer.getAid());
            mainHandler.post(() -> callback.issueTrafficCardCallback(code, issuerId, errorOf(code, "issueTrafficCard")));
        });
    }
}
