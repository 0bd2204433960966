// Stands in for Baidu's location SDK option (not served by any registry here): it keeps what is set.
package com.baidu.location;

/**
 * Options of a location client.
 */
public class LocationClientOption {
    private LocationMode locationMode;
    private String coorType;
    private int scanSpan;
    private boolean isNeedAddress;
    private boolean isNeedLocationDescribe;
    private boolean isNeedDeviceDirect;
    private boolean isLocationNotify;
    private boolean isIgnoreKillProcess;
    private boolean isNeedLocationPoiList;
    private boolean isIgnoreCacheException;
    private boolean isOpenGps;
    private boolean isNeedAltitude;

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        this.isNeedLocationDescribe = isNeedLocationDescribe;
    }

    public void setNeedDeviceDirect(boolean isNeedDeviceDirect) {
        this.isNeedDeviceDirect = isNeedDeviceDirect;
    }

    public void setLocationNotify(boolean isLocationNotify) {
        this.isLocationNotify = isLocationNotify;
    }

    public void setIgnoreKillProcess(boolean isIgnoreKillProcess) {
        this.isIgnoreKillProcess = isIgnoreKillProcess;
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
        this.isNeedLocationPoiList = isNeedLocationPoiList;
    }

    public void SetIgnoreCacheException(boolean isIgnoreCacheException) {
        this.isIgnoreCacheException = isIgnoreCacheException;
    }

    public void setOpenGps(boolean isOpenGps) {
        this.isOpenGps = isOpenGps;
    }

    public void setIsNeedAltitude(boolean isNeedAltitude) {
        this.isNeedAltitude = isNeedAltitude;
    }

    @Override
    public String toString() {
        return "LocationClientOption{mode=" + locationMode + ", coorType=" + coorType + ", scanSpan=" + scanSpan
                + ", needAddress=" + isNeedAddress + ", needLocationDescribe=" + isNeedLocationDescribe
                + ", needDeviceDirect=" + isNeedDeviceDirect + ", locationNotify=" + isLocationNotify
                + ", ignoreKillProcess=" + isIgnoreKillProcess + ", needLocationPoiList=" + isNeedLocationPoiList
                + ", ignoreCacheException=" + isIgnoreCacheException + ", openGps=" + isOpenGps
                + ", needAltitude=" + isNeedAltitude + '}';
    }

    /**
     * How the client locates.
     */
    public enum LocationMode {
        /**
         * This stub has only the high-accuracy mode, while Baidu's SDK also defines battery-saving
         * and device-sensor modes.
         */
        Hight_Accuracy
    }
}
