package com.huawei.hwdiagnosis.connection.webconnect;

import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Binder;
import android.os.IBinder;

import com.huawei.diagnosis.oal.comm.LogUtil;
import com.huawei.hwdiagnosis.connection.utils.UrlConfigUtils;
import com.huawei.hwdiagnosis.connection.webconnect.callback.ConnectorCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Bound service that sends diagnosis data to servers. Its binder, ServerConnector, POSTs the data
 * on a new thread and answers the callback once: with the response body, or with null when the
 * request fails (bad URL, no connection, an HTTP status of 400 or more, an I/O error or timeout)
 * or when a WLAN-only request finds no Wi-Fi and is not sent.
 */
public class ConnectionService extends Service {
    private static final String TAG = "ConnectionService";

    private static final String HEADER_TOKEN = "token";

    private static final int TIMEOUT_MS = 10000;

    private static final int BUFFER_SIZE = 4096;

    private static final String UTF_8 = "UTF-8";

    private final ServerConnector mServerConnector = new ServerConnector();

    @Override
    public IBinder onBind(Intent intent) {
        return mServerConnector;
    }

    /**
     * Binder handed to the clients of the service.
     */
    public class ServerConnector extends Binder {
        private volatile String mBaseUrl;

        /**
         * Sets the default server.
         *
         * @param baseUrl URL of the server; null goes back to the default server of the URL config
         * @param port    port replacing the URL's own, when above 0
         */
        public void init(String baseUrl, int port) {
            String url = baseUrl;
            if (url == null) {
                url = UrlConfigUtils.getUrlFromAssetsByKey(ConnectionService.this, UrlConfigUtils.KEY_DEFAULT_SERVER);
            }
            if (port > 0) {
                try {
                    URL parsed = new URL(url);
                    url = new URL(parsed.getProtocol(), parsed.getHost(), port, parsed.getFile()).toString();
                } catch (IOException e) {
                    LogUtil.error(TAG, "bad base url");
                }
            }
            mBaseUrl = url;
        }

        /**
         * Sends data to the default server.
         *
         * @param token    sent in the "token" header
         * @param data     request body
         * @param callback answered once
         */
        public void connectDefaultServer(String token, String data, ConnectorCallback callback) {
            connectDefaultServer(token, null, data, callback);
        }

        /**
         * Sends data to the default server.
         *
         * @param token    sent in the "token" header
         * @param params   query parameters, may be null
         * @param data     request body
         * @param callback answered once
         */
        public void connectDefaultServer(String token, Map<String, String> params, String data,
            ConnectorCallback callback) {
            post(mBaseUrl, params, token, data, callback);
        }

        /**
         * Sends data to a given URL.
         *
         * @param url      server URL
         * @param data     request body
         * @param callback answered once
         */
        public void connectCustomServer(String url, String data, ConnectorCallback callback) {
            post(url, null, null, data, callback);
        }

        /**
         * Sends data to a given URL; with isWlanOnly only while the active network is Wi-Fi.
         *
         * @param url        server URL
         * @param data       request body
         * @param callback   answered once, with null when not sent
         * @param isWlanOnly whether to send only on Wi-Fi
         */
        public void connectByApnServer(String url, String data, ConnectorCallback callback, boolean isWlanOnly) {
            if (isWlanOnly && !isWifiActive()) {
                LogUtil.info(TAG, "not on wlan, request not sent");
                callback.onServerResponse(null);
                return;
            }
            post(url, null, null, data, callback);
        }

        private boolean isWifiActive() {
            ConnectivityManager manager = getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        }

        private void post(String url, Map<String, String> params, String token, String data,
            ConnectorCallback callback) {
            new Thread(() -> callback.onServerResponse(send(url, params, token, data)), TAG).start();
        }

        private String send(String url, Map<String, String> params, String token, String data) {
            HttpURLConnection connection = null;
            try {
                StringBuilder fullUrl = new StringBuilder(String.valueOf(url));
                if (params != null) {
                    char separator = fullUrl.indexOf("?") < 0 ? '?' : '&';
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        fullUrl.append(separator).append(URLEncoder.encode(param.getKey(), UTF_8))
                            .append('=').append(URLEncoder.encode(param.getValue(), UTF_8));
                        separator = '&';
                    }
                }
                connection = (HttpURLConnection) new URL(fullUrl.toString()).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
                if (token != null) {
                    connection.setRequestProperty(HEADER_TOKEN, token);
                }
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data == null ? new byte[0] : data.getBytes(UTF_8));
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[BUFFER_SIZE];
                    for (int count = in.read(buffer); count != -1; count = in.read(buffer)) {
                        body.write(buffer, 0, count);
                    }
                    return body.toString(UTF_8);
                }
            } catch (IOException e) {
                LogUtil.error(TAG, "request failed: " + e.getClass().getSimpleName());
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
