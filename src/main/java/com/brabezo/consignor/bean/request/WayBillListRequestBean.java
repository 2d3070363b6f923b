/*
 * Collects the filters and paging for a waybill list query as public fields: transport status as
 * both an int and a String, start and end region parts, two fuzzy search words, a consignor
 * number, a time range, and page number and size. Int fields read 0 and navigatepageNums reads
 * null until assigned.
 */
package com.brabezo.consignor.bean.request;

import com.brabezo.consignor.bean.BaseBean;

public class WayBillListRequestBean extends BaseBean {
    public String token;
    public String vehicleNo;

    public int transportStatus;

    public String transportStatusStr;
    /**运单号*/
    public String stowageNo;
    /**
     *始发地_省
     */
    public String startProvince;
    /**
     *始发地_市
     */
    public String startCity;
    /**
     *始发地_区
     */
    public String startDistrict;

    /**
     *目的地_省
     */
    public String endProvince;
    /**
     *目的地_市
     */
    public String endCity;
    /**
     *目的地_区
     */
    public String endDistrict;
    /**
     * 模糊搜索_车牌/运单号/货源编号
     */
    public String searchWord;
    /**
     * 模糊搜索_司机名称/身份证号码/手机号
     */
    public String driverName;
    /**
     * 委托单号
     */
    public String consignorNo;


    public String startTime;

    public String endTime;

    public int pageNum;

    public int pageSize;

    public int navigateFirstPage;
    public int navigateLastPage;
    public int[] navigatepageNums;

}
