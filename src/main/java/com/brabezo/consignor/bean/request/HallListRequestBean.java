/*
 * Carries hall board query fields as public Strings and ints: token, consignor, creation and
 * loading time windows, start and end places, a deal flag, paging and a push-time window.
 */
package com.brabezo.consignor.bean.request;

import com.brabezo.consignor.bean.BaseBean;

public class HallListRequestBean extends BaseBean {
    //货盘看板需要/
    public String token;
    public String consignorNo;
    public String startTime;
    public String endTime;
    public int pageNum;
    public int pageSize;
    //货盘编号前端截取字符12-16位，可能会输入6位进行匹配，服务端需要兼容
    public String searchWord;
    public String startProvince;
    public String startCity;
    public String startDistrict;
    public String endProvince;
    public String endCity;
    public String endDistrict;
    public String startLoadingTime;
    public String endLoadingTime;
    /**
     * This is a String rather than a boolean, so it is null when unset and accepts any text.
     */
    public String isDeal;
    //加急货源/
    public String startPushTime;
    public String endPushTime;
}
