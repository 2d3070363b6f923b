/*
 * Carries carrier quote data as public fields: identifiers and a token for a one-click quote, a
 * hall id with paging and a time window for fetching quotes, and the returned carrier, driver,
 * price and score details.
 */
package com.brabezo.consignor.bean;

public class ZbnOfferBean  extends BaseBean{
    //一键报价需要/
    public String id;
    public String token;
    public String vehicleNo;
    public String stowageNo;
    //获取报价/
    public String hallId;
    /**
     * Unlike pageSize, the page number is a String, so callers supply it as text and it stays null
     * until set.
     */
    public String pageNum;
    public int pageSize;
    public String startTime;
    public String endTime;
    //获取承运人报价相关
    public int dealStatus;
    public String carrierName;
    public String carrierPhone;
    public String carrierId;
    public String driverName;
    public String driverPhone;
    public float quotedPrice;
    public float totalPrice;//总金额
    public String offerTime;
    public String offerPossibility;//成交信心
    public float carrierScore;//信用评分
    public float loadWeight;
    public int dealCount;
    public String payee;//收款人
    public String carrierType;//司机类型1自己，2委派，3挂靠
}
