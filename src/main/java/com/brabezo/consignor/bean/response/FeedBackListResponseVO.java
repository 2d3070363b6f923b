/*
 * Page of feedback entries with id, comment text and creation time; FeedBackDTO's constructor
 * copies one row's three fields.
 */
package com.brabezo.consignor.bean.response;

import com.brabezo.consignor.bean.PageInfo;

public class FeedBackListResponseVO extends PageInfo<FeedBackListResponseVO.ListBean> {
    public static class ListBean {
        private String id;
        private String comments;
        private String createTime;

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
}
