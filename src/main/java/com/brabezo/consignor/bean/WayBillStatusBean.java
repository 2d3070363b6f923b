/*
 * One waybill status entry: a name, a status code, a resource id, a selection flag and a current
 * index.
 */
package com.brabezo.consignor.bean;

//运单状态bean
public class WayBillStatusBean extends BaseBean{

    public String waybillStatusName;
    public int transportStatus;
    public boolean isShowSelected;
    public int resId;
    public int currentIndex;
}
