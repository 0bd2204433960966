/*
 * One shared instance, which reset() replaces, keeps card records and orders numbered from TO1001.
 * virtualize sets a cut-over order to 814 and records the card at status 1, or on a null CPLC sets
 * the order to 815. A non-cut-over applyOrder for that card, lacking a parent, takes the record's
 * business number as parent and sets the record to 2; issue then sets both orders to 816 and the
 * record to 3, so eligibility gives 4002 and queryCutOvers skips it. cancel drops the order and,
 * if it was the record's request, puts the record back to 1. applyOrder returns a matching 813-815
 * order rather than adding one.
 */
package com.huawei.nfc.carrera.server.card.impl;

import com.huawei.nfc.carrera.logic.cardinfo.model.IssuerInfoItem;
import com.huawei.nfc.carrera.logic.cardoperate.bus.model.ApplyOrderInfo;
import com.huawei.nfc.carrera.logic.cardoperate.bus.model.CutOverInfo;
import com.huawei.nfc.carrera.logic.cardoperate.bus.model.TrafficOrder;
import com.huawei.nfc.carrera.logic.spi.serveraccess.model.QueryOrder;
import com.huawei.nfc.carrera.server.card.model.TrafficCutOverCard;
import com.huawei.nfc.carrera.server.card.request.CancelFreeCardOpenRequest;
import com.huawei.nfc.carrera.server.card.response.CancelFreeCardOpenResponse;
import com.huawei.nfc.carrera.server.card.response.QueryCloudCutOverResponse;
import com.huawei.pay.model.PaymentOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * STAND-IN for the wallet card server (a remote service): called in-process, it keeps in memory the
 * issuers it knows, the orders it made with their status (813 made, 814 virtualized, 815
 * virtualization failed, 816 used) and each card's cut-over record, and answers from that state. It
 * takes no payment: no order is ever paid.
 */
public final class WalletCardServer {
    /** The request lacks what the call needs. */
    public static final int CODE_BAD_REQUEST = 4000;
    /** The issuer is not known. */
    public static final int CODE_UNKNOWN_ISSUER = 4001;
    /** The card has already been moved. */
    public static final int CODE_NOT_ELIGIBLE = 4002;
    /** No usable order matches. */
    public static final int CODE_NO_ORDER = 4003;

    private static final List<String> UNUSED = Arrays.asList("813", "814", "815");
    private static WalletCardServer sInstance = new WalletCardServer();

    private final Map<String, String> issuers = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, TrafficCutOverCard> cutOvers = new LinkedHashMap<>();
    private int lastOrder = 1000;

    private static final class Order {
        final String orderNo;
        final int type;
        final String issuerId;
        final String cardNo;
        final String parent;
        String status = "813";

        Order(String orderNo, int type, String issuerId, String cardNo, String parent) {
            this.orderNo = orderNo;
            this.type = type;
            this.issuerId = issuerId;
            this.cardNo = cardNo;
            this.parent = parent;
        }
    }

    private WalletCardServer() {
        issuers.put("AE1101010", "F0000000AE1101010001");
    }

    /**
     * @return the server
     */
    public static synchronized WalletCardServer getInstance() {
        return sInstance;
    }

    /**
     * Starts over with an empty server (for a new run).
     *
     * @return the new server
     */
    public static synchronized WalletCardServer reset() {
        sInstance = new WalletCardServer();
        return sInstance;
    }

    /**
     * Makes a cut-over order as an earlier session would have left it.
     *
     * @param issuerId the issuer id
     * @param cardNo the card number
     * @param status its status
     * @return the order number
     */
    public synchronized String addOrder(String issuerId, String cardNo, String status) {
        Order order = newOrder(ApplyOrderInfo.ORDER_TYPE_CUT_OVER, issuerId, cardNo, null);
        order.status = status;
        return order.orderNo;
    }

    private Order newOrder(int type, String issuerId, String cardNo, String parent) {
        Order order = new Order("TO" + (++lastOrder), type, issuerId, cardNo, parent);
        orders.put(order.orderNo, order);
        return order;
    }

    synchronized IssuerInfoItem queryIssuer(String issuerId) {
        String aid = issuers.get(issuerId);
        return aid == null ? null : new IssuerInfoItem(issuerId, aid);
    }

