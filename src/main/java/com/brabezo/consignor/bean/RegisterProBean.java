/*
 * Carries the registration agreement text and the order-taking instructions on top of the BaseInfo
 * fields.
 */
package com.brabezo.consignor.bean;

public class RegisterProBean extends BaseInfo {

    // 注册协议
    public String registrationAgreement;
    // 接单说明
    public String receivingInstructions;
}
