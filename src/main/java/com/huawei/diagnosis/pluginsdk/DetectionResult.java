/*
 * Holds the counts, names and extra text of one test item, plus its result items, as plain mutable
 * fields with getters and setters. The result-item list is created empty along with the object and
 * is reached only through its getter, so callers add items to it in place.
 */
package com.huawei.diagnosis.pluginsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * One detected test item of a device result with its result items, filled by XmlResultParser.
 */
public class DetectionResult {
    private String mPluginName;

    private String mTaskName;

    /**
     * Zero until set, like the other int fields; the String fields stay null until their setters
     * run.
     */
    private int mTestTimes;

    /**
     * An int here, while the result package's DetectionResult keeps the plugin version as a
     * String.
     */
    private int mPluginVersion;

    private int mFailTimes;

    private String mExtraString;

    /**
     * Final and with no setter, so the list object stays the same for the life of this result.
     * Changes made through getResultItems show up here.
     */
    private final List<ResultItem> mResultItems = new ArrayList<>();

    public String getPluginName() {
        return mPluginName;
    }

    public void setPluginName(String pluginName) {
        mPluginName = pluginName;
    }

    public String getTaskName() {
        return mTaskName;
    }

    public void setTaskName(String taskName) {
        mTaskName = taskName;
    }

    public int getTestTimes() {
        return mTestTimes;
    }

    public void setTestTimes(int testTimes) {
        mTestTimes = testTimes;
    }

    public int getPluginVersion() {
        return mPluginVersion;
    }

    public void setPluginVersion(int pluginVersion) {
        mPluginVersion = pluginVersion;
    }

    public int getFailTimes() {
        return mFailTimes;
    }

    public void setFailTimes(int failTimes) {
        mFailTimes = failTimes;
    }

    public String getExtraString() {
        return mExtraString;
    }

    public void setExtraString(String extraString) {
        mExtraString = extraString;
    }

    public List<ResultItem> getResultItems() {
        return mResultItems;
    }
}
