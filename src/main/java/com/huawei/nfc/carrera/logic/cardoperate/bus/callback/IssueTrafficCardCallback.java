package com.huawei.nfc.carrera.logic.cardoperate.bus.callback;

import com.huawei.nfc.carrera.logic.spi.serveraccess.model.ErrorInfo;

/**
 * Answers a card issue.
 */
public interface IssueTrafficCardCallback {
    /**
     * @param resultCode 0 on success
     * @param cardType the issued card's type (its issuer id)
     * @param errorInfo the error, null on success
     */
    void issueTrafficCardCallback(int resultCode, String cardType, ErrorInfo errorInfo);
}
