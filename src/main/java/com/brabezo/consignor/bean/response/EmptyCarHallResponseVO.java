/*
 * Page of vehicles; each row gives carrier name and phone, plate number, vehicle type name,
 * tonnage, deal count, overall score, a start and end time, and the start and destination places.
 * Every field is a String with only a getter.
 */
package com.brabezo.consignor.bean.response;

import com.brabezo.consignor.bean.PageInfo;

public class EmptyCarHallResponseVO extends PageInfo<EmptyCarHallResponseVO.ListBean> {
    public static class ListBean {
        private String id;
        private String carrierName;
        private String carrierPhone;
        private String vehicleNo;
        private String vehicleTypeName;
        /**
         * tonnage, dealCount and overallScore are text, so any sum or comparison needs parsing,
         * and a blank or malformed value must be handled there.
         */
        private String tonnage;
        private String dealCount;
        private String overallScore;
        /**
         * startTime and endTime are strings; no ordering between them is checked here.
         */
        private String startTime;
        private String endTime;
        /**
         * Each place comes twice: a whole text form and its province, city and county parts, with
         * nothing here that ties the two together.
         */
        private String fromPlace;
        private String fromPlaceProvince;
        private String fromPlaceCity;
        private String fromPlaceCounty;
        private String toPlace;
        private String toPlaceProvince;
        private String toPlaceCity;
        private String toPlaceCounty;

        public String getId() {
            return id;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public String getCarrierPhone() {
            return carrierPhone;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public String getTonnage() {
            return tonnage;
        }

        public String getDealCount() {
            return dealCount;
        }

        public String getOverallScore() {
            return overallScore;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFromPlace() {
            return fromPlace;
        }

        public String getFromPlaceProvince() {
            return fromPlaceProvince;
        }

        public String getFromPlaceCity() {
            return fromPlaceCity;
        }

        public String getFromPlaceCounty() {
            return fromPlaceCounty;
        }

        public String getToPlace() {
            return toPlace;
        }

        public String getToPlaceProvince() {
            return toPlaceProvince;
        }

        public String getToPlaceCity() {
            return toPlaceCity;
        }

        public String getToPlaceCounty() {
            return toPlaceCounty;
        }
    }
}
