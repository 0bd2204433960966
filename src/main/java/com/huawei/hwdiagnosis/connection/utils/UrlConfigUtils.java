package com.huawei.hwdiagnosis.connection.utils;

import android.content.Context;

import com.huawei.diagnosis.oal.comm.LogUtil;
import com.huawei.hwdiagnosis.config.utils.JsonReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads server URLs from the app's URL config, a JSON object of keys to URLs in the assets.
 */
public final class UrlConfigUtils {
    /**
     * Key of the default server's URL.
     */
    public static final String KEY_DEFAULT_SERVER = "defaultServer";

    private static final String TAG = "UrlConfigUtils";

    private static final String URL_CONFIG_FILE = "url_config.json";

    private UrlConfigUtils() {
    }

    /**
     * Gets the URL stored under a key. A downloaded copy of the config in the app's files folder
     * is used instead of the asset when its version is not older (see JsonReader).
     *
     * @param context context
     * @param key     key of the URL
     * @return the URL, or "" when the key or the config is missing
     */
    public static String getUrlFromAssetsByKey(Context context, String key) {
        String json = new JsonReader(context).getJson(context.getFilesDir().getPath(), URL_CONFIG_FILE);
        try {
            return new JSONObject(json).optString(key, "");
        } catch (JSONException e) {
            LogUtil.error(TAG, "url config is not json");
            return "";
        }
    }
}
