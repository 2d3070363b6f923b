/*
 * Paged feedback list query with an int reply filter; pageNum, pageSize and reply stay 0 until
 * set.
 */
package com.brabezo.consignor.bean.request;

public class FeedBackListRequestVO {
    private int pageNum;
    private int pageSize;
    private int reply;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }
}
