/*
 * Carries a single public id that selects which hall detail to request.
 */
package com.brabezo.consignor.bean.request;

import com.brabezo.consignor.bean.BaseBean;

public class HallDetailRequestBean extends BaseBean {
    public String id;
}
