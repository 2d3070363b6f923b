/*
 * Carrier entry kept in public fields that callers read and write directly, with no accessors;
 * only isChecked is given an explicit initial value, false.
 */
package com.brabezo.consignor.bean.response;

import com.brabezo.consignor.bean.BaseInfo;

/**
 * @ClassName MyCarrierBean
 * @Description 我的承运商
 */
public class MyCarrierBean extends BaseInfo {

    public String carrierId;
    public String carrierName;

    public int isFollow;

    public boolean isChecked = false;
    public String cellPhone;
    public String dealNum;
    public String dealSum;
    public String overallScore;
    public String photoUrl;
}
