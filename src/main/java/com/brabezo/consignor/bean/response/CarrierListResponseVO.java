/*
 * Page of carriers, each row with an id, carrier number, name and phone.
 */
package com.brabezo.consignor.bean.response;

import com.brabezo.consignor.bean.PageInfo;

public class CarrierListResponseVO extends PageInfo<CarrierListResponseVO.ListBean> {
    public static class ListBean {
        private String id;
        private String carrierNo;
        private String carrierName;
        private String phone;
        /**
         * select is the only field with a setter, so it is the one value code can change on a row
         * after it is built, as a selection mark.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getCarrierNo() {
            return carrierNo;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
