/*
 * Carries the data for creating or querying a carrier evaluation as public fields: driver and
 * consignor ids, counts and scores, evaluation content, transport details, and paging with a time
 * window.
 */
package com.brabezo.consignor.bean.request;

import com.brabezo.consignor.bean.BaseBean;

public class CreateEvaluateRequestBean extends BaseBean {
    public String consignorId;
    public String driverId;
    public String driverName;
    /**
     * This is an int, whereas ZbnEvaluateBean holds score as a float, so this bean cannot carry a
     * fractional score.
     */
    public int score;
    public int bidPriceCount;//竞价次数
    public int breachCount;
    public int transportCount;
    public float serviceAttitudeScore;
    public float logisticsServicesScore;
    public String id;
    public String createTime;

    public float evaluateScore;//整体评分
    public String commonts;//评价内容
    public int evaluateTo;//评价人 0线上
    public int ordCount;//当前订单数
    public String transportNo;//配载单号
    public String transportLine;//起始终点
    public int activity;//活跃度 0:高；1:中；2:低
    public float dealPrice;//成交价
    public String startTime;
    public String endTime;
    public String token;
    public int pageNum;
    public int pageSize;

}
