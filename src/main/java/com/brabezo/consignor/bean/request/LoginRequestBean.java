/*
 * Carries a login name, password and identifying code as public fields that callers set directly.
 */
package com.brabezo.consignor.bean.request;

import com.brabezo.consignor.bean.BaseBean;

public class LoginRequestBean extends BaseBean {
    public String loginName;
    public String password;
    public String identifyingCode;
}
