package com.huawei.diagnosis.pluginsdk;

/**
 * Receives the answer of a request sent through WebConnectManager.
 */
public interface WebConnectCallback {
    /**
     * Called once per request.
     *
     * @param result the response body, or null when the request failed or was not sent
     */
    void onServerResponse(String result);
}
