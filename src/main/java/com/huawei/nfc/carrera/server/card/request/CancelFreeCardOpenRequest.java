/*
 * Carries an open-card order's number, issuer, applet AID and device model, plus the watch CPLC
 * inherited from its base request, as plain values with no checks.
 */
package com.huawei.nfc.carrera.server.card.request;

/**
 * Cancels an open-card order and the card's cut-over record.
 */
public class CancelFreeCardOpenRequest extends ServerAccessBaseRequest {
    private String orderNo;
    private String issuerId;
    private String appletAid;
    private String deviceModel;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getIssuerId() {
        return issuerId;
    }

    public void setIssuerId(String issuerId) {
        this.issuerId = issuerId;
    }

    /**
     * The AID and device model have setters only, so this class does not read them back.
     */
    public void setAppletAid(String appletAid) {
        this.appletAid = appletAid;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
}
