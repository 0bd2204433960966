/*
 * Runs the flow that reads a physical transit card through a paired wearable, turns it into a
 * virtual card and then opens that card, showing each step's outcome in a DigitalizeCardFragment.
 * On start, any cloud cut-over entry in status 1 or 2 goes straight to the open-card step.
 * Otherwise the start button tells the wearable to read a tag, and the first accepted TagGetEvent
 * opens a type-B channel and reads the card. That first read leads to an eligibility check, which
 * supplies the issuer and triggers a second read; the second read creates an order and virtualizes
 * the card. The open-card order then leads to card issuing. Callbacks share mIssuerID, cardNum,
 * reserved, parentOrderNum and createOrderNum, with server and wearable work run on pool threads
 * and view changes made through the fragment.
 */
package com.huawei.nfc.carrera.ui.bus.virtualcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentTransaction;

import com.huawei.hms.ui.SafeIntent;
import com.huawei.nfc.carrera.logic.cardinfo.callback.ReadCardInfoCallback;
import com.huawei.nfc.carrera.logic.cardoperate.bus.callback.ApplyPayOrderCallback;
import com.huawei.nfc.carrera.logic.cardoperate.bus.callback.CheckCardVirtualizationEligibilityCallack;
import com.huawei.nfc.carrera.logic.cardoperate.bus.callback.IssueTrafficCardCallback;
import com.huawei.nfc.carrera.logic.cardoperate.bus.callback.VirtualCardCallback;
import com.huawei.nfc.carrera.logic.cardoperate.bus.model.ApplyOrderInfo;
import com.huawei.nfc.carrera.logic.cardoperate.bus.model.TrafficOrder;
import com.huawei.nfc.carrera.logic.ese.impl.ESEInfoManager;
import com.huawei.nfc.carrera.logic.spi.SPIServiceFactory;
import com.huawei.nfc.carrera.logic.spi.serveraccess.model.ErrorInfo;
import com.huawei.nfc.carrera.logic.spi.serveraccess.model.QueryOrder;
import com.huawei.nfc.carrera.logic.ta.WearEventBean;
import com.huawei.nfc.carrera.server.card.impl.CommonCardServer;
import com.huawei.nfc.carrera.server.card.model.TrafficCutOverCard;
import com.huawei.nfc.carrera.server.card.request.CancelFreeCardOpenRequest;
import com.huawei.nfc.carrera.server.card.request.ServerAccessBaseRequest;
import com.huawei.nfc.carrera.server.card.response.CancelFreeCardOpenResponse;
import com.huawei.nfc.carrera.server.card.response.QueryCloudCutOverResponse;
import com.huawei.nfc.commonenum.NfcType;
import com.huawei.nfc.health.WearSDKFunctionApi;
import com.huawei.nfc.util.Router;
import com.huawei.nfc.util.WearSDKFunctionUtil;
import com.huawei.pay.model.PaymentOrder;
import com.huawei.wallet.commonbase.collections.ListUtils;
import com.huawei.wallet.commonbase.log.LogC;
import com.huawei.wallet.commonbase.thread.ThreadPoolFactory;
import com.huawei.wallet.transportationcard.R;
import com.huawei.wallet.transportationcard.base.TransportNumberUtil;
import com.huawei.wallet.transportationcard.carrera.traffictravel.activity.TrafficMainActivity;
import com.huawei.wallet.transportationcard.carrera.traffictravel.event.TagGetEvent;
import com.huawei.wallet.utils.BaseLibUtil;
import com.huawei.wallet.utils.SafeStartActivityUtil;
import com.huawei.wallet.utils.device.PhoneDeviceUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceSyncUtil;

/**
 * Fragment buttons are dispatched in onClick by view id, and the result button's tag selects the
 * action.
 */
public class DigitalizeCardActivity extends VirtualCardBaseActivity implements View.OnClickListener {
    private static final String TAG = DigitalizeCardActivity.class.getSimpleName();

