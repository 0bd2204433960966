package com.huawei.nfc.carrera.logic.cardoperate.bus.callback;

import com.huawei.nfc.carrera.logic.spi.serveraccess.model.ErrorInfo;

/**
 * Answers a card virtualization.
 */
public interface VirtualCardCallback {
    /**
     * @param returnCode 0 on success
     * @param errorInfo the error, null on success
     * @param cardNumber the virtualized card's number
     */
    void virtualCardCallback(int returnCode, ErrorInfo errorInfo, String cardNumber);
}
