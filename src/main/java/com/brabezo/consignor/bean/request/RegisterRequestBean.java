/*
 * Carries registration input as public fields: a phone used when sending the code, then the
 * password, verification password and verification code.
 */
package com.brabezo.consignor.bean.request;

import com.brabezo.consignor.bean.BaseBean;

public class RegisterRequestBean extends BaseBean {
    //发送验证码时所需字段
    public String phone;
    //注册界面字段
    public String password;
    public String verificationPassword;
    public String verificationCode;
}
