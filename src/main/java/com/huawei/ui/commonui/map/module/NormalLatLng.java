/*
 * Represents a geographic coordinate whose latitude and longitude are fixed at construction:
 * longitude is wrapped into [-180, 180), latitude is clamped to [-90, 90], and both are rounded to
 * six decimals by format. The remaining fields (coordinate type, sport type, end time, radius,
 * timestamp, floor flag) are mutable extras that equals, hashCode and clone all ignore. Two points
 * with the same rounded position therefore behave as the same key in hash-based collections.
 */
package com.huawei.ui.commonui.map.module;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import unnamed.LogUtil;
import unnamed.NumberUtil;

/**
 * 经纬度坐标
 *
 */
public final class NormalLatLng implements Cloneable {
    private static final String TAG = "NormalLatLng";
    /**
     * 最小纬度
     */
    private static final double MIN_LATITUDE = -90;
    /**
     * 最大纬度
     */
    private static final double MAX_LATITUDE = 90;
    /**
     * 最小经度
     */
    private static final double MIN_LONGITUDE = -180;
    /**
     * 最大经度
     */
    private static final double MAX_LONGITUDE = 180;
    /**
     * 经度的取值范围
     */
    private static final double LON_FORMATTER = MAX_LONGITUDE - MIN_LONGITUDE;

    /**
     * 规范成小数点后6位
     */
    private static final String FORMAT_PATTERN = "0.000000";

    private int coordinate = -1;
    private int sportType = 0;
    private String endTime;
    private int radius;
    private long timestamp;
    private final double longitude;
    private final double latitude;
    private boolean isFloorLocation;

    public NormalLatLng(double latitude, double longitude) {
        if (longitude >= MIN_LONGITUDE && longitude < MAX_LONGITUDE) {
            this.longitude = format(longitude);
        } else {
            // Out-of-range longitudes wrap around; the extra + LON_FORMATTER makes Java's
            // sign-keeping % non-negative. For 190: (10 % 360 + 360) % 360 = 10, minus 180 gives
            // -170. For -190: -370 % 360 = -10, then 350, giving 170. Exactly 180 becomes -180.
            this.longitude = format(
                    (((longitude - MAX_LONGITUDE) % LON_FORMATTER + LON_FORMATTER) % LON_FORMATTER)
                            + MIN_LONGITUDE);
        }
        // Latitude is clamped, not wrapped: 95 becomes 90 and -100 becomes -90.
        this.latitude = format(Math.max(MIN_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
    }

    private static double format(double value) {
        // English symbols force a dot as the decimal separator whatever the default locale, so the
        // text can be parsed back; if parsing still fails the coordinate becomes 0.0.
        DecimalFormat decimalFormat = new DecimalFormat(FORMAT_PATTERN,
                new DecimalFormatSymbols(Locale.ENGLISH));
        try {
            return NumberUtil.parseDouble(decimalFormat.format(value));
        } catch (NumberFormatException e) {
            LogUtil.error(TAG, "format NumberFormatException");
            return 0.0;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Only latitude and longitude count. Timestamp, radius and the other fields are ignored.
        if (!(other instanceof NormalLatLng)) {
            return false;
        }
        NormalLatLng another = (NormalLatLng) other;
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(another.latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(another.longitude);
    }

    public int getCoordinate() {
        return coordinate;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }

    public int getSportType() {
        return sportType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int hashCode() {
        long latitudeBits = Double.doubleToLongBits(latitude);
        long longitudeBits = Double.doubleToLongBits(longitude);
        // Combines the folded 64-bit patterns of the two stored values, the same ones equals
        // compares, so equal points share a hash.
        return ((((int) (latitudeBits ^ (latitudeBits >>> 32))) + 31) * 31)
                + ((int) ((longitudeBits >>> 32) ^ longitudeBits));
    }

    public boolean isFloorLocation() {
        return isFloorLocation;
    }

    public void setCoordinate(int coordinate) {
        this.coordinate = coordinate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFloorLocation(boolean isFloorLocation) {
        this.isFloorLocation = isFloorLocation;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public NormalLatLng clone() {
        // The copy is rebuilt from the already normalized coordinates, but every extra field
        // returns to its default: coordinate -1, sportType 0, zero radius and timestamp, null end
        // time and a false floor flag.
        return new NormalLatLng(latitude, longitude);
    }
}
