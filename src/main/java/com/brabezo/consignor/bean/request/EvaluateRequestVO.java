/*
 * Carries a consignor's evaluation of a carrier as private fields behind plain getters and
 * setters. It holds the comment text, two int scores, two waybill numbers, the target name, and
 * audit fields recording who created and updated the evaluation and when. No method validates or
 * converts anything, so each getter returns exactly what its setter stored: null for an unset
 * String and 0 for an unset score.
 */
package com.brabezo.consignor.bean.request;

public class EvaluateRequestVO {

    /**
     * 发货用户评价承运人
     */

    private String comments;

    private String bmsId;

    private String createBy;

    private String createTime;

    /**
     * This is a String here, whereas ZbnEvaluateBean and CreateEvaluateRequestBean hold evaluateTo
     * as an int.
     */
    private String evaluateTo;

    private String id;

    /**
     * A whole-number score that defaults to 0, so an unset score cannot be told apart from an
     * explicit 0.
     */
    private int logisticsServiceScore;

    private String opinionTargetName;

    private int serviceAttitudeScore;

    private String updateBy;

    private String updateTime;

    /**
     * The two waybill numbers are stored separately; their getters and setters treat them
     * independently and never derive one from the other.
     */
    private String waybillNo;

    private String wdlWaybillNo;

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getBmsId() {
        return bmsId;
    }

    public void setBmsId(String bmsId) {
        this.bmsId = bmsId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEvaluateTo() {
        return evaluateTo;
    }

    public void setEvaluateTo(String evaluateTo) {
        this.evaluateTo = evaluateTo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLogisticsServiceScore() {
        return logisticsServiceScore;
    }

    public void setLogisticsServiceScore(int logisticsServiceScore) {
        this.logisticsServiceScore = logisticsServiceScore;
    }

    public String getOpinionTargetName() {
        return opinionTargetName;
    }

    public void setOpinionTargetName(String opinionTargetName) {
        this.opinionTargetName = opinionTargetName;
    }

    public int getServiceAttitudeScore() {
        return serviceAttitudeScore;
    }

    public void setServiceAttitudeScore(int serviceAttitudeScore) {
        this.serviceAttitudeScore = serviceAttitudeScore;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getWdlWaybillNo() {
        return wdlWaybillNo;
    }

    public void setWdlWaybillNo(String wdlWaybillNo) {
        this.wdlWaybillNo = wdlWaybillNo;
    }
}