    /**
     * Local result codes for the fragment's result view, used beside codes from callbacks: 1004
     * when the read card data has no usable card number, 1003 when a tag lacks IsoDep support or a
     * uid, and 1001 when the start-reading event cannot be sent.
     */
    public static final int GET_CARD_BASIC_INFO_FAIL = 1004;
    public static final int GET_TAG_INFO_FAIL = 1003;
    public static final int NOTIFY_COMPLETE_READ_PHYSICAL_CARD_FAIL = 1002;
    public static final int NOTIFY_START_READ_PHYSICAL_CARD_FAIL = 1001;
    private DigitalizeCardFragment digitalizeCardFragment;
    private Context context;
    /**
     * Issuer used in every server call; the eligibility callback or a resumed cloud cut-over entry
     * replaces this initial value.
     */
    private String mIssuerID = "AE1101010";
    /**
     * Stays empty until a valid TagGetEvent supplies the tag uid, which then goes into the
     * reserved JSON.
     */
    private String uid = "";
    private String cardNum;
    /**
     * Set by digitalizeCard from the virtualization order, or taken from a cut-over entry's
     * business number; sent as the parent order when the card is opened.
     */
    private String parentOrderNum;
    /**
     * Set by payOrderCallback or from a cut-over entry's request id; cancelOrder sends it as the
     * order to cancel.
     */
    private String createOrderNum;
    /**
     * JSON text holding uid, readRandom and cardNumber, built after each successful read and
     * passed to both the eligibility check and the virtualization call.
     */
    private String reserved;
    /**
     * Set on a pool thread once the wearable accepts the start-reading event; every result-button
     * action clears it.
     */
    private boolean isInCutOverProgress = false;
    /**
     * Set by the first accepted tag event, so later tag events are ignored until the finish, retry
     * or network-error button clears it.
     */
    private boolean isTagRead = false;

    /**
     * Called twice per attempt: first with isRetry false, which leads to the eligibility check,
     * and again with isRetry true after eligibility passes, which leads to order creation. Any
     * non-zero code goes straight to the result view.
     */
    private final ReadCardInfoCallback readCardInfoCallback = (resultCode, cardInfo, isRetry) -> {
        LogC.info(TAG, "readCardInfoCallback resultCode=" + resultCode + ", afterCutOverCheck=" + isRetry);
        if (resultCode != 0) {
            digitalizeCardFragment.changeToReadingCardResultView(resultCode);
            return;
        }

        if (cardInfo == null) {
            LogC.d(TAG, "readCardInfoCallback failed cardInfo is null");
            digitalizeCardFragment.changeToReadingCardResultView(GET_CARD_BASIC_INFO_FAIL);
            return;
        }

        // Card data is nested under the "tapCard" key and holds "cardNum" and "random".
        HashMap<String, HashMap<String, String>> map = cardInfo.getTrafficCardInfo();
        if (!map.containsKey("tapCard")) {
            LogC.d(TAG, "readCardInfoCallback failed map without key tapCard");
            digitalizeCardFragment.changeToReadingCardResultView(GET_CARD_BASIC_INFO_FAIL);
            return;
        }

        HashMap<String, String> tapCardInfoMap = map.get("tapCard");
        if (tapCardInfoMap == null || !tapCardInfoMap.containsKey("cardNum")) {
            LogC.d(TAG, "cannot get cardNum");
            digitalizeCardFragment.changeToReadingCardResultView(GET_CARD_BASIC_INFO_FAIL);
            return;
        }

        cardNum = tapCardInfoMap.get("cardNum");
        if (TextUtils.isEmpty(cardNum)) {
            LogC.d(TAG, "cardNum is empty");
            digitalizeCardFragment.changeToReadingCardResultView(GET_CARD_BASIC_INFO_FAIL);
            return;
        }
        // For example, uid "04A1" and card number "123" give reserved =
        // {"uid":"04A1","readRandom":<random>,"cardNumber":"123"}.
        try {
            JSONObject json = new JSONObject();
            json.put("uid", uid);
            json.put("readRandom", tapCardInfoMap.get("random"));
            json.put("cardNumber", tapCardInfoMap.get("cardNum"));
            reserved = json.toString();
            // By this point the second pass already carries the issuer from the eligibility check,
            // so it creates the order rather than checking again.
            if (isRetry) {
                createDigitalOrder();
            } else {
                checkCutOverEligibility();
            }
        } catch (JSONException e) {
            LogC.info(TAG, "readCardInfoCallback occur exception");
            // A JSON failure is reported with the fixed code 25.
            digitalizeCardFragment.changeToReadingCardResultView(25);
        }
    };

