/*
 * Keeps one cargo source release as 45 private String fields, each with a getter that returns it
 * and a setter that overwrites it. No method reads or changes any other field. Codes paired with
 * display names, such as packingType and packingTypeName, are stored independently, so nothing
 * keeps a code and its name in step. Flags, counts, prices and times are all text, so parsing,
 * arithmetic and comparison happen in the caller, and fields never set read as null.
 */
package com.brabezo.consignor.bean.response;

/**
 * Mutable and unvalidated: an instance starts with every field null and can hold any mix of set
 * and unset values.
 */
public class SourceReleaseResponseVO {

//        quoteMode 报价方式
//        ENGINEERING 工程报价
//        COMMON 常规报价


    /**
     * autoDeal : 0
     * biddingMode :
     * carNum : 4
     * cargoSourceNo :
     * consigneeAddress :
     * consigneeCityCode :
     * consigneeCountyCode :
     * consigneeName :
     * consigneePhone :
     * consigneePlace :
     * consigneeProvinceCode :
     * consignorNo :
     * crmNo :
     * loadingAddress :
     * loadingCityCode :
     * loadingContact :
     * loadingContactPhone :
     * loadingCountyCode :
     * loadingPlace :
     * loadingProvinceCode :
     * packingType :
     * packingTypeName :
     * pickUpTime :
     * publishTime :
     * quoteMode :
     * quoteType :
     * referencePrice :
     * referencePriceShowable :
     * referencePriceTotal :
     * referencePriceUnit :
     * remark :
     * skuCode :
     * skuName :
     * skuTypeName :
     * stowageCount :
     * stowageNo :
     * transportPayer :
     * transportPayerName :
     * transportType :
     * transportTypeName :
     * vehicleLength :
     * vehicleLengthName :
     * vehicleType :
     * vehicleTypeName :
     * singleVehicleWeight :
     */

    private String autoDeal;//": 0,是否自动成交   0：否    1：是
    /**
     * The mode is a free text token rather than an enum, so an unexpected token is stored as it
     * is, and only a caller's comparison decides how it is treated.
     */
    private String biddingMode;//": "",//竞卖方式  GRAB_ORDER[抢单模式]/FIXED_RATIO[固定比例出价模式]
    /**
     * The total is text even though the sample shows a number. Integer.parseInt on "4" gives 4,
     * but on null or "" it throws NumberFormatException.
     */
    private String carNum;//": 4,总车次
    private String cargoSourceNo;//": "",
    /**
     * The consignee location is split over an address text, a place text and separate province,
     * city and county codes, and nothing here checks that they agree.
     */
    private String consigneeAddress;//": "",收货人地址
    private String consigneeCityCode;//": "",
    private String consigneeCountyCode;//": "",
    private String consigneeName;//": "",
    private String consigneePhone;//": "",
    private String consigneePlace;//": "",收货地点
    private String consigneeProvinceCode;//": "",
    private String consignorNo;//": "",
    private String crmNo;//": "",联系人Id
    /**
     * The loading side mirrors the consignee side field for field, again with no cross-check
     * between its codes and its texts.
     */
    private String loadingAddress;//": "",
    private String loadingCityCode;//": "",
    private String loadingContact;//": "",
    private String loadingContactPhone;//": "",
    private String loadingCountyCode;//": "",
    private String loadingPlace;//": "",装货地点
    private String loadingProvinceCode;//": "",
    /**
     * The code and its display name in the next field are set separately, so changing one leaves
     * the other as it was.
     */
    private String packingType;//": "",包装类型编码
    private String packingTypeName;//": "",
    /**
     * Both times are plain strings. Comparing the raw text matches time order only when both use
     * the same fixed-width, largest-unit-first layout; otherwise they must be parsed.
     */
    private String pickUpTime;//": "",提货时间
    private String publishTime;//": "",发布时间
    /**
     * Stored as received; the tokens listed in the class comment are not enforced, so any other
     * string is kept as it is.
     */
    private String quoteMode;//": "",报价方式
    private String quoteType;//": "",
    /**
     * Price, total, unit and the show flag are four independent strings. Nothing here multiplies,
     * checks or hides the price according to the flag.
     */
    private String referencePrice;//": "",
    /**
     * Held as text, so "1", "0", "true" and "false" are all different strings to any equals check.
     */
    private String referencePriceShowable;//": false,//是否显示价格0：不显示，1：显示
    private String referencePriceTotal;//": "",
    private String referencePriceUnit;//": "",
    private String remark;//": "",备注
    private String skuCode;//": "",
    private String skuName;//": "",物资名称
    private String skuTypeName;//": "",
    /**
     * Text like carNum, so both must be parsed before any numeric comparison between them.
     */
    private String stowageCount;//": 1,累计车次
    private String stowageNo;//": "",集单号
    /**
     * The payer code and the payer name are stored apart; setting one does not refresh the other.
     */
    private String transportPayer;//": "",付款方
    private String transportPayerName;//": "",
    private String transportType;//": "",
    private String transportTypeName;//": "",运输类型
    /**
     * The length code and its display name move independently, as do vehicleType and
     * vehicleTypeName below.
     */
    private String vehicleLength;//": "",
    private String vehicleLengthName;//": "",车长
    private String vehicleType;//": "",
    private String vehicleTypeName;//": "" , //车型
    /**
     * The weight is text, and no field here records its unit.
     */
    private String singleVehicleWeight;//": "" , 预计运量

