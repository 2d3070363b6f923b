/*
 * Login result: token, user id, an int type, name, phone, consignorNo, userGroupCode and
 * headPortrait, all read-only. consignorNo and userGroupCode share their names with the filters in
 * ContacterSendListRequestVO and ContacterListRequestVO.
 */
package com.brabezo.consignor.bean.response;

public class LoginResponseVO {
    private String token;
    private String id;
    private int type;
    private String name;
    private String phone;
    private String consignorNo;
    private String userGroupCode;
    private String headPortrait;

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getConsignorNo() {
        return consignorNo;
    }

    public String getUserGroupCode() {
        return userGroupCode;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }
}
