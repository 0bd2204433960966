package com.huawei.nfc.carrera.logic.cardoperate.bus.model;

/**
 * The server's answer to an eligibility check: the issuer the card is moved to.
 */
public class CutOverInfo {
    private String issuer;

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }
}
