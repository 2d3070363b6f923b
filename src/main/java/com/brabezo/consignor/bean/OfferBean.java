/*
 * One offer on a hall entry: the hall id, the quoted price and the offer number.
 */
package com.brabezo.consignor.bean;

public class OfferBean extends BaseBean{
    public String hallId;
    public float quotedPrice;
    public int offerNumber;
}