    /**
     * Accessors do not follow the field order; each getter returns its field as stored, or null if
     * it was never set.
     */
    public String getBiddingMode() {
        return biddingMode;
    }

    /**
     * Each setter replaces its field outright, with no trimming or checks; null clears it.
     */
    public void setBiddingMode(String biddingMode) {
        this.biddingMode = biddingMode;
    }

    public String getQuoteMode() {
        return quoteMode;
    }

    public void setQuoteMode(String quoteMode) {
        this.quoteMode = quoteMode;
    }

    public String getConsignorNo() {
        return consignorNo;
    }

    public void setConsignorNo(String consignorNo) {
        this.consignorNo = consignorNo;
    }

    public String getSingleVehicleWeight() {
        return singleVehicleWeight;
    }

    /**
     * Accepts any text, including values that do not parse as a number.
     */
    public void setSingleVehicleWeight(String singleVehicleWeight) {
        this.singleVehicleWeight = singleVehicleWeight;
    }

    public String getLoadingPlace() {
        return loadingPlace;
    }

    public void setLoadingPlace(String loadingPlace) {
        this.loadingPlace = loadingPlace;
    }

    public String getConsigneePlace() {
        return consigneePlace;
    }

    public void setConsigneePlace(String consigneePlace) {
        this.consigneePlace = consigneePlace;
    }

    /**
     * The flag comes back as text, so a test such as "1".equals(getAutoDeal()) gives false rather
     * than an exception when the field is null.
     */
    public String getAutoDeal() {
        return autoDeal;
    }

    public void setAutoDeal(String autoDeal) {
        this.autoDeal = autoDeal;
    }

    /**
     * Returns the unparsed text; a caller that parses it must handle null, empty or non-numeric
     * values.
     */
    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCargoSourceNo() {
        return cargoSourceNo;
    }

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

    /**
     * Returns only the address text; the matching province, city and county codes must be read
     * through their own getters.
     */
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

    public String getPackingTypeName() {
        return packingTypeName;
    }

    public void setPackingTypeName(String packingTypeName) {
        this.packingTypeName = packingTypeName;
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

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    /**
     * Returns the flag text as set, so deciding whether the price is shown is left to whoever
     * reads it.
     */
    public String getReferencePriceShowable() {
        return referencePriceShowable;
    }

    public void setReferencePriceShowable(String referencePriceShowable) {
        this.referencePriceShowable = referencePriceShowable;
    }

    /**
     * Returns the total as stored; it is never recomputed from referencePrice or carNum here.
     */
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

    /**
     * Returns the text count unparsed; "1" compared with "4" as strings uses character order, not
     * number order.
     */
    public String getStowageCount() {
        return stowageCount;
    }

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

    public String getTransportPayerName() {
        return transportPayerName;
    }

    public void setTransportPayerName(String transportPayerName) {
        this.transportPayerName = transportPayerName;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getTransportTypeName() {
        return transportTypeName;
    }

    public void setTransportTypeName(String transportTypeName) {
        this.transportTypeName = transportTypeName;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public String getVehicleLengthName() {
        return vehicleLengthName;
    }

    public void setVehicleLengthName(String vehicleLengthName) {
        this.vehicleLengthName = vehicleLengthName;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Returns the display name only; its code is kept separately in vehicleType.
     */
    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    /**
     * Stores the name only and never updates vehicleType to match.
     */
    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }
}
