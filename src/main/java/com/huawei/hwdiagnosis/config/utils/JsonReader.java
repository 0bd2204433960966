/*
 * Loads a JSON configuration as one string, choosing between the copy bundled in the app's assets
 * and a copy under a given directory. getJson asks getInputStream for a stream, then
 * getJsonFromInputStream reads it into text and closes it. getInputStream compares the two copies
 * using getJsonVersion, which reads a numeric version nested inside the document, and opens
 * whichever copy wins.
 */
package com.huawei.hwdiagnosis.config.utils;

import android.content.Context;

import com.huawei.diagnosis.common.StringUtil;
import com.huawei.diagnosis.oal.comm.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is for reading the json data from local device.
 */
public class JsonReader {
    private static final String TAG = "JsonReader";
    private static final String INPUT_ASSETS = "assets";
    private static final String INPUT_DOWNLOAD = "download";
    private static final String ATTRIBUTE_VERSION = "version";
    private static final String ATTRIBUTE_DESCRIPTION = "description";

    /**
     * Used only to reach the app's assets, so it must be non-null before any read.
     */
    private Context mContext;

    /**
     * Constructor for create the instance
     * @param context application context
     */
    public JsonReader(Context context) {
        mContext = context;
    }

    /**
     * This method is to get the inputStream.
     *
     * @param jsonDirPath json file directory
     * @param jsonFileName json file name
     * @return Returns a inputStream containing all file content.
     */
    private InputStream getInputStream(String jsonDirPath, String jsonFileName) {
        InputStream inputStream = null;
        // Either name being empty gives null, which getJson turns into an empty string.
        if (StringUtil.isEmptyString(jsonDirPath) || StringUtil.isEmptyString(jsonFileName)) {
            return null;
        }

        String from = INPUT_ASSETS;
        File jsonFile = new File(jsonDirPath + File.separator + jsonFileName);

        try {
            // The asset is opened first; if no asset of this name exists, the
            // FileNotFoundException leaves the stream null and the downloaded file is never
            // checked.
            inputStream = mContext.getAssets().open(jsonFileName);
            if (jsonFile.exists()) {
                // Each version read opens a fresh stream because getJsonVersion consumes and
                // closes what it is given, so the asset stream opened above stays unread.
                long assetJsonVersion = getJsonVersion(mContext.getAssets().open(jsonFileName));
                long jsonVersion = getJsonVersion(new FileInputStream(jsonFile));
                // Ties go to the downloaded file: asset 3 against download 3 picks the download,
                // and so do two unreadable versions, since both count as 0.
                if (assetJsonVersion <= jsonVersion) {
                    from = INPUT_DOWNLOAD;
                    // The unread asset stream is closed before it is replaced so it is not left
                    // open.
                    inputStream.close();
                    inputStream = new FileInputStream(jsonFile);
                }
            }
            LogUtil.info(TAG, String.format(Locale.ROOT, "get input from %1s:%2s", from, jsonFileName));
        } catch (FileNotFoundException e) {
            LogUtil.error(TAG, "file not found.");
        } catch (IOException e) {
            LogUtil.error(TAG, "read file exception.");
        }
        return inputStream;
    }

    /**
     * This method is to get the file contents.
     *
     * @param jsonDirPath json file directory
     * @param jsonFileName json file name
     * @return Returns a string containing all file content.
     */
    public String getJson(String jsonDirPath, String jsonFileName) {
        InputStream inputStream = getInputStream(jsonDirPath, jsonFileName);
        return getJsonFromInputStream(inputStream);
    }

    /**
     * A null stream gives an empty string. Lines are joined without their line breaks, which JSON
     * parsing tolerates. On a read error the text gathered so far is returned. The given stream is
     * closed before returning, so callers must not reuse it.
     */
    private String getJsonFromInputStream(InputStream inputStream) {
        String json = "";
        try {
            if (inputStream == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            try (
                InputStreamReader input = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                BufferedReader bufReader = new BufferedReader(input)
            ) {
                String line = "";
                while ((line = bufReader.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
                LogUtil.error(TAG, "read file exception.");
            }
            json = sb.toString();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                LogUtil.error(TAG, "close inputStream exception.");
            }
        }
        return json;
    }

    private long getJsonVersion(InputStream inputStream) {
        if (inputStream == null) {
            return 0L;
        }

        long ret = 0L;
        try {
            String json = getJsonFromInputStream(inputStream);
            // The version is nested: the top-level description value is itself JSON text, so a
            // description of {"version":"7"} yields 7. A missing description becomes an empty
            // string, which fails to parse and leaves the result at 0.
            String description = new JSONObject(json).optString(ATTRIBUTE_DESCRIPTION, "");
            ret = Long.parseLong(new JSONObject(description).optString(ATTRIBUTE_VERSION, ""));
        } catch (JSONException e) {
            LogUtil.error(TAG, "parser json exception");
        } catch (NumberFormatException e) {
            LogUtil.error(TAG, "getJsonVersion NumberFormatException");
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                LogUtil.error(TAG, "close inputStream exception.");
            }
        }
        return ret;
    }
}
