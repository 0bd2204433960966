package com.huawei.hwdiagnosis.connection.webconnect.callback;

/**
 * Receives the answer of a request sent through ConnectionService.ServerConnector.
 */
public interface ConnectorCallback {
    /**
     * Called once per request.
     *
     * @param result the response body, or null when the request failed or was not sent
     */
    void onServerResponse(String result);
}
