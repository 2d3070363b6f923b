/*
 * Describes an empty-vehicle route as a departure and a destination province, city and county,
 * each a private String behind plain accessors. The field comments say the county levels may be
 * empty. Nothing in the class checks or fills any field, so validation is left to the callers.
 */
package com.brabezo.consignor.bean.request;

public class EmptyInforRequestVO {

    /**
     * 出发市
     */
    private String fromPlaceCity;

    /**
     * 出发区，可以为空
     */
    private String fromPlaceCounty;

    /**
     * 出发省
     */
    private String fromPlaceProvince;

    /**
     * 目的市
     */
    private String toPlaceCity;

    /**
     * 目的区，可以为空
     */
    private String toPlaceCounty;

    /**
     * 目的省
     */
    private String toPlaceProvince;

    public String getFromPlaceCity() {
        return fromPlaceCity;
    }

    public void setFromPlaceCity(String fromPlaceCity) {
        this.fromPlaceCity = fromPlaceCity;
    }

    public String getFromPlaceProvince() {
        return fromPlaceProvince;
    }

    public void setFromPlaceProvince(String fromPlaceProvince) {
        this.fromPlaceProvince = fromPlaceProvince;
    }

    public String getToPlaceCity() {
        return toPlaceCity;
    }

    public void setToPlaceCity(String toPlaceCity) {
        this.toPlaceCity = toPlaceCity;
    }

    public String getToPlaceProvince() {
        return toPlaceProvince;
    }

    public void setToPlaceProvince(String toPlaceProvince) {
        this.toPlaceProvince = toPlaceProvince;
    }

    /**
     * Both county getters can return null when the optional county was not given, so callers must
     * handle a missing value.
     */
    public String getFromPlaceCounty() {
        return fromPlaceCounty;
    }

    public void setFromPlaceCounty(String fromPlaceCounty) {
        this.fromPlaceCounty = fromPlaceCounty;
    }

    public String getToPlaceCounty() {
        return toPlaceCounty;
    }

    public void setToPlaceCounty(String toPlaceCounty) {
        this.toPlaceCounty = toPlaceCounty;
    }
}
