package com.huawei.nfc.carrera.server.card.request;

/**
 * The fields every card server request has: the CPLC of the watch it is about.
 */
public class ServerAccessBaseRequest {
    private String cplc;

    public String getCplc() {
        return cplc;
    }

    public void setCplc(String cplc) {
        this.cplc = cplc;
    }
}
