package com.huawei.wallet.transportationcard.carrera.traffictravel.event;

/**
 * EventBus event: the watch found a card on its reader.
 */
public class TagGetEvent {
    private final int nfcType;
    private final String uid;
    private final boolean isSupportIsoDep;

    /**
     * @param nfcType the card's NfcType index
     * @param uid the card's UID as hex, empty when not read
     * @param isSupportIsoDep whether the card speaks ISO-DEP (ISO 14443-4)
     */
    public TagGetEvent(int nfcType, String uid, boolean isSupportIsoDep) {
        this.nfcType = nfcType;
        this.uid = uid;
        this.isSupportIsoDep = isSupportIsoDep;
    }

    public int getNfcType() {
        return nfcType;
    }

    public String getUid() {
        return uid;
    }

    public boolean isSupportIsoDep() {
        return isSupportIsoDep;
    }
}
