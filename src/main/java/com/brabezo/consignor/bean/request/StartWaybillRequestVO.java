/*
 * Carries the waybill number and loading count for starting a waybill, both as Strings that stay
 * null until set and are stored without parsing or checks.
 */
package com.brabezo.consignor.bean.request;

public class StartWaybillRequestVO {


    /**
     * loadingCount : string
     * waybillNo : 10006511
     */

    private String loadingCount;
    private String waybillNo;

    public String getLoadingCount() {
        return loadingCount;
    }

    public void setLoadingCount(String loadingCount) {
        this.loadingCount = loadingCount;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
