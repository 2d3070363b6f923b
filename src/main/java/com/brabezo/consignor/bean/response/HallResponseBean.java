/*
 * Carries one page of goods-hall results: a list of SourceGoodsBean items together with
 * page-navigation counters such as page number, page size, total, row range and the page numbers
 * for a navigator. The counters are public fields read and written directly, while only the list
 * goes through a getter and setter, and nothing ties size or total to the list's actual length.
 */
package com.brabezo.consignor.bean.response;

import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.SourceGoodsBean;

import java.util.ArrayList;

/**
 * @Description 货源大厅数据
 */
public class HallResponseBean extends BaseInfo {

    /**
     * endRow : 2
     * firstPage : 1
     * hasNextPage : false
     * hasPreviousPage : false
     * isFirstPage : true
     * isLastPage : true
     * lastPage : 1
     * navigateFirstPage : 1
     * navigateLastPage : 1
     * navigatePages : 8
     * navigatepageNums : [1]
     * nextPage : 0
     * pageNum : 1
     * pageSize : 25
     * pages : 1
     * prePage : 0
     * size : 2
     * startRow : 1
     * total : 2
     */

    public int endRow;
    public int firstPage;
    public boolean hasNextPage;
    public boolean hasPreviousPage;
    public boolean isFirstPage;
    public boolean isLastPage;
    public int lastPage;
    private ArrayList<SourceGoodsBean> list;
    public int navigateFirstPage;
    public int navigateLastPage;
    public int navigatePages;
    /**
     * An int array left null until assigned; the sample holds [1] for a single page.
     */
    public int[] navigatepageNums;
    public int nextPage;
    public int pageNum;
    public int pageSize;
    public int pages;
    public int prePage;
    public int size;
    public int startRow;
    public int total;

    /**
     * Returns the stored ArrayList itself with no copy, or null before setList is called.
     */
    public ArrayList<SourceGoodsBean> getList() {
        return list;
    }

    public void setList(ArrayList<SourceGoodsBean> list) {
        this.list = list;
    }
}
