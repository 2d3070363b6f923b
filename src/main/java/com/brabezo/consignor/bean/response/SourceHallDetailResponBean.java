/*
 * Groups one hall order with a page of offers, plus the remaining time and the system time as
 * text, all in public fields.
 */
package com.brabezo.consignor.bean.response;

import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.PageInfo;
import com.brabezo.consignor.bean.SourceGoodsBean;
import com.brabezo.consignor.bean.ZbnOfferBean;

public class SourceHallDetailResponBean extends BaseInfo {

    public SourceGoodsBean zbnOrderHall;
    public PageInfo<ZbnOfferBean> offerPage;

    // 剩余时间
    public String surplusTurnoverTime;

    /**
     * 系统当前时间
     */
    public String systemDate;
}
