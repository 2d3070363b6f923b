/*
 * Paged query with a keyword; pageNum and pageSize stay 0 unless set.
 */
package com.brabezo.consignor.bean.request;

public class SourceSkuRequestVO {
    private int pageNum;
    private int pageSize;
    private String keyword;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
