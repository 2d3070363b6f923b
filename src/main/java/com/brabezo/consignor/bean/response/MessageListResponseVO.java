/*
 * Page of messages, each with an id, message details text and message time, all read through
 * getters. The time is kept as a string, so ordering by it needs parsing.
 */
package com.brabezo.consignor.bean.response;

import com.brabezo.consignor.bean.PageInfo;

public class MessageListResponseVO extends PageInfo<MessageListResponseVO.ListBean> {
    public static class ListBean {
        private String id;
        private String messageDetails;
        private String messageTime;

        public String getId() {
            return id;
        }

        public String getMessageDetails() {
            return messageDetails;
        }

        public String getMessageTime() {
            return messageTime;
        }
    }
}
