/*
 * Carries a request to tear up a waybill: the waybill number, the reason and the defaulting party,
 * each a private String behind a plain getter and setter and null until set.
 */
package com.brabezo.consignor.bean.request;

/**
 *  Description:撕毁运单请求
 */
public class CacelWaybillRequestVO {

    /**
     * 撕毁原因
     */
    private String breakReason;

    /**
     * 违约方
     */
    private String defaultingParty;

    /**
     * 运单编号
     */
    private String waybillNo;

    public String getBreakReason() {
        return breakReason;
    }

    public void setBreakReason(String breakReason) {
        this.breakReason = breakReason;
    }

    public String getDefaultingParty() {
        return defaultingParty;
    }

    public void setDefaultingParty(String defaultingParty) {
        this.defaultingParty = defaultingParty;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
