package com.huawei.hwdiagnosis.distributedcomm.beans;

import android.text.TextUtils;

import com.huawei.diagnosis.oal.comm.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class provide common and simple function for this module.
 */
public class CommonUtils {
    /**
     * default string value.
     */
    public static final String EMPTY_STRING = "";

    /**
     * default HashMap capacity.
     */
    public static final int DEFAULT_MAP_CAPACITY = 16;

    private static final String TAG = "CommonUtils";

    private static final int DEFAULT_SHOW_LENGTH = 6;

    private static final String MASK_STRING = "**********";

    private CommonUtils() { }

    /**
     * parse json to Map object.
     * @param json input json string
     * @return element is object Map
     */
    public static Map<String, Object> getMapFromJson(String json) {
        // Invalid JSON gives an empty, immutable map rather than null.
        JSONObject object;
        try {
            object = new JSONObject(json);
            return parseJsonValue(object);
        } catch (JSONException e) {
            LogUtil.error(TAG, "getMapFromJson: parse json error.");
            return Collections.emptyMap();
        }
    }

    /**
     * get a message-data field from input message
     *
     * @param message input mas json string
     * @return message data string.
     */
    public static String getMessageData(String message) {
        JSONObject object = null;
        try {
            object = new JSONObject(message);
            // A missing message_data field also gives an empty string.
            return object.optString(Constant.MESSAGE_DATA);
        } catch (JSONException e) {
            LogUtil.error(TAG, "getMessageData: parse json error.");
            return CommonUtils.EMPTY_STRING;
        }
    }

    /**
     * get mask string with star "*". only show first 6 char of the string.
     * @param inputStr input check string
     * @return masked string.
     */
    public static String getMaskString(String inputStr) {
        // Keeps at most the first six characters and adds a fixed ten-star mask, so the output
        // does not show the input length. Example: "abcdefgh" gives "abcdef**********" and "abc"
        // gives "abc**********". Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(inputStr)) {
            return inputStr;
        }
        String realStr = inputStr.substring(0, Math.min(inputStr.length(), DEFAULT_SHOW_LENGTH));
        return realStr + MASK_STRING;
    }

    /**
     * Only object elements are kept and other values are dropped, so [1, {"a":2}] gives a list
     * with one map.
     */
    private static List<Map<String, Object>> parseJsonArray(JSONArray jsonArray) throws JSONException {
        List<Map<String, Object>> list = new ArrayList<>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.optJSONObject(i);
            if (object != null) {
                Map<String, Object> item = parseJsonValue(object);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Nested objects become maps and arrays become lists of maps, recursively. Other values,
     * including JSONObject.NULL, are stored unchanged.
     */
    private static Map<String, Object> parseJsonValue(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>(DEFAULT_MAP_CAPACITY);
        // json object only has string keys.
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = object.opt(key);
            if (value instanceof JSONArray) {
                map.put(key, parseJsonArray((JSONArray) value));
            } else if (value instanceof JSONObject) {
                map.put(key, parseJsonValue((JSONObject) value));
            } else {
                map.put(key, value);
            }
            LogUtil.info(TAG, "parseJsonValue: put key = " + key + " value = " + getMaskString(String.valueOf(value)));
        }
        return map;
    }
}
