/*
 * Binds to ConnectionService and forwards server requests to the ServerConnector binder it
 * receives. The shared field mServerConnector is set only in onServiceConnected and cleared by
 * onServiceDisconnected or disconnect. Every request method checks it first, so calls must follow
 * connect and wait until the listener's onConnected fires. Each request wraps the caller's
 * WebConnectCallback in a ConnectorCallback that logs and forwards the response string.
 */
package com.huawei.diagnosis.pluginsdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.huawei.hwdiagnosis.connection.utils.UrlConfigUtils;
import com.huawei.hwdiagnosis.connection.webconnect.ConnectionService;
import com.huawei.hwdiagnosis.connection.webconnect.ConnectionService.ServerConnector;
import com.huawei.hwdiagnosis.connection.webconnect.callback.ConnectorCallback;

import java.util.Map;

public final class WebConnectManager {
    private static final String DEFAULT_TEMP = "N/A";

    private static final String TAG = "WebConnectManager";

    private ConnectListener mConnectListener;

    private Context mContext;

    private ServerConnector mServerConnector;

    /**
     * One connection object is reused for every bind and unbind, so disconnect can release
     * whatever connect bound. The binder is kept only if it is a ServerConnector; any other binder
     * leaves requests disabled.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
            @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.i(TAG, "connected service");
            if (iBinder instanceof ServerConnector) {
                mServerConnector = (ServerConnector) iBinder;
                // Starts the connector with a null base url and port 0; setBaseUrl calls the same
                // init with real values, and each reconnect resets them here.
                mServerConnector.init(null, 0);
            }
            // The listener is told of the connection even when the binder was not a
            // ServerConnector, so onConnected alone does not mean isConnected returns true.
            if (mConnectListener != null) {
                mConnectListener.onConnected();
            }
        }

            @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.i(TAG, "disconnected service");
            // Clearing the connector turns every request method into a silent no-op until the
            // service connects again.
            mServerConnector = null;
            if (mConnectListener != null) {
                mConnectListener.onDisConnected();
            }
        }
    };

    /**
     * With autoConnect false the listener argument is not stored; a later connect call must supply
     * it.
     */
    public WebConnectManager(Context context, boolean autoConnect, ConnectListener connectListener) {
        mContext = context;
        if (autoConnect) {
            connect(connectListener);
        }
    }

    public void connect(ConnectListener connectListener) {
        // Without a context nothing is bound and the listener is not stored, so no callback will
        // ever arrive.
        if (mContext == null) {
            return;
        }
        Log.i(TAG, "initConnector");
        // Each call replaces the previous listener, which then receives no further events.
        mConnectListener = connectListener;
        Intent intent = new Intent(mContext, ConnectionService.class);
        // Binding completes asynchronously, so requests made right after this line still find no
        // connector and return.
        mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    public void connectByApnServer(String url, String data, WebConnectCallback webConnectCallback, boolean isWlanOnly) {
        // When not connected, the request is dropped and the callback is never invoked, so callers
        // get no response and no error.
        if (mServerConnector == null) {
            return;
        }
        mServerConnector.connectByApnServer(url, data, new ConnectorCallback() {
                @Override
            public void onServerResponse(String result) {
                Log.i(TAG, "custom server response");
                // A null callback is allowed; the response is then only logged.
                if (webConnectCallback != null) {
                    webConnectCallback.onServerResponse(result);
                }
            }
        }, isWlanOnly);
    }

    public void connectCustomServer(String url, String data, WebConnectCallback webConnectCallback) {
        if (mServerConnector == null) {
            return;
        }
        // Same drop-if-unconnected and null-callback rules as connectByApnServer, without the
        // WLAN-only flag.
        mServerConnector.connectCustomServer(url, data, new ConnectorCallback() {
                @Override
            public void onServerResponse(String result) {
                Log.i(TAG, "custom server response");
                if (webConnectCallback != null) {
                    webConnectCallback.onServerResponse(result);
                }
            }
        });
    }

    public void connectDefaultServer(String token, String data, WebConnectCallback webConnectCallback) {
        if (mServerConnector == null) {
            return;
        }
        // Token-based request with the same drop-if-unconnected and null-callback handling.
        mServerConnector.connectDefaultServer(token, data, new ConnectorCallback() {
                @Override
            public void onServerResponse(String result) {
                Log.i(TAG, "default server response");
                if (webConnectCallback != null) {
                    webConnectCallback.onServerResponse(result);
                }
            }
        });
    }

    public void connectDefaultServer(String token, Map<String, String> params, String data,
        WebConnectCallback webConnectCallback) {
        if (mServerConnector == null) {
            return;
        }
        // Variant that also passes a parameter map to the connector; the callback handling is
        // identical.
        mServerConnector.connectDefaultServer(token, params, data, new ConnectorCallback() {
                @Override
            public void onServerResponse(String result) {
                Log.i(TAG, "default server response");
                if (webConnectCallback != null) {
                    webConnectCallback.onServerResponse(result);
                }
            }
        });
    }

    public void disconnect() {
        if (mContext == null) {
            return;
        }
        // unbindService throws IllegalArgumentException for a connection that is not bound, so
        // catching it lets disconnect run twice or before any connect.
        try {
            mContext.unbindService(mServiceConnection);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "service unregistered");
        }
        // Cleared here directly; this method does not call the listener's onDisConnected itself.
        mServerConnector = null;
    }

    /**
     * Get url by the given key.
     *
     * @param context context
     * @param key     key parameter
     * @return Url corresponding to the key parameter
     */
    public String getUrlByKey(Context context, String key) {
        // Uses the context passed in, not the one given to the constructor, and needs no service
        // connection.
        return UrlConfigUtils.getUrlFromAssetsByKey(context, key);
    }

    @Deprecated
    public String getTemperature() {
        // Always returns "N/A", whatever the connection state.
        return DEFAULT_TEMP;
    }

    public boolean isConnected() {
        // True from a ServerConnector binder arriving until disconnect or service loss.
        return mServerConnector != null;
    }

    public void setBaseUrl(String baseUrl, int port) {
        // Ignored while not connected, and overwritten by init(null, 0) on each reconnect, so it
        // must be called again after every onConnected.
        if (mServerConnector != null) {
            mServerConnector.init(baseUrl, port);
        }
    }

    /**
     * Both methods are invoked from the ServiceConnection callbacks above.
     */
    public interface ConnectListener {
        void onConnected();

        void onDisConnected();
    }
}
