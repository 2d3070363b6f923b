/*
 * Holds the request for releasing a goods source in its fuller form: consignor, cargo-source and
 * stowage numbers, consignee and loading parties with province, city and county codes, packing,
 * bidding and quoting settings, reference prices, remarks and vehicle requirements. Every field is
 * a private String read and written through a getter and setter pair that store and return the
 * value unchanged, with no parsing, trimming or validation. Because even prices, counts and codes
 * are text, each field stays null until set, so an unset value differs from "0", and any
 * arithmetic or range check falls to the caller after parsing.
 */
package com.brabezo.consignor.bean.request;

public class ReleaseGoodsSourceRequestVO {

    /**
     * biddingMode : 1
     * quoteMode : 1
     * singleVehicleWeight : string
     * packingTypeName : string
     * consignorNo : 4324h2k
     * autoDeal : 1
     * carNum : string
     * cargoSourceNo : 17080310000000048548
     * consigneeAddress : 65541
     * consigneeCityCode : 13
     * consigneeCountyCode : 130403
     * consigneeName : string
     * consigneeProvinceCode : 1
     * crmNo : string
     * loadingAddress : 22
     * loadingCityCode : 12
     * loadingContactPhone : string
     * loadingCountyCode : 120116
     * loadingProvinceCode : 12
     * packingType : 5
     * pickUpTime : string
     * publishTime : 2017-08-03 13:02:12
     * quoteType : 1
     * referencePrice : 10000
     * referencePriceShowable : 1
     * referencePriceTotal : 100000
     * referencePriceUnit : 1
     * remark : string
     * skuCode : 16
     * skuName : string
     * skuTypeName  : string
     * stowageCount : 23
     * stowageNo : 17080415423571121162
     * transportPayer : 4
     * transportType : 13
     * vehicleLength : 4
     * vehicleType : 13
     */

    private String biddingMode;
    /**
     * quoteMode and quoteType are separate fields; setting one leaves the other untouched, and
     * neither is checked against the other.
     */
    private String quoteMode;
    private String singleVehicleWeight;
    private String packingTypeName;
    /**
     * The sample mixes letters and digits, so this number is held as text and cannot be parsed as
     * an integer.
     */
    private String consignorNo;
    /**
     * autoDeal is a flag kept as text; an unset value is null, not "0".
     */
    private String autoDeal;
    private String carNum;
    /**
     * The sample 17080310000000048548 has 20 digits and exceeds Long.MAX_VALUE
     * 9223372036854775807, so Long.parseLong would throw NumberFormatException on it, while a
     * String keeps every digit.
     */
    private String cargoSourceNo;
    private String consigneeAddress;
    /**
     * Region codes are text, so a code with leading zeros keeps them, which an int or long field
     * would drop.
     */
    private String consigneeCityCode;
    private String consigneeCountyCode;
    private String consigneeName;
    /**
     * consigneePhone has no line in the sample list above but is read and written like the others.
     */
    private String consigneePhone;
    private String consigneeProvinceCode;
    private String crmNo;
    private String loadingAddress;
    private String loadingCityCode;
    /**
     * loadingContact has no sample line either; it sits beside loadingContactPhone, but nothing in
     * this class links the two.
     */
    private String loadingContact;
    private String loadingContactPhone;
    private String loadingCountyCode;
    private String loadingProvinceCode;
    private String packingType;
    /**
     * pickUpTime and publishTime are plain text timestamps; nothing here parses or compares them,
     * so their format and order are unchecked.
     */
    private String pickUpTime;
    private String publishTime;
    private String quoteType;
    /**
     * Unlike the int referencePrice in ReleaseGodsSourceRequestVO, all four price fields here are
     * Strings, so the sample 10000 must be parsed before arithmetic and an unset price stays null
     * rather than 0.
     */
    private String referencePrice;
    private String referencePriceShowable;
    private String referencePriceTotal;
    private String referencePriceUnit;
    private String remark;
    private String skuCode;
    private String skuName;
    private String skuTypeName;
    /**
     * stowageCount is text; nothing here relates it to referencePriceTotal or checks that it is a
     * positive number.
     */
    private String stowageCount;
    /**
     * stowageNo's sample also has 20 digits, too large for a long, so text holds it without loss.
     */
    private String stowageNo;
    private String transportPayer;
    private String transportType;
    /**
     * vehicleLength and vehicleType are Strings here but ints in ReleaseGodsSourceRequestVO, so
     * copying between the two classes needs Integer.parseInt one way and String.valueOf the other.
     */
    private String vehicleLength;
    private String vehicleType;

    /**
     * Each getter below returns its field and each setter overwrites it, with no side effects,
     * conversion or null check.
     */
    public String getBiddingMode() {
        return biddingMode;
    }

    public void setBiddingMode(String biddingMode) {
        this.biddingMode = biddingMode;
    }

