/*
 * Feedback submission: the comment text, a list of image strings, a waybill number, a contact
 * phone and an int source, each set through its own setter.
 */
package com.brabezo.consignor.bean.request;

import java.util.List;

public class CommitFeedbackRequestVO {
    private String comments;
    /**
     * The list is kept as passed, so later changes by the caller show in the request.
     */
    private List<String> imgList;
    private String waybillNo;
    private String contactTel;
    private int source;

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
