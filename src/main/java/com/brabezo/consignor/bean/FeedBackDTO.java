package com.brabezo.consignor.bean;

import com.brabezo.consignor.bean.response.FeedBackListResponseVO;

public class FeedBackDTO {
    private String id;

    public FeedBackDTO(FeedBackListResponseVO.ListBean bean) {
        this.id = bean.getId();
    }

    public String getId() {
        return id;
    }
}
