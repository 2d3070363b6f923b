/*
 * Sign-off data for one waybill: address, latitude and longitude, and the signed weight, all kept
 * as text.
 */
package com.brabezo.consignor.bean.request;

public class SignRequestVO {
    private String waybillNo;
    private String address;
    /**
     * Coordinates are strings, so the caller formats them; nothing here checks range or format.
     */
    private String latitude;
    private String longitude;
    private String signWeight;

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSignWeight(String signWeight) {
        this.signWeight = signWeight;
    }
}
