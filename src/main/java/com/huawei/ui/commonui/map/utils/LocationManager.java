/*
 * Wraps a Baidu LocationClient. The constructor creates it with a default option set; callers then
 * register listeners, start and stop location updates, and can swap the settings with setOption.
 * If the context is null or creation throws, locationClient stays null and every method becomes a
 * no-op, with registerListener reporting false. Start and stop synchronize on a single static LOCK
 * shared by all instances.
 */
package com.huawei.ui.commonui.map.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import unnamed.LogUtil;

/**
 * 定位管理
 *
 */
public final class LocationManager {
    /**
     * Static, so one instance starting while another stops still serializes on the same monitor.
     */
    public static final Object LOCK = new Object();
    private static final String TAG = "LocationManager";
    public LocationClientOption locationOption;
    public LocationClient locationClient;

    public LocationManager(Context context) {
        locationClient = null;
        if (context != null) {
            try {
                LocationClient.setAgreePrivacy(true);
                locationClient = new LocationClient(context);
                // Any exception from the SDK here is logged and swallowed, leaving locationClient
                // null.
                locationClient.setLocOption(createDefaultOption());
            } catch (Exception e) {
                LogUtil.error(TAG, "init locationClient error.");
            }
        } else {
            LogUtil.warn(TAG, "LocationManager() context is null");
        }
    }

    /**
     * 创建默认定位参数
     *
     * @return option
     */
    public LocationClientOption createDefaultOption() {
        // Builds the option only once and caches it in locationOption, so later calls return the
        // same object and changes to it affect whatever already holds it.
        if (locationOption == null) {
            locationOption = new LocationClientOption();
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // Results are requested in the gcj02 coordinate system, with a scan span of 3000,
            // addresses, location descriptions and nearby POI lists, GPS on, and no direction or
            // altitude.
            locationOption.setCoorType("gcj02");
            locationOption.setScanSpan(3000);
            locationOption.setIsNeedAddress(true);
            locationOption.setIsNeedLocationDescribe(true);
            locationOption.setNeedDeviceDirect(false);
            locationOption.setLocationNotify(false);
            locationOption.setIgnoreKillProcess(true);
            locationOption.setIsNeedLocationDescribe(true);
            locationOption.setIsNeedLocationPoiList(true);
            locationOption.SetIgnoreCacheException(false);
            locationOption.setOpenGps(true);
            locationOption.setIsNeedAltitude(false);
        }
        return locationOption;
    }

    /**
     * 注册监听
     *
     * @param listener 监听
     * @return true成功 false失败
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null || locationClient == null) {
            return false;
        }
        locationClient.registerLocationListener(listener);
        return true;
    }

    public void setOption(LocationClientOption option) {
        if (option != null && locationClient != null) {
            // A running client is stopped before the new option is applied and is not restarted;
            // call startLocation afterwards to resume.
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
            this.locationClient.setLocOption(option);
        }
    }

    /**
     * 启动
     */
    public void startLocation() {
        synchronized (LOCK) {
            if (locationClient != null && !locationClient.isStarted()) {
                locationClient.start();
            }
        }
    }

    /**
     * 停止
     */
    public void stopLocation() {
        synchronized (LOCK) {
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stop();
            }
        }
    }

    /**
     * 注销监听
     *
     * @param listener 监听接口
     */
    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null && locationClient != null) {
            locationClient.unRegisterLocationListener(listener);
        }
    }
}
