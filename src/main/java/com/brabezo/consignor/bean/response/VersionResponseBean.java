/*
 * Version check result held in public fields; must is set to 0 and versionCode defaults to 0.
 */
package com.brabezo.consignor.bean.response;

import com.brabezo.consignor.bean.BaseInfo;

public class VersionResponseBean extends BaseInfo {

    public int must = 0;
    public int versionCode;
    public String downloadUrl;
    public String content;

}
