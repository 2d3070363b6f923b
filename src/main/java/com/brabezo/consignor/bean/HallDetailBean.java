/*
 * Holds the page size, the page number and crmNoListagg for a hall detail.
 */
package com.brabezo.consignor.bean;

//大厅详情
public class HallDetailBean extends BaseBean {
    public int pageSize;
    public int pageNum;
    public String crmNoListagg;
}
