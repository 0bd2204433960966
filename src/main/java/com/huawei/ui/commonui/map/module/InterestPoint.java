/*
 * Holds one point of interest found on a map: its name, address, city, coordinates, phone number,
 * postcode and two integer kinds. Each is set and read through plain accessors with no checks.
 * Only toString does more, masking the personal text fields so an instance can be logged.
 */
package com.huawei.ui.commonui.map.module;

import unnamed.SensitiveDataUtil;

/**
 * 兴趣点
 *
 */
public final class InterestPoint {
    private static final String TAG = "InterestPoint";
    private String name;
    private String address;
    private String city;
    private NormalLatLng location;
    private String phoneNum;
    private String postCode;
    private int type;
    /**
     * type and showType are separate plain ints; toString prints type but not showType.
     */
    private int showType;

    public InterestPoint() {
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public NormalLatLng getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPostCode() {
        return postCode;
    }

    public int getShowType() {
        return showType;
    }

    public int getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLocation(NormalLatLng location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Name, address and city go through SensitiveDataUtil.maskText and the phone number
        // through maskPhoneNumber; postCode and type are printed as stored, while location and
        // showType are left out.
        return "InterestPoint{" + "name='" + SensitiveDataUtil.maskText(name) + '\'' + ", address='" + SensitiveDataUtil.maskText(
                address) + '\'' + ", city='" + SensitiveDataUtil.maskText(city) + '\'' + ", phoneNum='" + SensitiveDataUtil.maskPhoneNumber(
                phoneNum) + '\'' + ", postCode='" + postCode + '\'' + ", type=" + type + '}';
    }
}
