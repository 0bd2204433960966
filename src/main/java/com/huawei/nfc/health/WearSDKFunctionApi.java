package com.huawei.nfc.health;

import com.huawei.nfc.carrera.logic.ta.WearEventBean;

/**
 * The connected watch as the wallet reaches it: events, its reader's contactless channel, its secure
 * element's basic channel and file sync.
 */
public interface WearSDKFunctionApi {
    /** The channel index of the secure element's basic channel in transmitApdu. */
    int BASIC_CHANNEL = 0;

    /**
     * Whether the watch is connected.
     *
     * @return true while connected
     */
    boolean isConnected();

    /**
     * Sends a general event to the watch.
     *
     * @param event the event
     * @return true when the watch took it
     */
    boolean notifyWearGeneralEvent(WearEventBean event);

    /**
     * Opens the channel to the card on the watch's reader.
     *
     * @param nfcType the NfcType index
     * @return true when open
     */
    boolean openContactlessChannel(int nfcType);

    /**
     * Closes the channel to the card on the watch's reader.
     *
     * @param nfcType the NfcType index
     */
    void closeContactlessChannel(int nfcType);

    /**
     * Sends an APDU and returns the response.
     *
     * @param channel BASIC_CHANNEL, or the NfcType index of an open contactless channel
     * @param commandApdu the command as hex
     * @return the response as hex with its status word, or null when nothing answered
     */
    String transmitApdu(int channel, String commandApdu);

    /**
     * Stores a file on the watch.
     *
     * @param fileName the file's name
     * @param content the file's content
     * @return true when stored
     */
    boolean syncFile(String fileName, String content);
}
