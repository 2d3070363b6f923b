/*
 * Holds the request for releasing a goods source: actual shipper and loading contact details,
 * cargo and packing, freight payer, reference prices, stowage and vehicle requirements. Each
 * private field is read and written only through its getter and setter, which store and return the
 * value as given with no parsing, trimming or validation, so any checks fall to the caller. String
 * fields stay null until set, while the four referencePrice fields, vehicleLength and vehicleType
 * are ints that start at 0, so an unset price reads the same as a price of zero.
 */
package com.brabezo.consignor.bean.request;

public class ReleaseGodsSourceRequestVO {
    /**
     * actualShipper : string
     * actualShipperAddress : string
     * actualShipperAddressDetailAddress : string
     * actualShipperPhone : string
     * carNum : string
     * crmNo : string
     * dealType : 1
     * freightPayer : 1
     * loadingTime : 2017-08-03 13:02:12
     * lodingAddress : 北京 北京市 朝阳区
     * lodingContact : string
     * lodingDetailAddress : string
     * lodingPhone : string
     * packType : 1
     * referencePrice : 10000
     * referencePriceShowable : 1
     * referencePriceTotal : 100000
     * referencePriceUnit : 1
     * remark : string
     * shipType : 1
     * skuName : string
     * skuType : 1
     * stowageCount : 10
     * vehicleLength : 1
     * vehicleType : 1
     */


    private String actualShipper;
    private String actualShipperAddress;
    private String actualShipperAddressDetailAddress;
    private String actualShipperPhone;
    private String carNum;
    private String crmNo;
    /**
     * Held as text even though the sample gives a number such as 1, so no numeric range applies
     * and "1" and "01" count as different values.
     */
    private String dealType;
    private String freightPayer;
    /**
     * A date and time carried as plain text; nothing here parses it, so a value in any format is
     * stored as is.
     */
    private String loadingTime;
    /**
     * The sample is a space-separated province, city and district path; street-level detail goes
     * in lodingDetailAddress.
     */
    private String lodingAddress;
    private String lodingContact;
    private String lodingDetailAddress;
    private String lodingPhone;
    private String packType;
    /**
     * An int, so a fractional amount cannot be held; the sample pairs 10000 with
     * referencePriceTotal 100000 and stowageCount 10, matching 10000 × 10 = 100000, but this class
     * computes nothing, so keeping the three consistent is up to whoever fills it.
     */
    private int referencePrice;
    /**
     * An int flag whose sample value is 1; since an unset int reads 0, a caller that never sets it
     * leaves 0 here.
     */
    private int referencePriceShowable;
    private int referencePriceTotal;
    private int referencePriceUnit;
    private String remark;
    private String shipType;
    private String skuName;
    private String skuType;
    /**
     * A String, unlike the int price fields it pairs with, so arithmetic needs Integer.parseInt,
     * which throws NumberFormatException on text such as the sample placeholder "string".
     */
    private String stowageCount;
    /**
     * vehicleLength and vehicleType are ints while the similar shipType and skuType are Strings,
     * so these two read 0 rather than null when never set.
     */
    private int vehicleLength;
    private int vehicleType;

    /**
     * Every accessor pair below has the same shape: the getter returns the field and the setter
     * overwrites it, with no effect on other fields and no check on the value.
     */
    public String getActualShipper() {
        return actualShipper;
    }

    public void setActualShipper(String actualShipper) {
        this.actualShipper = actualShipper;
    }

    public String getActualShipperAddress() {
        return actualShipperAddress;
    }

    public void setActualShipperAddress(String actualShipperAddress) {
        this.actualShipperAddress = actualShipperAddress;
    }

    public String getActualShipperAddressDetailAddress() {
        return actualShipperAddressDetailAddress;
    }

    public void setActualShipperAddressDetailAddress(String actualShipperAddressDetailAddress) {
        this.actualShipperAddressDetailAddress = actualShipperAddressDetailAddress;
    }

    public String getActualShipperPhone() {
        return actualShipperPhone;
    }

    public void setActualShipperPhone(String actualShipperPhone) {
        this.actualShipperPhone = actualShipperPhone;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCrmNo() {
        return crmNo;
    }

    public void setCrmNo(String crmNo) {
        this.crmNo = crmNo;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getFreightPayer() {
        return freightPayer;
    }

    public void setFreightPayer(String freightPayer) {
        this.freightPayer = freightPayer;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    public String getLodingAddress() {
        return lodingAddress;
    }

    public void setLodingAddress(String lodingAddress) {
        this.lodingAddress = lodingAddress;
    }

    public String getLodingContact() {
        return lodingContact;
    }

    public void setLodingContact(String lodingContact) {
        this.lodingContact = lodingContact;
    }

    public String getLodingDetailAddress() {
        return lodingDetailAddress;
    }

    public void setLodingDetailAddress(String lodingDetailAddress) {
        this.lodingDetailAddress = lodingDetailAddress;
    }

    public String getLodingPhone() {
        return lodingPhone;
    }

    public void setLodingPhone(String lodingPhone) {
        this.lodingPhone = lodingPhone;
    }

    public String getPackType() {
        return packType;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    public int getReferencePrice() {
        return referencePrice;
    }

    /**
     * Accepts any int, negatives and zero included; nothing bounds the price.
     */
    public void setReferencePrice(int referencePrice) {
        this.referencePrice = referencePrice;
    }

    public int getReferencePriceShowable() {
        return referencePriceShowable;
    }

    public void setReferencePriceShowable(int referencePriceShowable) {
        this.referencePriceShowable = referencePriceShowable;
    }

    public int getReferencePriceTotal() {
        return referencePriceTotal;
    }

    public void setReferencePriceTotal(int referencePriceTotal) {
        this.referencePriceTotal = referencePriceTotal;
    }

    public int getReferencePriceUnit() {
        return referencePriceUnit;
    }

    public void setReferencePriceUnit(int referencePriceUnit) {
        this.referencePriceUnit = referencePriceUnit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShipType() {
        return shipType;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuType() {
        return skuType;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public String getStowageCount() {
        return stowageCount;
    }

    public void setStowageCount(String stowageCount) {
        this.stowageCount = stowageCount;
    }

    public int getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(int vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }
}
