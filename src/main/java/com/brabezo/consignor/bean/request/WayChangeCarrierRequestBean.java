/*
 * Names a record id and the carrier's type, id and company name, all as public Strings set
 * directly.
 */
package com.brabezo.consignor.bean.request;

import com.brabezo.consignor.bean.BaseBean;

public class WayChangeCarrierRequestBean extends BaseBean {

    /**
     * 主键id
     */
    public String id;
    /**
     * 承运商类型
     */
    public String carrierType;
    /**
     * 承运商id
     */
    public String carrierId;
    /**
     * 承运公司名称
     */
    public String carrierName;

}
