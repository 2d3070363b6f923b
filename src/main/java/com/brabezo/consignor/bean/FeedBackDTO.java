/*
 * Copies the id, comment text and creation time out of one FeedBackListResponseVO.ListBean;
 * FeedBackAdapter shows createTime and comments for each row.
 */
package com.brabezo.consignor.bean;

import com.brabezo.consignor.bean.response.FeedBackListResponseVO;

public class FeedBackDTO {
    private String id;
    private String comments;
    private String createTime;

    public FeedBackDTO(FeedBackListResponseVO.ListBean bean) {
        this.id = bean.getId();
        this.comments = bean.getComments();
        this.createTime = bean.getCreateTime();
    }

    public String getId() {
        return id;
    }

    public String getComments() {
        return comments;
    }

    public String getCreateTime() {
        return createTime;
    }
}
