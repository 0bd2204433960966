package com.huawei.nfc.carrera.logic.cardoperate.bus.model;

import com.huawei.nfc.carrera.logic.spi.serveraccess.model.QueryOrder;
import com.huawei.pay.model.PaymentOrder;

import java.util.List;

/**
 * The server's answer to an order request: a new order, or the card's earlier unused orders.
 */
public class TrafficOrder {
    private PaymentOrder paymentOrder;
    private List<QueryOrder> queryOrders;

    /**
     * Whether the server answered with earlier unused orders instead of a new one.
     *
     * @return true when queryOrders is set
     */
    public boolean getHasUnusedIssueOrder() {
        return queryOrders != null;
    }

    public List<QueryOrder> getQueryOrders() {
        return queryOrders;
    }

    public void setQueryOrders(List<QueryOrder> queryOrders) {
        this.queryOrders = queryOrders;
    }

    public PaymentOrder getPaymentOrder() {
        return paymentOrder;
    }

    public void setPaymentOrder(PaymentOrder paymentOrder) {
        this.paymentOrder = paymentOrder;
    }

    /**
     * The order number to go on with: the first unused order's, else the new order's.
     *
     * @return the order number, or null when there is none
     */
    public String getOrderNo() {
        if (queryOrders != null && !queryOrders.isEmpty() && queryOrders.get(0) != null) {
            return queryOrders.get(0).getOrderId();
        }
        return paymentOrder == null ? null : paymentOrder.getOrderNo();
    }
}
