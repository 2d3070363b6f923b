/*
 * Update check result: an int version number, a download URL, text content and a must field kept
 * as a String, not a boolean. versionNo being an int lets it be compared numerically.
 */
package com.brabezo.consignor.bean.response;

public class ApkVersionResponseVO {
    private int versionNo;
    private String must;
    private String downloadUrl;
    private String content;

    public int getVersionNo() {
        return versionNo;
    }

    public String getMust() {
        return must;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getContent() {
        return content;
    }
}