    /**
     * On success the issuer from the cut-over info replaces mIssuerID, and the card is read again
     * with isRetry true. Any other code is shown as the read result.
     */
    private final CheckCardVirtualizationEligibilityCallack eligibilityCallback = (returnCode, errorInfo, cutoverInfo) -> {
        LogC.info(TAG, "eligibilityCallback returnCode=" + returnCode);
        if (returnCode == 0) {
            mIssuerID = cutoverInfo.getIssuer();
            LogC.info(TAG, "eligibilityCallback issuerID=" + mIssuerID);
            readPhysicalCard(true);
        } else {
            digitalizeCardFragment.changeToReadingCardResultView(returnCode);
        }
    };

    /**
     * Handles the virtualization order. An existing unused issue order is resumed through
     * handlerUnusedOrder. Otherwise the new payment order's number is passed to digitalizeCard.
     */
    private final ApplyPayOrderCallback applyPayOrderCallback = (resultCode, order, logicRet, errorInfo) -> {
        LogC.info(TAG, "applyPayOrderCallback resultCode = " + resultCode);
        if (resultCode != 0) {
            digitalizeCardFragment.changeToReadingCardResultView(resultCode);
            return;
        } else if (order.getHasUnusedIssueOrder()) {
            LogC.info(TAG, "applyPayOrderCallback hasUnusedOrder");
            handlerUnusedOrder(order.getQueryOrders());
        } else {
            digitalizeCard(order.getPaymentOrder().getOrderNo());
        }
    };

    /**
     * The return code, whatever it is, is handed straight to the result view.
     */
    private final VirtualCardCallback virtualCardCallback = (returnCode, errorInfo, cardNumber) -> {
        LogC.info(TAG, "virtualCardCallback returnCode=" + returnCode);
        digitalizeCardFragment.changeToReadingCardResultView(returnCode);
    };

    /**
     * Handles the open-card order. createOrderNum is recorded before resultCode is checked, so
     * cancelOrder has an order number even when the result is non-zero. Issuing starts only on 0.
     */
    private final ApplyPayOrderCallback payOrderCallback = new ApplyPayOrderCallback() {
        @Override
        public void applyPayOrderCallback(int resultCode, TrafficOrder order, int logicRet, ErrorInfo errorInfo) {
            LogC.info(TAG, "payOrderCallback resultCode = " + resultCode);
            if (order == null) {
                LogC.info(TAG, "order is null");
                digitalizeCardFragment.changeToOpenCardResultView(false);
                return;
            }
            // The new payment order is used when there is no unused issue order or the query list
            // is empty. Otherwise the first queued order's id is used.
            if (!order.getHasUnusedIssueOrder() || ListUtils.isEmpty(order.getQueryOrders())) {
                PaymentOrder paymentOrder = order.getPaymentOrder();
                if (paymentOrder == null) {
                    LogC.info(TAG, "has paymentOrder but paymentOrder is null");
                    digitalizeCardFragment.changeToOpenCardResultView(false);
                    return;
                }
                createOrderNum = paymentOrder.getOrderNo();
            } else {
                QueryOrder queryOrder = order.getQueryOrders().get(0);
                if (queryOrder == null) {
                    LogC.info(TAG, "hasUnusedIssueOrder but queryOrder is null");
                    digitalizeCardFragment.changeToOpenCardResultView(false);
                    return;
                }
                createOrderNum = queryOrder.getOrderId();
            }

            if (resultCode == 0) {
                cardOperateLogicManager.issueTrafficCard(mIssuerID, order, false, issueTrafficCardCallback);
            } else {
                digitalizeCardFragment.changeToOpenCardResultView(false);
            }
        }

    };
    /**
     * On success, and only when DeviceSyncUtil reports that a sync is needed, RF config files are
     * synced and the issuer's file is pushed to the watch. The open-card view then shows success
     * only for code 0.
     */
    private final IssueTrafficCardCallback issueTrafficCardCallback = (resultCode, cardType, errorInfo) -> {
        LogC.info(TAG, "issueTrafficCardCallback resultCode = " + resultCode);
        if (resultCode == 0 && DeviceSyncUtil.isSyncRequired()) {
            Router.getCardInfoManagerApi(context).syncRFConfFiles(true);
            Router.getHealthFunctionApi(context).syncFileToWatch(mIssuerID);
        }
        digitalizeCardFragment.changeToOpenCardResultView(resultCode == 0);
    };

