/*
 * One waybill sub-record: vehicle number, a location with latitude and longitude, times and a
 * return bill URL, plus paging fields and a token.
 */
package com.brabezo.consignor.bean;

/**
 * 运单-子数据
 */
public class WaybillChildBean extends BaseBean {

    public String vehicleNo;
    public int informationType;
    public String location;
    public double latitude;
    public double longitude;
    public String createTime;
    public String startTime;
    public String endTime;
    public int pageSize;
    public int pageNum;
    public String token;
    public String transportNo;
    public String returnBillUrl;
}
