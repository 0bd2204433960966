/*
 * Groups one device's result head, device info, feature name and list of detection results, each
 * with a getter and setter and no checks. The head, device info and feature name are null until
 * set.
 */
package com.huawei.diagnosis.pluginsdk;

import com.huawei.diagnosis.pluginsdk.connector.ResultDeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of one device: head, device info, test items and feature name.
 */
public class DeviceResult {
    private ResultHead mResultHead;

    private ResultDeviceInfo mDeviceInfo;

    /**
     * Starts as an empty list, but setDetectionResults replaces it with the caller's list object,
     * which may be null. getDetectionResults returns whichever list is held, so callers change it
     * in place.
     */
    private List<DetectionResult> mDetectionResults = new ArrayList<>();

    private String mFeatureName;

    public ResultHead getResultHead() {
        return mResultHead;
    }

    public void setResultHead(ResultHead resultHead) {
        mResultHead = resultHead;
    }

    public ResultDeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    public void setDeviceInfo(ResultDeviceInfo deviceInfo) {
        mDeviceInfo = deviceInfo;
    }

    public List<DetectionResult> getDetectionResults() {
        return mDetectionResults;
    }

    public void setDetectionResults(List<DetectionResult> detectionResults) {
        mDetectionResults = detectionResults;
    }

    public String getFeatureName() {
        return mFeatureName;
    }

    public void setFeatureName(String featureName) {
        mFeatureName = featureName;
    }
}
