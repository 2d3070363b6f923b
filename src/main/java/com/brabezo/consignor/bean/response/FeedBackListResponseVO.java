package com.brabezo.consignor.bean.response;

import com.brabezo.consignor.bean.PageInfo;

public class FeedBackListResponseVO extends PageInfo<FeedBackListResponseVO.ListBean> {
    public static class ListBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
