// Stands in for Baidu's location SDK client, a location device and service (not served by any registry
// here): it keeps the option, the listeners and the started state, and locates nothing.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Location client.
 */
public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    /**
     * Constructor.
     *
     * @param context the context
     */
    public LocationClient(Context context) {
    }

    /**
     * Records the user's privacy consent.
     *
     * @param agree whether the user agreed
     */
    public static void setAgreePrivacy(boolean agree) {
    }

    /**
     * Sets the location option.
     *
     * @param option the option
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Registers a listener.
     *
     * @param listener the listener
     */
    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * Unregisters a listener.
     *
     * @param listener the listener
     */
    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Whether the client is started.
     *
     * @return true when started
     */
    public boolean isStarted() {
        return started;
    }

    /**
     * Starts locating.
     */
    public void start() {
        started = true;
    }

    /**
     * Stops locating.
     */
    public void stop() {
        started = false;
    }
}
