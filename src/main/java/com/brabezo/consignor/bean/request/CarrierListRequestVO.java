/*
 * Paged carrier list query: page number and size, a keyword and a cargoSourceNo. Only setters
 * exist, so unset ints stay 0 and unset strings stay null.
 */
package com.brabezo.consignor.bean.request;

public class CarrierListRequestVO {
    private int pageNum;
    private int pageSize;
    private String keyword;
    private String cargoSourceNo;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCargoSourceNo(String cargoSourceNo) {
        this.cargoSourceNo = cargoSourceNo;
    }
}
