/*
 * Holds only the loading contact name and phone, as two private Strings whose getters and setters
 * store and return values unchanged.
 */
package com.brabezo.consignor.bean.request;

public class ShipperRequestVO {

    /**
     * lodingContact : string
     * lodingPhone : string
     */

    private String lodingContact;
    private String lodingPhone;

    public String getLodingContact() {
        return lodingContact;
    }

    public void setLodingContact(String lodingContact) {
        this.lodingContact = lodingContact;
    }

    public String getLodingPhone() {
        return lodingPhone;
    }

    public void setLodingPhone(String lodingPhone) {
        this.lodingPhone = lodingPhone;
    }
}
