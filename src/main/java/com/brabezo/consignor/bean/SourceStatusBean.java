/*
 * One source status option: a display name, a type code and a selected flag.
 */
package com.brabezo.consignor.bean;

//货源状态bean
public class SourceStatusBean extends BaseBean{
    public String statusName;
    public int statusType;
    public boolean isSelected;

}
