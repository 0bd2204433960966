package com.huawei.nfc.carrera.server.card.response;

/**
 * The server's answer to a cancel.
 */
public class CancelFreeCardOpenResponse {
    private final int resultCode;

    /**
     * @param resultCode 0 when cancelled
     */
    public CancelFreeCardOpenResponse(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
