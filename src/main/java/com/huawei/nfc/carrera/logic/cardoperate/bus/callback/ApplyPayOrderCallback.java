package com.huawei.nfc.carrera.logic.cardoperate.bus.callback;

import com.huawei.nfc.carrera.logic.cardoperate.bus.model.TrafficOrder;
import com.huawei.nfc.carrera.logic.spi.serveraccess.model.ErrorInfo;

/**
 * Answers an order request.
 */
public interface ApplyPayOrderCallback {
    /**
     * @param resultCode 0 on success
     * @param order the order, null on failure
     * @param logicRet the result code of the local step (the same as resultCode here)
     * @param errorInfo the error, null on success
     */
    void applyPayOrderCallback(int resultCode, TrafficOrder order, int logicRet, ErrorInfo errorInfo);
}
