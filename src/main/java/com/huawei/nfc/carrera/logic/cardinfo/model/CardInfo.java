package com.huawei.nfc.carrera.logic.cardinfo.model;

import java.util.HashMap;

/**
 * What was read from a card, by source ("tapCard" for a card on the watch's reader), each a map of
 * fields ("cardNum", "random").
 */
public class CardInfo {
    private final HashMap<String, HashMap<String, String>> trafficCardInfo = new HashMap<>();

    public HashMap<String, HashMap<String, String>> getTrafficCardInfo() {
        return trafficCardInfo;
    }
}
