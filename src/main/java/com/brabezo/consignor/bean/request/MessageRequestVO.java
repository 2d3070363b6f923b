/*
 * Paging only: page number and page size, both 0 until set.
 */
package com.brabezo.consignor.bean.request;

public class MessageRequestVO {
    private int pageNum;
    private int pageSize;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
