/*
 * Request body with a phone number as its only field, set through its one setter.
 */
package com.brabezo.consignor.bean.request;

public class AddCarrierRequestVO {
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