    public String getQuoteMode() {
        return quoteMode;
    }

    public void setQuoteMode(String quoteMode) {
        this.quoteMode = quoteMode;
    }

    public String getSingleVehicleWeight() {
        return singleVehicleWeight;
    }

    public void setSingleVehicleWeight(String singleVehicleWeight) {
        this.singleVehicleWeight = singleVehicleWeight;
    }

    public String getPackingTypeName() {
        return packingTypeName;
    }

    public void setPackingTypeName(String packingTypeName) {
        this.packingTypeName = packingTypeName;
    }

    public String getConsignorNo() {
        return consignorNo;
    }

    public void setConsignorNo(String consignorNo) {
        this.consignorNo = consignorNo;
    }

    public String getAutoDeal() {
        return autoDeal;
    }

    public void setAutoDeal(String autoDeal) {
        this.autoDeal = autoDeal;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCargoSourceNo() {
        return cargoSourceNo;
    }

    /**
     * Stores the number as given; the value read back is exactly the string set, leading zeros
     * included.
     */
    public void setCargoSourceNo(String cargoSourceNo) {
        this.cargoSourceNo = cargoSourceNo;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getConsigneeCityCode() {
        return consigneeCityCode;
    }

    public void setConsigneeCityCode(String consigneeCityCode) {
        this.consigneeCityCode = consigneeCityCode;
    }

    public String getConsigneeCountyCode() {
        return consigneeCountyCode;
    }

    public void setConsigneeCountyCode(String consigneeCountyCode) {
        this.consigneeCountyCode = consigneeCountyCode;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getConsigneeProvinceCode() {
        return consigneeProvinceCode;
    }

    public void setConsigneeProvinceCode(String consigneeProvinceCode) {
        this.consigneeProvinceCode = consigneeProvinceCode;
    }

    public String getCrmNo() {
        return crmNo;
    }

    public void setCrmNo(String crmNo) {
        this.crmNo = crmNo;
    }

    public String getLoadingAddress() {
        return loadingAddress;
    }

    public void setLoadingAddress(String loadingAddress) {
        this.loadingAddress = loadingAddress;
    }

    public String getLoadingCityCode() {
        return loadingCityCode;
    }

    public void setLoadingCityCode(String loadingCityCode) {
        this.loadingCityCode = loadingCityCode;
    }

    public String getLoadingContact() {
        return loadingContact;
    }

    public void setLoadingContact(String loadingContact) {
        this.loadingContact = loadingContact;
    }

    public String getLoadingContactPhone() {
        return loadingContactPhone;
    }

    public void setLoadingContactPhone(String loadingContactPhone) {
        this.loadingContactPhone = loadingContactPhone;
    }

    public String getLoadingCountyCode() {
        return loadingCountyCode;
    }

    public void setLoadingCountyCode(String loadingCountyCode) {
        this.loadingCountyCode = loadingCountyCode;
    }

    public String getLoadingProvinceCode() {
        return loadingProvinceCode;
    }

    public void setLoadingProvinceCode(String loadingProvinceCode) {
        this.loadingProvinceCode = loadingProvinceCode;
    }

    public String getPackingType() {
        return packingType;
    }

    public void setPackingType(String packingType) {
        this.packingType = packingType;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getQuoteType() {
        return quoteType;
    }

    public void setQuoteType(String quoteType) {
        this.quoteType = quoteType;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    /**
     * Accepts any text, including non-numeric or negative values; parsing and range checks are
     * left to the caller.
     */
    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    public String getReferencePriceShowable() {
        return referencePriceShowable;
    }

    public void setReferencePriceShowable(String referencePriceShowable) {
        this.referencePriceShowable = referencePriceShowable;
    }

    public String getReferencePriceTotal() {
        return referencePriceTotal;
    }

    public void setReferencePriceTotal(String referencePriceTotal) {
        this.referencePriceTotal = referencePriceTotal;
    }

    public String getReferencePriceUnit() {
        return referencePriceUnit;
    }

    public void setReferencePriceUnit(String referencePriceUnit) {
        this.referencePriceUnit = referencePriceUnit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getSkuTypeName() {
        return skuTypeName;
    }

    public void setSkuTypeName(String skuTypeName) {
        this.skuTypeName = skuTypeName;
    }

    public String getStowageCount() {
        return stowageCount;
    }

    /**
     * Takes the count as text, so "23" and "023" are stored as different values.
     */
    public void setStowageCount(String stowageCount) {
        this.stowageCount = stowageCount;
    }

    public String getStowageNo() {
        return stowageNo;
    }

    public void setStowageNo(String stowageNo) {
        this.stowageNo = stowageNo;
    }

    public String getTransportPayer() {
        return transportPayer;
    }

    public void setTransportPayer(String transportPayer) {
        this.transportPayer = transportPayer;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
