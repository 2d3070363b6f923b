/*
 * Carries consignor certification data as public fields: a cell phone used when sending the
 * verification code, then the company's basic information, legal person fields and business
 * license data.
 */
package com.brabezo.consignor.bean.request;

import com.brabezo.consignor.bean.BaseBean;

public class ConsignorCertificationRequestBean extends BaseBean {
    //发送验证码时所需字段
    public String cellPhone;
    //填写基本信息字段
    public String consignorName;
    public String officeAddress;
    public String legalPerson;
    public String legalPersonId;
    public String legalPersonIdOpposite;
    public String legalPersonIdFrontage;
    public String businessLicense;
    public String businessLicenseNo;
    public String companyLogo;
    public String companyName;
    public String companyAbbreviation;
}
