/*
 * Carries a request to publish or edit a cargo source with a scheduled publish time. It covers the
 * loading and unloading places and contacts, the goods description, vehicle needs, quote and
 * fixed-price settings, the payment type and the transport type. Every field is a private String
 * behind a plain getter and setter, so numbers, flags and times all arrive as text, and nothing
 * here parses, defaults or validates them. The field comments say that supplying stowageNo marks
 * the request as an edit and that a publish omits cargoSourceNo; no code in this class checks
 * either rule.
 */
package com.brabezo.consignor.bean.request;

public class PublishOnTimeRequestVO {

    /**
     * 是否一口价自动交易1是0否null否
     */
    private String autoDeal;

    /**
     * 车数
     */
    private String carNum;

    /**
     * 货盘编号，编辑参数，发布参数不传此参数
     */
    private String cargoSourceNo;

    /**
     * 卸货地址
     */
    private String consigneeAddress;

    /**
     * 卸货地市，可以为空
     */
    private String consigneeCityCode;

    /**
     * 卸货地区，可以为空
     */
    private String consigneeCountyCode;

    /**
     * 收货人姓名
     */
    private String consigneeName;

    /**
     * 收货人电话
     */
    private String consigneePhone;

    /**
     * 卸货地省
     */
    private String consigneeProvinceCode;

    /**
     * CRM货源编号
     */
    private String crmNo;

    /**
     * 装货地址
     */
    private String loadingAddress;

    /**
     * 装货地市
     */
    private String loadingCityCode;

    /**
     * 装货联系人
     */
    private String loadingContact;

    /**
     * 装货联系人电话
     */
    private String loadingContactPhone;

    /**
     * 装货地区，可以为空
     */
    private String loadingCountyCode;

    /**
     * 装货地省
     */
    private String loadingProvinceCode;

    /**
     * 包装类型
     */
    private String packingType;

    /**
     * 预计提货时间
     */
    private String pickUpTime;

    /**
     * 定时发布时间
     */
    private String publishTime;

    /**
     * 报价方式
     */
    private String quoteType;

    /**
     * 一口价参考价
     */
    private String referencePrice;

    /**
     * 一口价价格是否展示
     */
    private String referencePriceShowable;

    /**
     * 一口价参考总价
     */
    private String referencePriceTotal;

    /**
     * 一口价参考单价
     */
    private String referencePriceUnit;

    /**
     * 备注
     */
    private String remark;

    /**
     * 品名code
     */
    private String skuCode;

    /**
     * 品名
     */
    private String skuName;

    /**
     * 品名类型
     * 1大宗
     * 2中药材
     * 3其他
     */
    private String skuTypeName;

    /**
     * 货盘单量
     */
    private String stowageCount;

    /**
     * 货盘单号，传了这个表示是编辑
     */
    private String stowageNo;

    /**
     * 运费付款方式
     */
    private String transportPayer;

    /**
     * 运输类型
     */
    private String transportType;

    /**
     * 车长
     */
    private String vehicleLength;

    /**
     * 车型
     */
    private String vehicleType;

    /**
     * The field comment gives 1 for yes and 0 or null for no, but the setter accepts any text, so
     * readers must decide how to treat other values.
     */
    public String getAutoDeal() {
        return autoDeal;
    }

    public void setAutoDeal(String autoDeal) {
        this.autoDeal = autoDeal;
    }

    /**
     * The car count is text, so a caller that needs a number must parse it and handle null or
     * non-numeric input itself.
     */
    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    /**
     * The field comment says this stays null on a new publish and is set only when an existing
     * cargo source is edited.
     */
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

    /**
     * The unloading city and county may be null according to their field comments, so unlike the
     * province code they cannot be relied on to be present.
     */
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

    /**
     * A plain String; nothing here links it to cargoSourceNo or stowageNo or checks it against
     * them.
     */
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

    /**
     * Unlike the unloading city, its field comment has no note that it may be empty, and the
     * getter does not check either way.
     */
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

    /**
     * May be null according to its field comment, so consumers must handle a missing county.
     */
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

    /**
     * The scheduled publish time is raw text; no format is imposed or parsed here, so a malformed
     * time passes through unchanged.
     */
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

    /**
     * The four reference-price fields are independent Strings holding the price, whether it is
     * shown, the total and the unit price. Each setter stores only its own value, and no method
     * derives the total from the unit price or checks that the two agree.
     */
    public String getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    /**
     * Showability is text rather than a boolean, so the setter accepts whatever value it is given,
     * including null.
     */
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

    /**
     * The field comment lists 1, 2 and 3 as the type codes, but the setter accepts any String.
     */
    public String getSkuTypeName() {
        return skuTypeName;
    }

    public void setSkuTypeName(String skuTypeName) {
        this.skuTypeName = skuTypeName;
    }

    public String getStowageCount() {
        return stowageCount;
    }

    public void setStowageCount(String stowageCount) {
        this.stowageCount = stowageCount;
    }

    /**
     * Its field comment says supplying it marks the request as an edit; cargoSourceNo is described
     * with the same edit role, and nothing here requires both or checks that they agree.
     */
    public String getStowageNo() {
        return stowageNo;
    }

    public void setStowageNo(String stowageNo) {
        this.stowageNo = stowageNo;
    }

    /**
     * The payment method and the transport type below are codes held as text, with no validation
     * here.
     */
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

    /**
     * Vehicle length and type are plain text, and this class enforces no unit or set of allowed
     * values.
     */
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
