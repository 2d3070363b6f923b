/*
 * Carries one loading contact and address as four text fields. Each is read and replaced through
 * its own getter and setter with no checks, and unset fields read as null.
 */
package com.brabezo.consignor.bean.response;

public class ShipperResponseVO {


    /**
     * lodingAddress :
     * lodingContact :
     * lodingDetailAddress :
     * lodingPhone :
     */

    private String lodingAddress;
    private String lodingContact;
    /**
     * Stored apart from lodingAddress and never joined with it here, so a caller that needs the
     * full address must combine the two itself.
     */
    private String lodingDetailAddress;
    private String lodingPhone;

    public String getLodingAddress() {
        return lodingAddress;
    }

    public void setLodingAddress(String lodingAddress) {
        this.lodingAddress = lodingAddress;
    }

    public String getLodingContact() {
        return lodingContact;
    }

    public void setLodingContact(String lodingContact) {
        this.lodingContact = lodingContact;
    }

    public String getLodingDetailAddress() {
        return lodingDetailAddress;
    }

    public void setLodingDetailAddress(String lodingDetailAddress) {
        this.lodingDetailAddress = lodingDetailAddress;
    }

    public String getLodingPhone() {
        return lodingPhone;
    }

    public void setLodingPhone(String lodingPhone) {
        this.lodingPhone = lodingPhone;
    }
}
