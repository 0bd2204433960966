package com.huawei.nfc.carrera.logic.cardoperate.bus.callback;

import com.huawei.nfc.carrera.logic.cardoperate.bus.model.CutOverInfo;
import com.huawei.nfc.carrera.logic.spi.serveraccess.model.ErrorInfo;

/**
 * Answers an eligibility check.
 */
public interface CheckCardVirtualizationEligibilityCallack {
    /**
     * @param returnCode 0 when the card may be moved
     * @param errorInfo the error, null on success
     * @param cutoverInfo the issuer the card goes to, set on success
     */
    void checkCardVirtualizationEligibilityCallback(int returnCode, ErrorInfo errorInfo, CutOverInfo cutoverInfo);
}
