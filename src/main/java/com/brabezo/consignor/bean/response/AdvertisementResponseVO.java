/*
 * Advertisement data: a title, three image fields and a link URL, read through getters. The images
 * are three fixed fields, not a list, so a fourth would need a new field.
 */
package com.brabezo.consignor.bean.response;

public class AdvertisementResponseVO {
    private String advertiseTitle;
    private String linkImg1;
    private String linkImg2;
    private String linkImg3;
    private String linkUrl;

    public String getAdvertiseTitle() {
        return advertiseTitle;
    }

    public String getLinkImg1() {
        return linkImg1;
    }

    public String getLinkImg2() {
        return linkImg2;
    }

    public String getLinkImg3() {
        return linkImg3;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
