/*
 * Carries an actual shipper's name and phone number as two private Strings behind plain getters
 * and setters; both stay null until their setters are called.
 */
package com.brabezo.consignor.bean.request;

public class ActualShipperRequestVO {

    private String actualShipper;

    private String actualShipperPhone;

    public String getActualShipper() {
        return actualShipper;
    }

    public void setActualShipper(String actualShipper) {
        this.actualShipper = actualShipper;
    }

    public String getActualShipperPhone() {
        return actualShipperPhone;
    }

    public void setActualShipperPhone(String actualShipperPhone) {
        this.actualShipperPhone = actualShipperPhone;
    }
}
