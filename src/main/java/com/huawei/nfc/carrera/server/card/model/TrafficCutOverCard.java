package com.huawei.nfc.carrera.server.card.model;

/**
 * The server's record of one card moving into the cloud: status 1 virtualized, 2 open order made,
 * 3 done.
 */
public class TrafficCutOverCard {
    private final String issuerId;
    private final String cardNo;
    private final String businessNo;
    private final String cplc;
    private String requestId;
    private int cardStatus;

    /**
     * @param issuerId the issuer id
     * @param cardNo the card number
     * @param businessNo the virtualization order number
     * @param cplc the CPLC of the watch it goes to
     */
    public TrafficCutOverCard(String issuerId, String cardNo, String businessNo, String cplc) {
        this.issuerId = issuerId;
        this.cardNo = cardNo;
        this.businessNo = businessNo;
        this.cplc = cplc;
    }

    public String getIssuerId() {
        return issuerId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public String getCplc() {
        return cplc;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }
}
