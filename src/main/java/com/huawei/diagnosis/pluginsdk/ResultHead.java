/*
 * Holds the head fields of a device result. The device id and sub-result flag are fixed by the
 * constructor and have no setters. The other fields are strings that stay null until set and are
 * stored as given. Unlike the result package's ResultHead, this head also carries a device id, a
 * sub-result flag, a UI version and a test mode.
 */
package com.huawei.diagnosis.pluginsdk;

/**
 * Head of a device result: device and task fields, filled by XmlResultParser.
 */
public class ResultHead {
    /**
     * Final, so a head cannot be moved to another device; that takes a new ResultHead.
     */
    private final String mDeviceId;

    /**
     * Final like the device id and read back through isSubResult.
     */
    private final boolean mSubResult;

    /**
     * Null until setProductName runs, as is each string field below it.
     */
    private String mProductName;

    private String mBoardName;

    private String mSnInfo;

    private String mBuildNumber;

    private String mRootStatus;

    private String mAppVersion;

    private String mDetectType;

    private String mPlatform;

    private String mUiVersion;

    private String mFaultTreeVersion;

    private String mRepairMode;

    private String mTestMode;

    /**
     * Kept as a string; nothing here parses it as a number or checks a unit.
     */
    private String mTestDurationTime;

    /**
     * Creates a head.
     *
     * @param deviceId id of the device the result belongs to, "" when not known
     * @param isSubResult whether the result is nested under a feature
     */
    public ResultHead(String deviceId, boolean isSubResult) {
        // Stored as passed, with no null or empty check.
        mDeviceId = deviceId;
        mSubResult = isSubResult;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public boolean isSubResult() {
        return mSubResult;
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

    public String getAppVersion() {
        return mAppVersion;
    }

    public void setAppVersion(String appVersion) {
        mAppVersion = appVersion;
    }

    public String getDetectType() {
        return mDetectType;
    }

    public void setDetectType(String detectType) {
        mDetectType = detectType;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    public String getUiVersion() {
        return mUiVersion;
    }

    public void setUiVersion(String uiVersion) {
        mUiVersion = uiVersion;
    }

    public String getFaultTreeVersion() {
        return mFaultTreeVersion;
    }

    public void setFaultTreeVersion(String faultTreeVersion) {
        mFaultTreeVersion = faultTreeVersion;
    }

    public String getRepairMode() {
        return mRepairMode;
    }

    public void setRepairMode(String repairMode) {
        mRepairMode = repairMode;
    }

    public String getTestMode() {
        return mTestMode;
    }

    public void setTestMode(String testMode) {
        mTestMode = testMode;
    }

    public String getTestDurationTime() {
        return mTestDurationTime;
    }

    public void setTestDurationTime(String testDurationTime) {
        mTestDurationTime = testDurationTime;
    }
}
