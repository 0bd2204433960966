package com.huawei.nfc.carrera.logic.cardoperate.bus.model;

/**
 * What an order is applied for: its type, the card, the pay type and the order it follows.
 */
public class ApplyOrderInfo {
    /** Order type of moving a physical card into the cloud. */
    public static final int ORDER_TYPE_CUT_OVER = 8;

    private int orderType;
    private int amount;
    private int actualAmount;
    private int payType;
    private String cardNo;
    private String parentOrderNumber;

    /**
     * An empty order request.
     */
    public ApplyOrderInfo() {
    }

    /**
     * @param orderType the order type
     * @param amount the order's amount
     * @param actualAmount the amount to pay
     */
    public ApplyOrderInfo(int orderType, int amount, int actualAmount) {
        this.orderType = orderType;
        this.amount = amount;
        this.actualAmount = actualAmount;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getParentOrderNumber() {
        return parentOrderNumber;
    }

    public void setParentOrderNumber(String parentOrderNumber) {
        this.parentOrderNumber = parentOrderNumber;
    }
}
