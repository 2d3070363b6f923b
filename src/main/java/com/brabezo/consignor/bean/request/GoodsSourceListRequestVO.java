/*
 * Carries the filters for listing goods sources as private fields behind plain accessors. The
 * filters are a keyword or the departure and destination place fields, plus status, consignor,
 * sku, loading time and paging. The field comments describe keyword and the place fields as
 * alternatives and say departure needs at least a province or a city, but no code here enforces
 * either rule. Every value except the two int paging fields is a String and stays null until set.
 */
package com.brabezo.consignor.bean.request;

/**
 *  Description:货源列表请求
 */
public class GoodsSourceListRequestVO {

    /**
     * 收货发货地，keyword和fromPlaceCity等设置一个即可
     */
    private String keyword;

    /**
     * 发货地市
     */
    private String fromPlaceCity;

    /**
     * 发货地区
     */
    private String fromPlaceCounty;

    /**
     * 发货地省，和市两个必填一个
     */
    private String fromPlaceProvince;

    /**
     * 货盘编号
     */
    private String stowageCount;

    /**
     * 货盘状态，报价中10，处理中20，成交30
     */
    private String dealStatus;

    /**
     * 货主编号
     */
    private String consignorNo;

    /**
     *
     * 用户类型
     * 1企业货主
     * 2企业货代
     */
    private String score;

    /**
     * 装货时间
     */
    private String loadingTime;

    /**
     * 页码
     */
    private int pageNum;

    /**
     * 每页条数
     */
    private int pageSize;

    /**
     * 品名id
     */
    private String skuCode;
    /**
     * The destination fields mirror the departure province, county and city fields but carry no
     * rule about which of them are required.
     */
    private String toPlaceProvince;
    private String toPlaceCounty;
    private String toPlaceCity;
    /**
     * Exposed only through its own getter and setter; nothing here limits which values it may
     * hold.
     */
    private String overallScoreSort;
    /**
     * These hold joined place strings set by the front end, alongside the separate province, city
     * and county fields; no method here builds them from those fields or keeps the two forms in
     * step.
     */
    private String fromPlace;
    private String toPlace;

    /**
     * 出发地点（前端拼接处理）
     * @return
     */
    public String getFromPlace() {
        return fromPlace;
    }

    public void setFromPlace(String fromPlace) {
        this.fromPlace = fromPlace;
    }

    /**
     * 目的地点（前端拼接处理）
     * @return
     */
    public String getToPlace() {
        return toPlace;
    }

    public void setToPlace(String toPlace) {
        this.toPlace = toPlace;
    }

    public String getOverallScoreSort() {
        return overallScoreSort;
    }

    public void setOverallScoreSort(String overallScoreSort) {
        this.overallScoreSort = overallScoreSort;
    }

    /**
     * Returns the raw String; the field comment gives 1 and 2 as its user-type values, but nothing
     * here checks them.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * The status codes 10, 20 and 30 from the field comment travel as text, and the setter accepts
     * any String without checking it against them.
     */
    public String getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }

    public String getConsignorNo() {
        return consignorNo;
    }

    public void setConsignorNo(String consignorNo) {
        this.consignorNo = consignorNo;
    }

    public String getFromPlaceCity() {
        return fromPlaceCity;
    }

    public void setFromPlaceCity(String fromPlaceCity) {
        this.fromPlaceCity = fromPlaceCity;
    }

    public String getFromPlaceCounty() {
        return fromPlaceCounty;
    }

    public void setFromPlaceCounty(String fromPlaceCounty) {
        this.fromPlaceCounty = fromPlaceCounty;
    }

    public String getFromPlaceProvince() {
        return fromPlaceProvince;
    }

    public void setFromPlaceProvince(String fromPlaceProvince) {
        this.fromPlaceProvince = fromPlaceProvince;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    /**
     * Both paging values default to 0 when never set, and nothing here rejects zero or negative
     * numbers.
     */
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getStowageCount() {
        return stowageCount;
    }

    public void setStowageCount(String stowageCount) {
        this.stowageCount = stowageCount;
    }

    public String getToPlaceCity() {
        return toPlaceCity;
    }

    public void setToPlaceCity(String toPlaceCity) {
        this.toPlaceCity = toPlaceCity;
    }

    public String getToPlaceCounty() {
        return toPlaceCounty;
    }

    public void setToPlaceCounty(String toPlaceCounty) {
        this.toPlaceCounty = toPlaceCounty;
    }

    public String getToPlaceProvince() {
        return toPlaceProvince;
    }

    public void setToPlaceProvince(String toPlaceProvince) {
        this.toPlaceProvince = toPlaceProvince;
    }
}
