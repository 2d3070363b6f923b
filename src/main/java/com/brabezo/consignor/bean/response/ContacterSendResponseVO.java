/*
 * Page of contacts; each row holds a contact name and phone, a text address with a detail line,
 * province, city and country codes, the consignor's number and name, and a selectSku flag. Most
 * fields have setters so a row can be edited in place; id and consignorName have only getters.
 */
package com.brabezo.consignor.bean.response;

import com.brabezo.consignor.bean.PageInfo;
import java.io.Serializable;

public class ContacterSendResponseVO extends PageInfo<ContacterSendResponseVO.ListBean> {
    /**
     * Only ListBean is Serializable, so a row can travel as a Serializable extra in a Bundle or
     * Intent; the page wrapper cannot, so pass rows rather than pages.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String contactName;
        private String contactPhone;
        private String address;
        private String detailAddress;
        /**
         * The three region codes are stored apart from the address text, and nothing here keeps
         * the two in step.
         */
        private String provinceCode;
        private String cityCode;
        private String countryCode;
        private String consignorNo;
        private String consignorName;
        private boolean selectSku;

        public String getId() {
            return id;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getConsignorNo() {
            return consignorNo;
        }

        public void setConsignorNo(String consignorNo) {
            this.consignorNo = consignorNo;
        }

        public String getConsignorName() {
            return consignorName;
        }

        public boolean isSelectSku() {
            return selectSku;
        }

        public void setSelectSku(boolean selectSku) {
            this.selectSku = selectSku;
        }
    }
}
