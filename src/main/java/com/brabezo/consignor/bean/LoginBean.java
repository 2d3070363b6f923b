/*
 * Holds the logged-in consignor's account and company details, including the session token,
 * together with the code and message inherited from BaseInfo. BaseInfo is already Serializable, so
 * the whole bean can travel in Intent extras.
 */
package com.brabezo.consignor.bean;

import java.io.Serializable;

/**
 * 登录信息
 */
public class LoginBean extends BaseInfo implements Serializable {
    public String consignorNo;
    public String token;
    public String id;
    public String startTime;
    public String companyName;
    public String legalPerson;
    public String legalPersonId;
    public String legalPersonIdFrontage;
    public String legalPersonIdOpposite;
    public String businessLicenseNo;
    public String businessLicense;
    public String endTime;
    public String createTime;
    /**
     * This field hides BaseInfo.remark; transient, so that Gson binds "remark" to BaseInfo.remark alone.
     */
    public transient String remark;
    public String officeAddress;
    public String cellPhone;
    public String consignorName;
    public int consignorType;
    public String companyLogo;
    public String companyAbbreviation;
    public int status;
    public int transactionCount;
    public String authenticationMsg;
    /**
     * score is a float and the counters are ints, so absent values read as 0.
     */
    public float score;
}
