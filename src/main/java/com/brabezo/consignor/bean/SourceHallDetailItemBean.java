/*
 * One offer row in a hall's detail: carrier, driver and vehicle, quoted and total price, load
 * weight, deal status and offer time, plus paging fields and a token.
 */
package com.brabezo.consignor.bean;

/**
 * 大厅详情数据
 */
public class SourceHallDetailItemBean extends BaseBean {
    public String hallId;
    public float quotedPrice;
    public float totalPrice;
    public String id;
    public int dealCount;
    public String carrierType;
    public String offerTime;
    public int dealStatus;
    public String carrierId;
    public String driverName;
    public int pageSize;
    public int pageNum;
    public float loadWeight;
    public String payee;
    public String vehicleNo;
    public String startTime;
    public String endTime;
    public String driverPhone;
    public String carrierName;
    public String offerPossibility;
    public String stowageNo;
    public String token;
}
