/*
 * Pairs a repair id with its result as two strings. Both are null until their setters run, and
 * nothing checks or converts the values.
 */
package com.huawei.diagnosis.pluginsdk;

/**
 * One repair of a result item, filled by XmlResultParser.
 */
public class RepairItem {
    private String mRepairId;

    private String mRepairResult;

    public String getRepairId() {
        return mRepairId;
    }

    public void setRepairId(String repairId) {
        mRepairId = repairId;
    }

    public String getRepairResult() {
        return mRepairResult;
    }

    public void setRepairResult(String repairResult) {
        mRepairResult = repairResult;
    }
}
