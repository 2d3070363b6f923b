/*
 * Details of one feedback entry: the comment text, contact phone and image list, matching the
 * names in CommitFeedbackRequestVO, plus replyComments.
 */
package com.brabezo.consignor.bean.response;

import java.util.List;

public class FeedbackDetailResponseVO {
    private String comments;
    private String contactTel;
    private List<String> imgList;
    private String replyComments;

    public String getComments() {
        return comments;
    }

    public String getContactTel() {
        return contactTel;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getReplyComments() {
        return replyComments;
    }
}
