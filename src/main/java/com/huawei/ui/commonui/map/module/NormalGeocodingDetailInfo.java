/*
 * Carries the result of turning a coordinate back into an address: the queried point, the
 * administrative levels from province down to street number, a numeric city code, a free-text
 * description and a flag code. It is a plain mutable bean filled through setters and read by
 * getters, with a toString for logging.
 */
package com.huawei.ui.commonui.map.module;

/**
 * 坐标反查地址的返回值
 *
 */
public class NormalGeocodingDetailInfo {
    /**
     * Starts as null; unlike the text fields it has no default value.
     */
    private NormalLatLng location;

    /**
     * Every text field starts as an empty string, so its getter returns a non-null value until a
     * setter stores null.
     */
    private String province = "";

    private String city = "";

    /**
     * Defaults to 0 when no code has been set.
     */
    private int cityCode;

    private String district = "";

    private String address = "";

    private String street = "";

    private String streetNumber = "";

    private String descriptionInfo = "";

    private String flagCode = "";

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public int getCityCode() {
        return cityCode;
    }

    public String getDescriptionInfo() {
        return descriptionInfo;
    }

    public String getDistrict() {
        return district;
    }

    public String getFlagCode() {
        return flagCode;
    }

    public NormalLatLng getLocation() {
        return location;
    }

    public String getProvince() {
        return province;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setDescriptionInfo(String descriptionInfo) {
        this.descriptionInfo = descriptionInfo;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFlagCode(String flagCode) {
        this.flagCode = flagCode;
    }

    public void setLocation(NormalLatLng location) {
        this.location = location;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    @Override
    public String toString() {
        // Prints every field unmasked; location is appended through NormalLatLng's toString, which
        // that class does not override, so it shows the Object form rather than the coordinates.
        return "NormalGeocodingDetailInfo{" + "location=" + location + ", province='" + province
                + '\'' + ", city='" + city + '\'' + ", cityCode=" + cityCode + ", district='"
                + district + '\'' + ", address='" + address + '\'' + ", street='" + street + '\''
                + ", streetNumber='" + streetNumber + '\'' + ", descriptionInfo='"
                + descriptionInfo + '\'' + ", flagCode='" + flagCode + "'}";
    }
}
