/*
 * Describes one fault: its level, the fault description id and content, the repair suggestion id
 * and content, the extra parameters of each, and the repairs tried for it. The three lists start
 * empty. Each setter swaps in the caller's list object, so later changes to that list also change
 * this item.
 */
package com.huawei.diagnosis.pluginsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * One fault and its repair suggestion of a test item, filled by XmlResultParser.
 */
public class ResultItem {
    /**
     * Zero until setLevel runs, and no range is enforced.
     */
    private int mLevel;

    private String mFaultDescriptionId;

    private String mFaultContent;

    /**
     * The getter returns this list itself, so callers may add parameters in place instead of
     * calling the setter.
     */
    private List<String> mFaultDescriptionExtraParam = new ArrayList<>();

    private String mRepairSuggestionId;

    private String mRepairSuggestionContent;

    private List<String> mRepairSuggestionExtraParam = new ArrayList<>();

    /**
     * Starts empty. setRepairItems may replace it with null, after which getRepairItems returns
     * null.
     */
    private List<RepairItem> mRepairItems = new ArrayList<>();

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public String getFaultDescriptionId() {
        return mFaultDescriptionId;
    }

    public void setFaultDescriptionId(String faultDescriptionId) {
        mFaultDescriptionId = faultDescriptionId;
    }

    public String getFaultContent() {
        return mFaultContent;
    }

    public void setFaultContent(String faultContent) {
        mFaultContent = faultContent;
    }

    public List<String> getFaultDescriptionExtraParam() {
        return mFaultDescriptionExtraParam;
    }

    public void setFaultDescriptionExtraParam(List<String> faultDescriptionExtraParam) {
        mFaultDescriptionExtraParam = faultDescriptionExtraParam;
    }

    public String getRepairSuggestionId() {
        return mRepairSuggestionId;
    }

    public void setRepairSuggestionId(String repairSuggestionId) {
        mRepairSuggestionId = repairSuggestionId;
    }

    public String getRepairSuggestionContent() {
        return mRepairSuggestionContent;
    }

    public void setRepairSuggestionContent(String repairSuggestionContent) {
        mRepairSuggestionContent = repairSuggestionContent;
    }

    public List<String> getRepairSuggestionExtraParam() {
        return mRepairSuggestionExtraParam;
    }

    public void setRepairSuggestionExtraParam(List<String> repairSuggestionExtraParam) {
        mRepairSuggestionExtraParam = repairSuggestionExtraParam;
    }

    public List<RepairItem> getRepairItems() {
        return mRepairItems;
    }

    public void setRepairItems(List<RepairItem> repairItems) {
        mRepairItems = repairItems;
    }
}
