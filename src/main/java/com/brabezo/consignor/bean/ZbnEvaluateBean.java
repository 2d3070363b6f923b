/*
 * Carries carrier-evaluation data as public mutable fields and declares no methods: paging and
 * time-window fields for queries, driver and score fields for submitting a rating, and the
 * evaluation details read back.
 */
package com.brabezo.consignor.bean;

/**
 * 承运人评价bean
 */

public class ZbnEvaluateBean extends BaseBean{
    //货源详情id
    public String id;
    //创建评价
    public String createTime;
    //获取评价需要/
    public String token;
    public String consignorId;
    public int pageNum;
    public int pageSize;
    //提交评分
    public String driverId;

    public String driverName;
    public float score;
    public int bidPriceCount;
    public int breachCount;
    public int transportCount;
    public float serviceAttitudeScore;
    public float logisticsServicesScore;
    /**
     * Starts as true on each new instance, while the other fields start as null or zero; because
     * it is a boxed Boolean it can also hold null.
     */
    public Boolean starEnable = true;
    /*获取评分相关*/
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

}
