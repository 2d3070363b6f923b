/*
 * Middle level of the region tree: a label and value pair whose children are its areas, null until
 * set.
 */
package com.brabezo.consignor.bean;

import java.util.ArrayList;

public class CityBean extends BaseBean{
    public String label;
    public String value;
    private ArrayList<AreaBean> children;

    public ArrayList<AreaBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<AreaBean> children) {
        this.children = children;
    }
}
