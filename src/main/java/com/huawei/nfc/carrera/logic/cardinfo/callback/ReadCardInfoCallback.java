package com.huawei.nfc.carrera.logic.cardinfo.callback;

import com.huawei.nfc.carrera.logic.cardinfo.model.CardInfo;

/**
 * Answers a card read.
 */
public interface ReadCardInfoCallback {
    /**
     * @param resultCode 0 on success
     * @param cardInfo what was read, null on failure
     * @param isRetry the isRetry the read was asked with
     */
    void readCardInfoCallback(int resultCode, CardInfo cardInfo, boolean isRetry);
}
