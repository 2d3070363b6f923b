/*
 * Paged query for contacts under one consignorNo, narrowed by a keyword; setters only, so unset
 * fields stay null or 0.
 */
package com.brabezo.consignor.bean.request;

public class ContacterSendListRequestVO {
    private int pageNum;
    private int pageSize;
    private String consignorNo;
    private String keyword;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setConsignorNo(String consignorNo) {
        this.consignorNo = consignorNo;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
