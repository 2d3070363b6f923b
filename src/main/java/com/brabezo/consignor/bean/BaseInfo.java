/*
 * Generic response envelope with a code and a message; both data and result hold a payload of type
 * T.
 */
package com.brabezo.consignor.bean;

import java.io.Serializable;

public class BaseInfo<T> implements Serializable {
    //判断成功还是失败,后台判断
    public int code;
    //后台返回数据的一些说明
    public String message;

    public T data;

    public String entitys;

    public String remark;
    public T result;
}
