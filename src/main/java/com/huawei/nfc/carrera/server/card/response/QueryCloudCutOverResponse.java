package com.huawei.nfc.carrera.server.card.response;

import com.huawei.nfc.carrera.server.card.model.TrafficCutOverCard;

import java.util.Collections;
import java.util.List;

/**
 * The server's list of the watch's cut-overs in progress.
 */
public class QueryCloudCutOverResponse {
    private final int returnCode;
    private final List<TrafficCutOverCard> incloudCutOverData;

    /**
     * @param returnCode 0 on success
     * @param incloudCutOverData the cut-overs, null on failure
     */
    public QueryCloudCutOverResponse(int returnCode, List<TrafficCutOverCard> incloudCutOverData) {
        this.returnCode = returnCode;
        this.incloudCutOverData = incloudCutOverData == null ? Collections.emptyList() : incloudCutOverData;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public int getIncloudCutOverCount() {
        return incloudCutOverData.size();
    }

    public List<TrafficCutOverCard> getIncloudCutOverData() {
        return incloudCutOverData;
    }
}