    @Override
    public void initStatusBarAndActionBar() {
        super.initStatusBarAndActionBar();
        mActionBarTitle.setText(R.string.transportation_dighitalize_card_head_global);
    }

    /**
     * The request is built on the calling thread, including the CPLC read over the basic channel
     * and the cached issuer aid, then sent on a pool thread. A non-zero response shows open-card
     * failure; 0 returns to the read-result view with code 0.
     */
    private void cancelOrder() {
        String cplc = ESEInfoManager.getInstance(context).getCplcByBasicChannel();
        final CancelFreeCardOpenRequest request = new CancelFreeCardOpenRequest();
        request.setOrderNo(createOrderNum);
        request.setIssuerId(mIssuerID);
        request.setCplc(cplc);
        request.setAppletAid(Router.getCardAndIssuerInfoCacheApi(context).cacheIssuerInfoItem(mIssuerID).getAid());
        request.setDeviceModel(PhoneDeviceUtil.getDeviceModel());
        ThreadPoolFactory.execute(10010, TAG, "cancelOrder", () -> {
            CancelFreeCardOpenResponse response = SPIServiceFactory.createServerAccessService(this).cancelOrder(request);
            LogC.info(TAG, "cancelOrder returnCode = " + response.getResultCode());
            runOnUiThread(() -> {
                if (response.getResultCode() != 0) {
                    digitalizeCardFragment.changeToOpenCardResultView(false);
                } else {
                    digitalizeCardFragment.changeToReadingCardResultView(0);
                }
            });
        });
    }

    /**
     * Uses reserved from the first read, so it must run only after readCardInfoCallback has built
     * that string.
     */
    private void checkCutOverEligibility() {
        LogC.info(TAG, "checkCutOverEligibility");
        cardOperateLogicManager.checkCardVirtualizationEligibility(mIssuerID, NfcType.NFC_TYPE_B.getTypeIdx(), reserved,
                eligibilityCallback);
    }

    /**
     * Runs on a pool thread with the card number from the first read; the outcome arrives in
     * applyPayOrderCallback.
     */
    private void createDigitalOrder() {
        LogC.info(TAG, "createDigitalOrder");
        ThreadPoolFactory.execute(10010, TAG, "createDigitalOrder", () -> {
            final ApplyOrderInfo orderInfo = new ApplyOrderInfo();
            orderInfo.setOrderType(8);
            orderInfo.setCardNo(cardNum);
            orderInfo.setPayType(0);
            cardOperateLogicManager.applyPayOrder(mIssuerID, orderInfo, applyPayOrderCallback);
        });
    }

    /**
     * Always closes the type-B contactless channel. When needToResetUI is false it also sends the
     * end-of-read event (data byte 100). Retry passes true, so the wearable is not told that
     * reading ended.
     */
    public void disableReaderMode(final boolean needToResetUI) {
        ThreadPoolFactory.execute(10010, TAG, "disableReaderMode", () -> {
            LogC.info(TAG, "disableReaderMode, isRetry=" + needToResetUI);
            WearSDKFunctionUtil.getWearSDKFunctionApi(context).closeContactlessChannel(NfcType.NFC_TYPE_B.getTypeIdx());
            if (!needToResetUI) {
                // tell the wearable that tag reading has ended
                byte[] data = new byte[]{100};
                WearSDKFunctionApi wearSDKFunctionApi = WearSDKFunctionUtil
                        .getWearSDKFunctionApi(getBaseContext());
                // Same event header as the start-reading event in getReadyForReadTag; only the
                // data byte differs.
                WearEventBean wearEventBean = new WearEventBean(2, "", 0, 4);
                wearEventBean.buildData(data, 0);
                if (wearSDKFunctionApi.notifyWearGeneralEvent(wearEventBean)) {
                    LogC.info(TAG, "disableReaderMode success");
                } else {
                    LogC.info(TAG, "disableReaderMode fail");
                }
            }
        });
    }

