/*
 * Keeps one lading bill as a set of text fields plus a list of cargo lines, each line an instance
 * of the nested CargoListBean. The bill and every cargo line are plain containers. Each private
 * field has a getter that returns it and a setter that overwrites it, with no checks, conversions
 * or links between fields. Nothing is computed, so every value, including times and counts, stays
 * the String it was set to. Any field never set reads as null.
 */
package com.brabezo.consignor.bean.response;

import java.util.List;

/**
 * Mutable holder with the default no-argument constructor, so an instance starts with every field
 * null and is filled only through the setters.
 */
public class LadingBillResponse {


    /**
     * billCreater :
     * billTime :
     * cargoList : []
     * crmNo :
     * customerName :
     * customerNo :
     * id :
     * pickUpCardNo :
     * pickerNo :
     * pickerPhone :
     * transportTypeName :
     * vehicleNo :
     * waybillNo :
     */

    private String billCreater;
    /**
     * The time is kept as text, so no date format is checked here, and a reader must parse it to
     * compare or order bills.
     */
    private String billTime;
    private String crmNo;
    private String customerName;
    private String customerNo;
    private String id;
    private String pickUpCardNo;
    private String pickerNo;
    private String pickerPhone;
    private String transportTypeName;
    private String vehicleNo;
    private String waybillNo;
    /**
     * Starts as null, not an empty list, so a bill without cargo may read as null or as empty
     * depending on what was set. Code that iterates must check for null first.
     */
    private List<CargoListBean> cargoList;

    public String getBillCreater() {
        return billCreater;
    }

    public void setBillCreater(String billCreater) {
        this.billCreater = billCreater;
    }

    public String getBillTime() {
        return billTime;
    }

    public void setBillTime(String billTime) {
        this.billTime = billTime;
    }

    public String getCrmNo() {
        return crmNo;
    }

    public void setCrmNo(String crmNo) {
        this.crmNo = crmNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPickUpCardNo() {
        return pickUpCardNo;
    }

    public void setPickUpCardNo(String pickUpCardNo) {
        this.pickUpCardNo = pickUpCardNo;
    }

    public String getPickerNo() {
        return pickerNo;
    }

    public void setPickerNo(String pickerNo) {
        this.pickerNo = pickerNo;
    }

    public String getPickerPhone() {
        return pickerPhone;
    }

    public void setPickerPhone(String pickerPhone) {
        this.pickerPhone = pickerPhone;
    }

    public String getTransportTypeName() {
        return transportTypeName;
    }

    public void setTransportTypeName(String transportTypeName) {
        this.transportTypeName = transportTypeName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    /**
     * Returns the stored list itself, so adding or removing lines through the result changes this
     * bill's cargo directly.
     */
    public List<CargoListBean> getCargoList() {
        return cargoList;
    }

    /**
     * Stores the given reference as it is; null clears the cargo, and later changes made to the
     * caller's list show through this bill.
     */
    public void setCargoList(List<CargoListBean> cargoList) {
        this.cargoList = cargoList;
    }

    /**
     * One cargo line of the bill; being static, it can be created without an outer bill and holds
     * no reference back to the bill that lists it.
     */
    public static class CargoListBean {
        /**
         *         "deliveryNo": "",
         *         "loadingCount": "",
         *         "saleOrderCount": "",
         *         "saleUnit": "",
         *         "skuCode": "",
         *         skuName提货单里的货物
         *         "skuName": "",
         *         unitCode提货里的货物单位名称
         *         "unitCode": "",
         *         "warehouse": "",
         *         "warehouseAdmin": "",
         *         "warehouseAdminPhone": ""
         */

        private String deliveryNo;
        /**
         * Both counts are text, so arithmetic or comparison needs parsing first. For example,
         * Integer.parseInt on "3" gives 3, but on null or "" it throws NumberFormatException.
         */
        private String loadingCount;
        private String saleOrderCount;
        private String saleUnit;
        private String skuCode;
        private String skuName;
        private String unitCode;
        private String warehouse;
        private String warehouseAdmin;
        private String warehouseAdminPhone;

        /**
         * Returns the count text unparsed, or null when it was never set.
         */
        public String getSaleOrderCount() {
            return saleOrderCount;
        }

        public void setSaleOrderCount(String saleOrderCount) {
            this.saleOrderCount = saleOrderCount;
        }

        public String getDeliveryNo() {
            return deliveryNo;
        }

        public void setDeliveryNo(String deliveryNo) {
            this.deliveryNo = deliveryNo;
        }

        public String getLoadingCount() {
            return loadingCount;
        }

        public void setLoadingCount(String loadingCount) {
            this.loadingCount = loadingCount;
        }

        public String getSaleUnit() {
            return saleUnit;
        }

        public void setSaleUnit(String saleUnit) {
            this.saleUnit = saleUnit;
        }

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

        public String getUnitCode() {
            return unitCode;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public String getWarehouse() {
            return warehouse;
        }

        public void setWarehouse(String warehouse) {
            this.warehouse = warehouse;
        }

        public String getWarehouseAdmin() {
            return warehouseAdmin;
        }

        public void setWarehouseAdmin(String warehouseAdmin) {
            this.warehouseAdmin = warehouseAdmin;
        }

        /**
         * Returns the phone text as stored; no format or length is checked anywhere in this class.
         */
        public String getWarehouseAdminPhone() {
            return warehouseAdminPhone;
        }

        /**
         * Overwrites the previous value outright, like every setter of the cargo line; passing
         * null clears it.
         */
        public void setWarehouseAdminPhone(String warehouseAdminPhone) {
            this.warehouseAdminPhone = warehouseAdminPhone;
        }
    }
}
