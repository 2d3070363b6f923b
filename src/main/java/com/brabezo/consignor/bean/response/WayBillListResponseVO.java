/*
 * A paged list of waybill rows, which PageInfo carries as ListBean. Every field is a String,
 * including the times and the price, so any number or date handling falls to whoever reads them.
 */
package com.brabezo.consignor.bean.response;

import com.brabezo.consignor.bean.PageInfo;

public class WayBillListResponseVO extends PageInfo<WayBillListResponseVO.ListBean> {
    /**
     * Unlike the SKU rows, this class is not Serializable, so its rows cannot be put into an
     * Intent as Serializable extras.
     */
    public static class ListBean {
        private String waybillNo;
        private String fromPlace;
        private String toPlace;
        private String pickUpTime;
        private String dealTime;
        private String cargoClassify;
        private String transportPrice;
        private String settlementUnitName;
        private String carrierName;
        private String carrierNamePhone;
        private String statusName;

        /**
         * Only getters exist, and nothing in this class assigns the fields.
         */
        public String getWaybillNo() {
            return waybillNo;
        }

        public String getFromPlace() {
            return fromPlace;
        }

        public String getToPlace() {
            return toPlace;
        }

        public String getPickUpTime() {
            return pickUpTime;
        }

        public String getDealTime() {
            return dealTime;
        }

        public String getCargoClassify() {
            return cargoClassify;
        }

        public String getTransportPrice() {
            return transportPrice;
        }

        public String getSettlementUnitName() {
            return settlementUnitName;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public String getCarrierNamePhone() {
            return carrierNamePhone;
        }

        public String getStatusName() {
            return statusName;
        }
    }
}
