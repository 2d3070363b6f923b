/*
 * Pairs a hall id with an offer id as public fields for a manual transaction request.
 */
package com.brabezo.consignor.bean.request;

import com.brabezo.consignor.bean.BaseBean;

public class ManualTransactionRequestBean extends BaseBean {
    public String hallId;
    public String offerId;
}