    synchronized int checkEligibility(String issuerId, String cardNo, CutOverInfo out) {
        if (!issuers.containsKey(issuerId)) {
            return CODE_UNKNOWN_ISSUER;
        }
        TrafficCutOverCard record = cutOvers.get(cardNo);
        if (record != null && record.getCardStatus() == 3) {
            return CODE_NOT_ELIGIBLE;
        }
        out.setIssuer(issuerId);
        return 0;
    }

    synchronized int applyOrder(String issuerId, ApplyOrderInfo info, TrafficOrder out) {
        if (!issuers.containsKey(issuerId) || info.getCardNo() == null) {
            return info.getCardNo() == null ? CODE_BAD_REQUEST : CODE_UNKNOWN_ISSUER;
        }
        for (Order order : orders.values()) {
            if (order.type == info.getOrderType() && order.cardNo.equals(info.getCardNo())
                    && UNUSED.contains(order.status)) {
                out.setQueryOrders(Collections.singletonList(new QueryOrder(order.orderNo, order.status)));
                return 0;
            }
        }
        TrafficCutOverCard record = cutOvers.get(info.getCardNo());
        // An open-card order that comes without a parent belongs to the card's cut-over record.
        String parent = info.getParentOrderNumber() == null && record != null
                && info.getOrderType() != ApplyOrderInfo.ORDER_TYPE_CUT_OVER ? record.getBusinessNo()
                : info.getParentOrderNumber();
        Order order = newOrder(info.getOrderType(), issuerId, info.getCardNo(), parent);
        if (order.parent != null && record != null && order.parent.equals(record.getBusinessNo())) {
            record.setRequestId(order.orderNo);
            record.setCardStatus(2);
        }
        out.setPaymentOrder(new PaymentOrder(order.orderNo));
        return 0;
    }

    synchronized int virtualize(String issuerId, String cardNo, String orderNo, String cplc) {
        Order order = orders.get(orderNo);
        if (order == null || order.type != ApplyOrderInfo.ORDER_TYPE_CUT_OVER || !order.cardNo.equals(cardNo)
                || !order.issuerId.equals(issuerId) || !("813".equals(order.status) || "815".equals(order.status))) {
            return CODE_NO_ORDER;
        }
        if (cplc == null) {
            order.status = "815";
            return CODE_BAD_REQUEST;
        }
        order.status = "814";
        TrafficCutOverCard record = new TrafficCutOverCard(issuerId, cardNo, orderNo, cplc);
        record.setCardStatus(1);
        cutOvers.put(cardNo, record);
        return 0;
    }

    synchronized int issue(String issuerId, String orderNo, String aid, String cplc) {
        Order order = orders.get(orderNo);
        TrafficCutOverCard record = order == null ? null : cutOvers.get(order.cardNo);
        if (record == null || !"813".equals(order.status) || !record.getBusinessNo().equals(order.parent)
                || !Objects.equals(issuers.get(issuerId), aid)
                || !record.getCplc().equals(cplc)) {
            return CODE_NO_ORDER;
        }
        order.status = "816";
        orders.get(record.getBusinessNo()).status = "816";
        record.setCardStatus(3);
        return 0;
    }

    synchronized CancelFreeCardOpenResponse cancel(CancelFreeCardOpenRequest request) {
        Order order = request.getOrderNo() == null ? null : orders.get(request.getOrderNo());
        if (order == null || !order.issuerId.equals(request.getIssuerId())) {
            return new CancelFreeCardOpenResponse(CODE_NO_ORDER);
        }
        // The open-card order goes; the card stays virtualized, so opening can start again.
        orders.remove(order.orderNo);
        TrafficCutOverCard record = cutOvers.get(order.cardNo);
        if (record != null && order.orderNo.equals(record.getRequestId())) {
            record.setRequestId(null);
            record.setCardStatus(1);
        }
        return new CancelFreeCardOpenResponse(0);
    }

    synchronized QueryCloudCutOverResponse queryCutOvers(String cplc) {
        List<TrafficCutOverCard> list = new ArrayList<>();
        for (TrafficCutOverCard record : cutOvers.values()) {
            if (record.getCardStatus() < 3 && record.getCplc().equals(cplc)) {
                list.add(record);
            }
        }
        return new QueryCloudCutOverResponse(0, list);
    }
}
