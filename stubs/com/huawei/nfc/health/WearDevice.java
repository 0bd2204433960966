package com.huawei.nfc.health;

import com.huawei.nfc.carrera.logic.ta.WearEventBean;
import com.huawei.nfc.commonenum.NfcType;
import com.huawei.wallet.transportationcard.carrera.traffictravel.event.TagGetEvent;

import org.greenrobot.eventbus.EventBus;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN for the watch (a device): its connection, its NFC reader with the contactless channel to a
 * tapped card, its secure element (CPLC over the basic channel) and the files synced to it. A card
 * tapped while the watch reads (after the event with data {0}, until {100}) is reported to the app as
 * a TagGetEvent on EventBus, as the watch's report would be.
 */
public final class WearDevice implements WearSDKFunctionApi {
    private static final String CPLC = "4790517247910000000000000000000000000000000000000000000000000000000000000000"
            + "000000000000000000000000000000000000";
    private static final String SW_OK = "9000";
    private static final String SW_UNKNOWN = "6D00";
    private static volatile WearDevice sInstance = new WearDevice();

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> files = new ConcurrentHashMap<>();
    private volatile boolean connected = true;
    private volatile boolean reading;
    private volatile boolean channelOpen;
    private volatile String tappedCardNum;

    /**
     * @return the paired watch
     */
    public static WearDevice getInstance() {
        return sInstance;
    }

    /**
     * Pairs a new watch (for a new run).
     *
     * @return the new watch
     */
    public static WearDevice reset() {
        sInstance = new WearDevice();
        return sInstance;
    }

    /**
     * @param connected whether the watch is connected
     */
    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * @return whether the watch was told to read and has not been told to stop
     */
    public boolean isReading() {
        return reading;
    }

    /**
     * Taps a physical card on the watch's reader; reported only while reading.
     *
     * @param uid the card's UID as hex, empty when unreadable
     * @param cardNum the card number (decimal digits, an even count)
     * @param isoDep whether the card speaks ISO-DEP
     * @return true when the watch reported it
     */
    public boolean tap(String uid, String cardNum, boolean isoDep) {
        if (!connected || !reading) {
            return false;
        }
        tappedCardNum = cardNum;
        EventBus.getDefault().post(new TagGetEvent(NfcType.NFC_TYPE_B.getTypeIdx(), uid, isoDep));
        return true;
    }

    /**
     * @return the files synced to the watch, by name
     */
    public Map<String, String> getFiles() {
        return files;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean notifyWearGeneralEvent(WearEventBean event) {
        if (!connected) {
            return false;
        }
        byte[] data = event.getData();
        if (data.length > 0) {
            reading = data[0] == 0;
        }
        return true;
    }

    @Override
    public boolean openContactlessChannel(int nfcType) {
        channelOpen = connected && tappedCardNum != null;
        return channelOpen;
    }

    @Override
    public void closeContactlessChannel(int nfcType) {
        channelOpen = false;
    }

    @Override
    public String transmitApdu(int channel, String commandApdu) {
        if (!connected) {
            return null;
        }
        String apdu = commandApdu.toUpperCase(Locale.ROOT);
        if (channel == BASIC_CHANNEL) {
            return apdu.startsWith("80CA9F7F") ? CPLC + SW_OK : SW_UNKNOWN;
        }
        if (!channelOpen) {
            return null;
        }
        if (apdu.startsWith("00B095")) {
            return tappedCardNum + SW_OK;
        }
        if (apdu.startsWith("0084")) {
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                hex.append(String.format(Locale.ROOT, "%02X", random.nextInt(256)));
            }
            return hex + SW_OK;
        }
        return SW_UNKNOWN;
    }

    @Override
    public boolean syncFile(String fileName, String content) {
        if (connected) {
            files.put(fileName, content);
        }
        return connected;
    }
}
