/*
 * Holds one test item of a plugin result: test and fail counts, plugin name and version, task
 * name, extra text and a list of repair advices. The advice list is created empty, is final and
 * has no setter, so advices are added through getRepairAdvices. Each RepairAdvice is a flat record
 * of one fault and its advice. Unlike the pluginsdk ResultItem, its extra parameters are single
 * strings rather than lists, and its repair is one id and result rather than a list.
 */
package com.huawei.diagnosis.result;

import java.util.ArrayList;
import java.util.List;

/**
 * One detected test item of a plugin result with its repair advices, filled by ResultParser.
 */
public class DetectionResult {
    /**
     * Zero until set. Nothing checks that mFailTimes stays at or below this count.
     */
    private int mTestTimes;

    private int mFailTimes;

    private String mPluginName;

    /**
     * A String here, where the pluginsdk DetectionResult keeps an int.
     */
    private String mPluginVersion;

    private String mTaskName;

    private String mExtraString;

    /**
     * Callers that change the list returned by getRepairAdvices change this object's advices
     * directly.
     */
    private final List<RepairAdvice> mRepairAdvices = new ArrayList<>();

    public int getTestTimes() {
        return mTestTimes;
    }

    public void setTestTimes(int testTimes) {
        mTestTimes = testTimes;
    }

    public int getFailTimes() {
        return mFailTimes;
    }

    public void setFailTimes(int failTimes) {
        mFailTimes = failTimes;
    }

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

    public String getTaskName() {
        return mTaskName;
    }

    public void setTaskName(String taskName) {
        mTaskName = taskName;
    }

    public String getExtraString() {
        return mExtraString;
    }

    public void setExtraString(String extraString) {
        mExtraString = extraString;
    }

    public List<RepairAdvice> getRepairAdvices() {
        return mRepairAdvices;
    }

    /**
     * One repair advice item of a test item.
     */
    public static class RepairAdvice {
        /**
         * Null until set, like every string field of the advice.
         */
        private String mAdviceId;

        private String mFaultId;

        private String mRepairId;

        /**
         * One string, where the pluginsdk ResultItem keeps a list of extra parameters.
         */
        private String mAdviceExtraParam;

        private String mFaultExtraParam;

        /**
         * Zero until setLevel runs, and no range is enforced.
         */
        private int mLevel;

        /**
         * Stored as a string and not checked against any set of values.
         */
        private String mRepairResult;

        private String mFaultContent;

        private String mAdviceContent;

        public String getAdviceId() {
            return mAdviceId;
        }

        public void setAdviceId(String adviceId) {
            mAdviceId = adviceId;
        }

        public String getFaultId() {
            return mFaultId;
        }

        public void setFaultId(String faultId) {
            mFaultId = faultId;
        }

        public String getRepairId() {
            return mRepairId;
        }

        public void setRepairId(String repairId) {
            mRepairId = repairId;
        }

        public String getAdviceExtraParam() {
            return mAdviceExtraParam;
        }

        public void setAdviceExtraParam(String adviceExtraParam) {
            mAdviceExtraParam = adviceExtraParam;
        }

        public String getFaultExtraParam() {
            return mFaultExtraParam;
        }

        public void setFaultExtraParam(String faultExtraParam) {
            mFaultExtraParam = faultExtraParam;
        }

        public int getLevel() {
            return mLevel;
        }

        public void setLevel(int level) {
            mLevel = level;
        }

        public String getRepairResult() {
            return mRepairResult;
        }

        public void setRepairResult(String repairResult) {
            mRepairResult = repairResult;
        }

        public String getFaultContent() {
            return mFaultContent;
        }

        public void setFaultContent(String faultContent) {
            mFaultContent = faultContent;
        }

        public String getAdviceContent() {
            return mAdviceContent;
        }

        public void setAdviceContent(String adviceContent) {
            mAdviceContent = adviceContent;
        }
    }
}
