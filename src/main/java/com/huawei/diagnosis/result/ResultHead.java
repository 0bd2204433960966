/*
 * Holds the head fields of a plugin result as eleven strings, each null until its setter runs and
 * stored without checks. Compared with the pluginsdk ResultHead, it has no device id, sub-result
 * flag, UI version or test mode. It is created with the implicit no-argument constructor.
 */
package com.huawei.diagnosis.result;

/**
 * Head of a plugin result: device and task fields, filled by ResultParser.
 */
public class ResultHead {
    private String mBuildNumber;

    private String mRootStatus;

    private String mProductName;

    private String mBoardName;

    private String mSnInfo;

    private String mPlatform;

    private String mDetectType;

    /**
     * Kept as text; nothing here parses a number or unit from it.
     */
    private String mTestDurationTime;

    /**
     * Kept as text, and the value is not checked against any set of modes.
     */
    private String mRepairMode;

    private String mFaultTreeVersion;

    private String mAppVersion;

    public String getBuildNumber() {
        return mBuildNumber;
    }

    public void setBuildNumber(String buildNumber) {
        mBuildNumber = buildNumber;
    }

    public String getRootStatus() {
        return mRootStatus;
    }

    public void setRootStatus(String rootStatus) {
        mRootStatus = rootStatus;
    }

    public String getProductName() {
        return mProductName;
    }

    public void setProductName(String productName) {
        mProductName = productName;
    }

    public String getBoardName() {
        return mBoardName;
    }

    public void setBoardName(String boardName) {
        mBoardName = boardName;
    }

    public String getSnInfo() {
        return mSnInfo;
    }

    public void setSnInfo(String snInfo) {
        mSnInfo = snInfo;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    public String getDetectType() {
        return mDetectType;
    }

    public void setDetectType(String detectType) {
        mDetectType = detectType;
    }

    public String getTestDurationTime() {
        return mTestDurationTime;
    }

    public void setTestDurationTime(String testDurationTime) {
        mTestDurationTime = testDurationTime;
    }

    public String getRepairMode() {
        return mRepairMode;
    }

    public void setRepairMode(String repairMode) {
        mRepairMode = repairMode;
    }

    public String getFaultTreeVersion() {
        return mFaultTreeVersion;
    }

    public void setFaultTreeVersion(String faultTreeVersion) {
        mFaultTreeVersion = faultTreeVersion;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public void setAppVersion(String appVersion) {
        mAppVersion = appVersion;
    }
}
