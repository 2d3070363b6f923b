/*
 * Carries one message's sender, receiver, transport and hall numbers, text, status and type, plus
 * paging and time-window fields for listing messages; callers set and read every field directly.
 */
package com.brabezo.consignor.bean;

/**
 * 消息
 */

public class ZbnMessageBean extends BaseBean{
    //消息发送方
    public String msgFrom;
    //消息接收方
    public String msgTo;
    //消息配载单号
    public String transportNo;
    //消息内容
    public String msgInfo;
    //消息状态0未读，1已读 ,2 已回复
    public Integer msgStatus;
    //消息类型0消息，1提醒，2认证，3生意圈打电话
    public Integer msgType;
    //货盘编号
    public String hallNo;
    //消息分页
    public int pageNum;
    public int pageSize;

    public String token;
    public String startTime;
    public String endTime;
    //消息标识的id
    public String id;

    public String createTime;

}
