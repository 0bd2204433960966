package com.huawei.pay.model;

/**
 * A new order the server made.
 */
public class PaymentOrder {
    private final String orderNo;

    /**
     * @param orderNo the order number
     */
    public PaymentOrder(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
