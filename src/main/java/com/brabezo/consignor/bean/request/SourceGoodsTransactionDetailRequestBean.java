package com.brabezo.consignor.bean.request;

import com.brabezo.consignor.bean.BaseBean;

/**
 * Uses the same sort and paging fields as SourceHallDetailRequestBean, plus carrierCode. pageNum
 * and pageSize are int, so an unset page reads 0.
 */
public class SourceGoodsTransactionDetailRequestBean extends BaseBean {
    public String token;

    public String hallId;
    /**
     * 发车时间 1升序 2降序
     */
    public String timeSort;
    /**
     * 运费金额 1升序 2降序
     */
    public String amountSort;
    /**
     * 起始时间
     */
    public String startTime;
    /**
     * 截止时间
     */
    public String endTime;

    /**
     * 承运商 编码
     */
    public String carrierCode;


    /**
     * 当前页码
     */
    public int pageNum;
    /**
     * 每页条数
     */
    public int pageSize;
}
