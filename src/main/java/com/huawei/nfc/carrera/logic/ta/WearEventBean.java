package com.huawei.nfc.carrera.logic.ta;

import java.util.Arrays;

/**
 * A general event sent to the watch: its type, the sender and the data bytes.
 */
public class WearEventBean {
    private final int eventType;
    private final String packageName;
    private final int errorCode;
    private final int serviceId;
    private byte[] data = new byte[0];

    /**
     * @param eventType the event type
     * @param packageName the sending package, may be empty
     * @param errorCode the error code carried, 0 for none
     * @param serviceId the watch service the event is for
     */
    public WearEventBean(int eventType, String packageName, int errorCode, int serviceId) {
        this.eventType = eventType;
        this.packageName = packageName;
        this.errorCode = errorCode;
        this.serviceId = serviceId;
    }

    /**
     * Sets the data to the bytes of src from offset on.
     *
     * @param src the source bytes
     * @param offset the first byte taken
     */
    public void buildData(byte[] src, int offset) {
        data = Arrays.copyOfRange(src, offset, src.length);
    }

    public byte[] getData() {
        return data.clone();
    }
}
