/*
 * One page of a list result: the total count and that page's rows, with T set by each subclass's
 * ListBean.
 */
package com.brabezo.consignor.bean;

import java.util.ArrayList;

public class PageInfo<T> {
    private int total;
    private ArrayList<T> list;

    public int getTotal() {
        return total;
    }

    public ArrayList<T> getList() {
        return list;
    }
}
