/*
 * Holds one profile image string for upload; the sample shows a data URI carrying base64 image
 * content.
 */
package com.brabezo.consignor.bean.request;

public class UpHeadImgRequestVO {


    /**
     * headPortrait : data:image/png;base64,/u/iIRJRgABAQAAAQABAAD/
     */

    private String headPortrait;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
