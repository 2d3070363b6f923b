/*
 * Top of a Province, City and Area tree; it extends BaseInfo, unlike CityBean and AreaBean, which
 * extend BaseBean.
 */
package com.brabezo.consignor.bean;

import java.util.ArrayList;

public class ProvinceBean extends BaseInfo {
    public String label;
    public String value;
    private ArrayList<CityBean> children;

    public ArrayList<CityBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<CityBean> children) {
        this.children = children;
    }

}
