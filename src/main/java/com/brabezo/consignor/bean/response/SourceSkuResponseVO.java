/*
 * A paged list of SKU rows: PageInfo carries the rows as ListBean, and each row holds two codes, a
 * name, a type label and a selection flag. ListBean implements Serializable, so its rows can be
 * placed in an Intent or Bundle.
 */
package com.brabezo.consignor.bean.response;

import com.brabezo.consignor.bean.PageInfo;
import java.io.Serializable;

public class SourceSkuResponseVO extends PageInfo<SourceSkuResponseVO.ListBean> {
    public static class ListBean implements Serializable {
        private String skuCode;
        private String skuName;
        private String skuTypeStr;
        private String salesUnitCode;
        /**
         * Starts as false and changes only through setSelectSku.
         */
        private boolean selectSku;

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getSkuTypeStr() {
            return skuTypeStr;
        }

        public void setSkuTypeStr(String skuTypeStr) {
            this.skuTypeStr = skuTypeStr;
        }

        /**
         * salesUnitCode has a getter but no setter in this class.
         */
        public String getSalesUnitCode() {
            return salesUnitCode;
        }

        public boolean isSelectSku() {
            return selectSku;
        }

        public void setSelectSku(boolean selectSku) {
            this.selectSku = selectSku;
        }
    }
}
