package com.huawei.nfc.carrera.logic.spi.serveraccess.model;

/**
 * An earlier order of the card that is not used up yet, with its status.
 */
public class QueryOrder {
    private final String orderId;
    private final String status;

    /**
     * @param orderId the order number
     * @param status the order status (813, 814 or 815)
     */
    public QueryOrder(String orderId, String status) {
        this.orderId = orderId;
        this.status = status;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }
}
