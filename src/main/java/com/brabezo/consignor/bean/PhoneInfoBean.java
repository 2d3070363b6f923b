/*
 * Holds the display width and height as ints with getters and setters; both are 0 until set.
 */
package com.brabezo.consignor.bean;

public class PhoneInfoBean {
    private int disWidth;//展示总宽
    private int disHeight;//展示总高

    public int getDisHeight() {
        return disHeight;
    }

    public void setDisHeight(int disHeight) {
        this.disHeight = disHeight;
    }

    public int getDisWidth() {
        return disWidth;
    }

    public void setDisWidth(int disWidth) {
        this.disWidth = disWidth;
    }
}
