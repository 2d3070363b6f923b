/*
 * Carries public fields for changing a phone number or password: the old and new phone numbers
 * with their verification codes, the old and new passwords, and one further verification field.
 */
package com.brabezo.consignor.bean.request;

import com.brabezo.consignor.bean.BaseBean;

public class ChangePhoneBean extends BaseBean {
    //新手机号
    public String phone;
    //手机验证码
    public String verificationCode;
    //验证码
    public String verificationPassword;
    //旧密码
    public String oldPassword;
    //新密码
    public String password;
    //旧手机号
    public String phoneOld;
    public String verificationCodeOld;


}
