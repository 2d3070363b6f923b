/*
 * Password-change request: a code, a password, the phone number and a type string, each set by its
 * own setter with no checks.
 */
package com.brabezo.consignor.bean.request;

public class UpdatePasswordRequestVO {
    private String code;
    private String password;
    private String phone;
    private String type;

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }
}
