/*
 * Mutable holder for one task's context: a task id, a plugin name, an integer scene, free-form
 * extra info and a feature name, each readable and replaceable through plain getters and setters
 * with no checks.
 */
package com.huawei.diagnosis.pluginsdk;

@SuppressWarnings("JavadocDeclaration")
public class TaskRunningInfo {
    private String mTaskId;

    private String mPluginName;

    private int mTaskScene;

    private String mExtraInfo;

    private String mFeatureName;

    /**
     * Delegates to the five-argument constructor with an empty feature name, so getFeatureName
     * returns "" rather than null unless setFeatureName later stores a null.
     */
    public TaskRunningInfo(String taskId, String pluginName, int taskScene, String extraInfo) {
        this(taskId, pluginName, taskScene, extraInfo, "");
    }

    public TaskRunningInfo(String taskId, String pluginName, int taskScene, String extraInfo, String featureName) {
        this.mTaskId = taskId;
        this.mPluginName = pluginName;
        this.mTaskScene = taskScene;
        this.mExtraInfo = extraInfo;
        this.mFeatureName = featureName;
    }

    public String getExtraInfo() {
        return this.mExtraInfo;
    }

    public String getFeatureName() {
        return this.mFeatureName;
    }

    public String getPluginName() {
        return this.mPluginName;
    }

    public String getTaskId() {
        return this.mTaskId;
    }

    public int getTaskScene() {
        return this.mTaskScene;
    }

    public void setExtraInfo(String extraInfo) {
        this.mExtraInfo = extraInfo;
    }

    public void setFeatureName(String featureName) {
        this.mFeatureName = featureName;
    }

    public void setPluginName(String pluginName) {
        this.mPluginName = pluginName;
    }

    public void setTaskId(String taskId) {
        this.mTaskId = taskId;
    }

    public void setTaskScene(int taskScene) {
        this.mTaskScene = taskScene;
    }
}