    /**
     * Reached from a resumed cut-over entry, from the continue button, and from the
     * operation-result button when its tag does not mark success. Links the open-card order to
     * parentOrderNum; the outcome arrives in payOrderCallback.
     */
    private void digitalOpenCard() {
        LogC.info(TAG, "digitalOpenCard apply order");
        digitalizeCardFragment.changedToOpenCardView();
        mActionBarView.setVisibility(View.INVISIBLE);
        ApplyOrderInfo applyOrderInfo = new ApplyOrderInfo(3, 0, 0);
        applyOrderInfo.setPayType(0);
        applyOrderInfo.setCardNo(cardNum);
        applyOrderInfo.setParentOrderNumber(parentOrderNum);
        cardOperateLogicManager.applyPayOrder(mIssuerID, applyOrderInfo, payOrderCallback);
    }

    /**
     * Reads the tag on the operation-result button. Only a value that parses to 1 opens
     * TrafficMainActivity with the issuer, sets RESULT_OK, finishes and returns true. A missing
     * tag or any other value returns false.
     */
    private boolean digitalSuccess() {
        Object object = digitalizeCardFragment.getView().findViewById(R.id.digitalize_oper_result_btn).getTag();
        if (object == null) {
            return false;
        }
        if (TransportNumberUtil.parseInt(object.toString()) == 1) {
            Intent intent = new SafeIntent(null);
            intent.setClass(this, TrafficMainActivity.class);
            intent.putExtra("traffic_card_issuerId", mIssuerID);
            // An existing TrafficMainActivity is brought forward with the activities above it
            // cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            SafeStartActivityUtil.startActivity(context, intent);
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return false;
    }

    /**
     * Stores the order number as parentOrderNum so that a later digitalOpenCard links to this
     * order.
     */
    private void digitalizeCard(String orderNum) {
        LogC.info(TAG, "digitalizeCard");
        parentOrderNum = orderNum;
        cardOperateLogicManager.cardVirtualization("10", cardNum, mIssuerID, orderNum,
                NfcType.NFC_TYPE_B.getTypeIdx(), reserved, virtualCardCallback);
    }

    /**
     * The progress dialog is shown here and dismissed in handleCloudCutoverList, which runs on the
     * UI thread after the query finishes on a pool thread.
     */
    private void getCloudCutOverList() {
        showProgress(progressDialog, getString(R.string.nfc_loading), false, null);
        ThreadPoolFactory.execute(10010, TAG, "getCloudCutOverList", () -> {
            ServerAccessBaseRequest serverAccessBaseRequest = new ServerAccessBaseRequest();
            QueryCloudCutOverResponse response = new CommonCardServer(context, "TransportationCard")
                    .queryCloudCutOverList(serverAccessBaseRequest);
            runOnUiThread(() -> {
                handleCloudCutoverList(response);
            });
        });
    }

    /**
     * True only when reading has started and no tag has been taken yet. For example, in progress
     * with isTagRead false accepts the event; every other combination rejects it.
     */
    private boolean judgeAcceptTagReadEvent() {
        LogC.info(TAG, "judgeAcceptTagReadEvent isInCutOverProgress=" + isInCutOverProgress + ", isTagRead=" + isTagRead);
        if (isInCutOverProgress && !isTagRead) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * isInCutOverProgress is set only after the wearable accepts the start event, so tag events
     * that arrive earlier are rejected. If sending fails, result 1001 is shown on the UI thread.
     */
    private void getReadyForReadTag() {
        ThreadPoolFactory.execute(10010, TAG, "getReadyForReadTag", () -> {
            boolean isSendSuccess;
            // tell the wearable to start reading a tag
            byte[] data = new byte[]{0};
            WearSDKFunctionApi wearSDKFunctionApi = WearSDKFunctionUtil
                    .getWearSDKFunctionApi(getBaseContext());
            WearEventBean wearEventBean = new WearEventBean(2, "", 0, 4);
            wearEventBean.buildData(data, 0);
            isSendSuccess = wearSDKFunctionApi.notifyWearGeneralEvent(wearEventBean);
            if (isSendSuccess) {
                LogC.info(TAG, "notifyWearGeneralEvent success");
                isInCutOverProgress = true;
            } else {
                LogC.info(TAG, "notifyWearGeneralEvent fail");
                runOnUiThread(
                        () -> digitalizeCardFragment.changeToReadingCardResultView(NOTIFY_START_READ_PHYSICAL_CARD_FAIL));
            }
        });
    }

    /**
     * A null response, a non-zero return code or a zero count only dismisses the progress dialog,
     * and nothing is resumed.
     */
    private void handleCloudCutoverList(QueryCloudCutOverResponse response) {
        dismissProgress(progressDialog);
        if (response == null) {
            LogC.info(TAG, "get CloudCutOverList response is null.");
            return;
        }

        if (response.getReturnCode() != 0 || response.getIncloudCutOverCount() == 0) {
            LogC.info(TAG, "get CloudCutOverList no data");
            return;
        }

        List<TrafficCutOverCard> cardList = response.getIncloudCutOverData();
        for (TrafficCutOverCard cutOverCard : cardList) {
            if (cutOverCard == null) {
                continue;
            }
            int cardStatus = cutOverCard.getCardStatus();
            // Entries with status 3 or 0 are skipped; the first with status 1 or 2 sets the fields,
            // resumes open-card, and the loop stops there.
            if (cardStatus == 3 || cardStatus == 0) {
                continue;
            } else if (cardStatus == 1 || cardStatus == 2) {
                mIssuerID = cutOverCard.getIssuerId();
                cardNum = cutOverCard.getCardNo();
                parentOrderNum = cutOverCard.getBusinessNo();
                createOrderNum = cutOverCard.getRequestId();
                digitalOpenCard();
                break;
            }
        }
    }

    /**
     * The button type comes from the result button's tag. Values 0 to 3 each clear
     * isInCutOverProgress; continue keeps isTagRead set, while finish, retry and network error
     * clear it. Any other value only logs.
     */
    private void handleFailedDigital(int buttonType) {
        switch (buttonType) {
            case 0: {
                // TAG_CONTINUE;
                LogC.info(TAG, "handleFailedDigital buttonType=BUTTON_TAG_CONTINUE");
                isInCutOverProgress = false;
                disableReaderMode(false);
                // Continue sends the end-of-read event and goes straight to opening the card.
                digitalOpenCard();
                break;
            }
            case 1: {
                // TAG_FINISH;
                LogC.info(TAG, "handleFailedDigital buttonType=BUTTON_TAG_FINISH");
                isInCutOverProgress = false;
                isTagRead = false;
                finish();
                break;
            }
            case 2: {
                // TAG_RETRY;
                LogC.info(TAG, "handleFailedDigital buttonType=BUTTON_TAG_RETRY");
                isInCutOverProgress = false;
                isTagRead = false;
                // Retry closes the channel without the end-of-read event and lets the fragment
                // restart reading.
                disableReaderMode(true);
                digitalizeCardFragment.retryReadCard();
                break;
            }
            case 3: {
                // TAG_NETWORK_ERROR;
                LogC.info(TAG, "handleFailedDigital buttonType=BUTTON_TAG_NETWORK_ERROR");
                isInCutOverProgress = false;
                isTagRead = false;
                BaseLibUtil.handleNetworkError(this);
                break;
            }
            default: {
                LogC.info(TAG, "handleFailedDigital buttonType=Default");
            }
        }
    }

    /**
     * Only the first queued order is examined. Status "813" or "815" virtualizes that order's id,
     * and "814" shows result 0. Any other status, an empty list or a null entry leaves the view
     * unchanged.
     */
    private void handlerUnusedOrder(List<QueryOrder> orderList) {
        String orderStatus;
        LogC.info(TAG, "handlerUnusedOrder");
        if (orderList == null || orderList.isEmpty()) {
            LogC.info(TAG, "orderList is null");
            return;
        }
        QueryOrder queryOrderInfo = orderList.get(0);
        if (queryOrderInfo == null) {
            LogC.info(TAG, "orderInfo is null");
            return;
        }

        orderStatus = queryOrderInfo.getStatus();
        LogC.info(TAG, "handlerUnusedOrder status=" + orderStatus);

        if (TextUtils.equals("813", orderStatus) || TextUtils.equals("815", orderStatus)) {
            digitalizeCard(queryOrderInfo.getOrderId());
        } else if (TextUtils.equals("814", orderStatus)) {
            digitalizeCardFragment.changeToReadingCardResultView(0);
        }
    }

    /**
     * The fragment is added under the tag "guide" into physical_view_container and receives this
     * activity in its constructor.
     */
    private void initView() {
        super.init();
        initStatusBarAndActionBar();
        digitalizeCardFragment = new DigitalizeCardFragment(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.physical_view_container, digitalizeCardFragment, "guide");
        transaction.commit();
    }

    /**
     * Runs on a pool thread from nextStepAfterGetTag. The type-B channel is opened before the
     * first read, which passes isRetry false.
     */
    private void openChannelAndReadCard() {
        WearSDKFunctionUtil.getWearSDKFunctionApi(context).openContactlessChannel(NfcType.NFC_TYPE_B.getTypeIdx());
        readPhysicalCard(false);
    }

    private void readPhysicalCard(final boolean isRetry) {
        this.cardOperateLogicManager.readPhysicalCard(this.readCardInfoCallback, isRetry);
    }

    /**
     * When digitalSuccess has already navigated and finished, nothing more is done; otherwise the
     * activity finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!digitalSuccess()) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (R.id.digitalize_btn_next == viewId) {
            LogC.info(TAG, "change to start");
        } else if (R.id.digitalize_btn_start == viewId) {
            getReadyForReadTag();
            mActionBarView.setVisibility(View.VISIBLE);
        } else if (R.id.digitalize_result_btn == viewId) {
            // The result button's tag text is parsed into the button type used by
            // handleFailedDigital.
            handleFailedDigital(TransportNumberUtil.parseInt(view.getTag().toString()));
        } else if (R.id.digitalize_oper_result_btn == viewId) {
            // When the tag does not mark success, the open-card step is tried again.
            if (!digitalSuccess()) {
                digitalOpenCard();
            }
        } else if (R.id.digitalize_oper_result_btn_cancel == viewId) {
            cancelOrder();
        } else {
            LogC.info(TAG, "unknown id");
        }

    }

    /**
     * context is assigned before initView and getCloudCutOverList, which use it. Registration is
     * guarded because EventBus rejects registering the same subscriber twice.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        context = this;
        if (!EventBus.getDefault().isRegistered(this)) {
            LogC.info(TAG, "EventBus registered");
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.activity_digitalize_card);
        initView();
        getCloudCutOverList();
    }

    /**
     * Sends the end-of-read event to the wearable and stops tag events from reaching this
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disableReaderMode(false);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. isTagRead is set before the tag is validated, so an invalid
     * tag also blocks further events until a result button resets the flag. A valid tag needs
     * IsoDep support and a non-empty uid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nextStepAfterGetTag(final TagGetEvent e) {
        LogC.verbose(TAG,
                "nextStepAfterGetTag, nfcType=" + e.getNfcType() + ", uid.isEmpty=" + TextUtils
                        .isEmpty(e.getUid()) + ", isSupportIsoDep=" + e
                        .isSupportIsoDep(), false);
        if (!judgeAcceptTagReadEvent()) {
            return;
        }
        isTagRead = true;
        if (e.isSupportIsoDep() && !TextUtils.isEmpty(e.getUid())) {
            LogC.info(TAG, "nextStepAfterGetTag, get Tag successfully.");
            mActionBarView.setVisibility(View.INVISIBLE);
            digitalizeCardFragment.changeToReadingView();
            uid = e.getUid();
            // Opening the channel and reading the card are moved off the main thread.
            ThreadPoolFactory
                    .execute(10010, TAG, "nextStepAfterGetTag", () -> openChannelAndReadCard());
        } else {
            LogC.info(TAG, "nextStepAfterGetTag, tagInfo invalid");
            digitalizeCardFragment.changeToReadingCardResultView(GET_TAG_INFO_FAIL);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home consumes the event only when the result marks success. Every other case finishes
        // the activity.
        if (item.getItemId() == android.R.id.home && digitalSuccess()) {
            return true;
        }
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Does nothing when the action bar or context is not yet set, as before onCreate has assigned
     * context.
     */
    public void showToolBar(boolean isShow) {
        if (!(mActionBarView == null || this.context == null)) {
            mActionBarView.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
