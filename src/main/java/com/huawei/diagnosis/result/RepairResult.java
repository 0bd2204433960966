/*
 * Holds one repaired test item of a plugin result: plugin name and version, repair and fail
 * counts, task name and a list of repair items. The list is final, starts empty and has no setter,
 * so items are added through getRepairItems. The nested RepairItem differs from the pluginsdk
 * RepairItem by also carrying an error number and a description.
 */
package com.huawei.diagnosis.result;

import java.util.ArrayList;
import java.util.List;

/**
 * One repaired test item of a plugin result with its repair items, filled by ResultParser.
 */
public class RepairResult {
    private String mPluginName;

    private String mPluginVersion;

    /**
     * Zero until set, as is mFailTimes; the two are not checked against each other.
     */
    private int mRepairTimes;

    private int mFailTimes;

    private String mTaskName;

    /**
     * The getter returns this list itself, so changes made by callers show up here.
     */
    private final List<RepairItem> mRepairItems = new ArrayList<>();

    public String getPluginName() {
        return mPluginName;
    }

    public void setPluginName(String pluginName) {
        mPluginName = pluginName;
    }

    public String getPluginVersion() {
        return mPluginVersion;
    }

    public void setPluginVersion(String pluginVersion) {
        mPluginVersion = pluginVersion;
    }

    public int getRepairTimes() {
        return mRepairTimes;
    }

    public void setRepairTimes(int repairTimes) {
        mRepairTimes = repairTimes;
    }

    public int getFailTimes() {
        return mFailTimes;
    }

    public void setFailTimes(int failTimes) {
        mFailTimes = failTimes;
    }

    public String getTaskName() {
        return mTaskName;
    }

    public void setTaskName(String taskName) {
        mTaskName = taskName;
    }

    public List<RepairItem> getRepairItems() {
        return mRepairItems;
    }

    /**
     * One repair item of a repaired test item.
     */
    public static class RepairItem {
        private String mRepairResult;

        private String mRepairId;

        /**
         * A string that is not parsed as a number; null until set.
         */
        private String mErrorNo;

        private String mRepairDescription;

        public String getRepairResult() {
            return mRepairResult;
        }

        public void setRepairResult(String repairResult) {
            mRepairResult = repairResult;
        }

        public String getRepairId() {
            return mRepairId;
        }

        public void setRepairId(String repairId) {
            mRepairId = repairId;
        }

        public String getErrorNo() {
            return mErrorNo;
        }

        public void setErrorNo(String errorNo) {
            mErrorNo = errorNo;
        }

        public String getRepairDescription() {
            return mRepairDescription;
        }

        public void setRepairDescription(String repairDescription) {
            mRepairDescription = repairDescription;
        }
    }
}
