/*
 * Page of carrier quotes; each row has the fields of GoodsSourceResponseVO.QuoteListBean plus a
 * usage status name.
 */
package com.brabezo.consignor.bean.response;

import com.brabezo.consignor.bean.PageInfo;

public class CarrierQuoteListResponseVO extends PageInfo<CarrierQuoteListResponseVO.ListBean> {
    public static class ListBean extends GoodsSourceResponseVO.QuoteListBean {
        private String usageStatusName;

        public String getUsageStatusName() {
            return usageStatusName;
        }
    }
}
