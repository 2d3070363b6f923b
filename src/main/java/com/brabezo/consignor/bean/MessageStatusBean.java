/*
 * One message status option: a name, a type code and a selection flag.
 */
package com.brabezo.consignor.bean;

//消息状态bean
public class MessageStatusBean extends BaseBean{
    public String statusName;
    public int statusType;
    public boolean isSelected;

}
