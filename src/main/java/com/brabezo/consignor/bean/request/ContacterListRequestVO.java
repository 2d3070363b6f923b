/*
 * Paged contact list query filtered by userGroupCode and a keyword; fields are set only through
 * setters, so unset ones keep Java defaults.
 */
package com.brabezo.consignor.bean.request;

public class ContacterListRequestVO {
    private int pageNum;
    private int pageSize;
    private String userGroupCode;
    private String keyword;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserGroupCode(String userGroupCode) {
        this.userGroupCode = userGroupCode;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
