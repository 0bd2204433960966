package com.huawei.nfc.commonenum;

/**
 * Contactless card types, by the index the watch's channel calls take.
 */
public enum NfcType {
    NFC_TYPE_B(2);

    private final int typeIdx;

    NfcType(int typeIdx) {
        this.typeIdx = typeIdx;
    }

    public int getTypeIdx() {
        return typeIdx;
    }
}
