/*
 * Holds one page of waybill results with its paging counters; the counters are public fields read
 * and written directly, while the WaybillBean page is reached through getList and setList.
 */
package com.brabezo.consignor.bean.response;

import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.WaybillBean;

import java.util.ArrayList;

public class WayBillResponseBean extends BaseInfo {

    public int endRow;
    public int firstPage;
    public boolean hasNextPage;
    public boolean hasPreviousPage;
    public boolean isFirstPage;
    public boolean isLastPage;
    public int lastPage;
    public int nextPage;
    public int pageNum;
    public int pageSize;
    public int pages;
    public int prePage;
    public int size;
    public int startRow;
    public int total;
    /**
     * Stored by reference, not copied; null until setList is called.
     */
    private ArrayList<WaybillBean> list;

    public ArrayList<WaybillBean> getList() {
        return list;
    }

    public void setList(ArrayList<WaybillBean> list) {
        this.list = list;
    }

}
