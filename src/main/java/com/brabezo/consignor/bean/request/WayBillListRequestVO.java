/*
 * Paged waybill query: a status, a keyword, a begin to end range, and the start and destination
 * places each split into province, city and county. Every field is set only through its setter, so
 * fields never set stay null, or 0 for the page ints.
 */
package com.brabezo.consignor.bean.request;

public class WayBillListRequestVO {
    private int pageNum;
    private int pageSize;
    private String status;
    private String keyword;
    /**
     * begin and end are plain strings; their format is whatever the caller passes.
     */
    private String begin;
    private String end;
    /**
     * Each place part is a separate field; any of them may be left unset.
     */
    private String fromPlaceProvince;
    private String fromPlaceCity;
    private String fromPlaceCounty;
    private String toPlaceProvince;
    private String toPlaceCity;
    private String toPlaceCounty;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setFromPlaceProvince(String fromPlaceProvince) {
        this.fromPlaceProvince = fromPlaceProvince;
    }

    public void setFromPlaceCity(String fromPlaceCity) {
        this.fromPlaceCity = fromPlaceCity;
    }

    public void setFromPlaceCounty(String fromPlaceCounty) {
        this.fromPlaceCounty = fromPlaceCounty;
    }

    public void setToPlaceProvince(String toPlaceProvince) {
        this.toPlaceProvince = toPlaceProvince;
    }

    public void setToPlaceCity(String toPlaceCity) {
        this.toPlaceCity = toPlaceCity;
    }

    public void setToPlaceCounty(String toPlaceCounty) {
        this.toPlaceCounty = toPlaceCounty;
    }
}
