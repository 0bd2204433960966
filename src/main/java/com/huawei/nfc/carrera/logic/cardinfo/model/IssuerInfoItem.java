package com.huawei.nfc.carrera.logic.cardinfo.model;

/**
 * A card issuer the server knows: its id and the AID of its applet.
 */
public class IssuerInfoItem {
    private final String issuerId;
    private final String aid;

    /**
     * @param issuerId the issuer id
     * @param aid the applet AID as hex
     */
    public IssuerInfoItem(String issuerId, String aid) {
        this.issuerId = issuerId;
        this.aid = aid;
    }

    public String getAid() {
        return aid;
    }
}
