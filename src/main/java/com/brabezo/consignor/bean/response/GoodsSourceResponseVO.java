/*
 * Holds the full detail of one goods source: identifiers, route and addresses, loading and
 * receiving contacts, vehicle requirements, status codes with display names, auto-deal and
 * auto-publish flags, pricing, and a list of quote records. Every member only stores and returns a
 * value with nothing derived, so status names, amounts and times arrive preformatted and come back
 * unchanged. The nested QuoteListBean is static and Serializable and is a separate type from the
 * same-named class in GoodsSourceListResponseVO, with added id, usage, driver, vehicle and score
 * fields and an int settlementUnit.
 */
package com.brabezo.consignor.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding a
 * field, including those declared below the accessors, changes it for any stored serialized form.
 */
public class GoodsSourceResponseVO implements Serializable {

    /** 货源编号 */
    private String cargoSourceNo;
    /** CRM货盘号, 四种:专线：ZBN-ZX-年月日-xxxx; 零担：ZBN-LD-年月日-xxxx; 合单：ZBN-HD-年月日-xxxx;散单：ZBN-SD-年月日-xxxx */
    private String crmNo;
    /** 是否含自动交易：0否，1是 */
    private int autoDeal;
    /** 距离自动交易期限剩余毫秒数 */
    private String autoDealResidueMillisecond;
    /** 是否含自动发布：0否，1是 */
    private int autoPublish;
    /** 货品类型 */
    private String cargoClassify;
    /** 收货者名称 */
    private String consigneeName;
    /** 收货者联系电话 */
    private String consigneePhone;
    /** 交易状态（0-待交易，1-初选过结束，2-已结束，3-交易取消） */
    private int dealStatus;
    /** 交易状态名称 */
    private String dealStatusName;
    /** 交易结束时间，格式：MM-dd HH:mm */
    private String dealTime;
    /** 出发地 */
    private String fromPlace;

    /** 装货联系人 */
    private String loadingContact;
    /** 装货联系人联系电话 */
    private String loadingContactPhone;
    /** 包装类型(“袋装”、“筐装”、“托盘”、“捆装”、“桶装”、“散装”、“箱装”) */
    private String packingType;
    /** 提货时间 */
    private String pickUpTime;
    /** 发布状态（0-待发布，1-待生效，2-生效中，3-已结束，4-已取消） */
    private int publishStatus;
    /** 发布状态名称 */
    private String publishStatusName;
    /** 发布时间 */
    private String publishTime;
    /** 报价时间，格式：MM-dd HH:mm */
    private String quoteTime;
    /** 相关参考运价(元/公斤) */
    private String referencePrice;
    /** 货源运费显示规则（N-不显示，P-显示） */
    private String referencePriceShowable;
    /** 相关参考运费总计(元) */
    private String referencePriceTotal;
    /** 参考运费单位（1-≥元，2-元/吨，3-元/公斤） */
    private int referencePriceUnit;
    /** 货源特殊备注 */
    private String remark;
    /** 货源来源(0原始输入,1借贷单，2固定货源) */
    private int source;
    /** 货物堆放长度*宽度*高度 */
    private String stowageCount;
    /** 到达城市 */
    private String toPlace;
    /** 运费支付方(0不限,1收货人付款,2发货人付款,3回单付) */
    private int transportPayer;
    /** 运费支付方的名字 */
    private String transportPayerName;
    /** 运送类型(0整车、1零担) */
    private int transportType;
    /** 运送类型的名字 */
    private String transportTypeName;
    /** 车长（1=不限; 2=1.2-4.2米（小面包）; 3=4.2米（依维柯）4=4.2米（金杯）; 5=5米（金杯）; 6=6米; 7=7米; 8=8米9=9米10=9.6米（4.2米即高栏））; 11=12米; 12=13米（面包车）; 13=13.5米 (骨车); 14=13.7米（平板车）; 16=14-14.5米; 17=15米; 18=16米; 19=17.5米; 20=20米） */
    private String vehicleLength;
    /** 车型（0=散货; 1=普货; 2=平板; 3=冷藏; 4=高栏; 5=集装; 6=危险 7=低温; 8=保温; 9=保鲜） */
    private String vehicleType;
    /** 车宽（0不限，1，2.3米依维柯，2小面包，3=2.5米,4=2.5米依维柯） */
    private String vehicleWidth;
    /** 报价记录 */
    private List<QuoteListBean> quoteList;
    /**
     * 提货方式
     */
    private String pickUpWay;

    public String getPickUpWay() {
        return pickUpWay;
    }

    public void setPickUpWay(String pickUpWay) {
        this.pickUpWay = pickUpWay;
    }

    /**
     * Only reports the flag; referencePrice and referencePriceTotal are returned whatever it says,
     * so any hiding of the price depends on whoever reads this value.
     */
    public String getReferencePriceShowable() {
        return referencePriceShowable;
    }

    public void setReferencePriceShowable(String referencePriceShowable) {
        this.referencePriceShowable = referencePriceShowable;
    }

    /**
     * Reads the field declared just below; Java resolves fields regardless of where they appear in
     * the class, so the later declaration does not affect this getter.
     */
    public String getStowageWeight() {
        return stowageWeight;
    }

    public void setStowageWeight(String stowageWeight) {
        this.stowageWeight = stowageWeight;
    }

    /** 货物预估载重量 */
    private String stowageWeight;

    /**装货地址 */
    private String loadingAddress;

    /** 提货码头 */
    private String loadingPlace;

    /**收货地址 */
    private String consigneeAddress;

    /** 卸货码头 */
    private String consigneePlace;

    /** 货源订单编号 */
    private String waybillNo;

    public String getLoadingAddress() {
        return loadingAddress;
    }

    public void setLoadingAddress(String loadingAddress) {
        this.loadingAddress = loadingAddress;
    }

    public String getLoadingPlace() {
        return loadingPlace;
    }

    public void setLoadingPlace(String loadingPlace) {
        this.loadingPlace = loadingPlace;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getConsigneePlace() {
        return consigneePlace;
    }

    public void setConsigneePlace(String consigneePlace) {
        this.consigneePlace = consigneePlace;
    }

    /**
     * A separate identifier from cargoSourceNo and crmNo; nothing in this class ties the three
     * together or requires any of them to be set.
     */
    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    /**
     * An int flag rather than a boolean, so any int is stored as given; an absent value reads 0,
     * the documented "no".
     */
    public int getAutoDeal() {
        return autoDeal;
    }

    public void setAutoDeal(int autoDeal) {
        this.autoDeal = autoDeal;
    }

    /**
     * The remaining milliseconds arrive as text, so a countdown needs Long.parseLong first; the
     * string is the value at the time it was set and does not shrink while the bean is held.
     */
    public String getAutoDealResidueMillisecond() {
        return autoDealResidueMillisecond;
    }

    public void setAutoDealResidueMillisecond(String autoDealResidueMillisecond) {
        this.autoDealResidueMillisecond = autoDealResidueMillisecond;
    }

    /**
     * Same 0/1 int convention as autoDeal, with 0 when the value is absent.
     */
    public int getAutoPublish() {
        return autoPublish;
    }

    public void setAutoPublish(int autoPublish) {
        this.autoPublish = autoPublish;
    }

    public String getCargoClassify() {
        return cargoClassify;
    }

    public void setCargoClassify(String cargoClassify) {
        this.cargoClassify = cargoClassify;
    }

    public String getCargoSourceNo() {
        return cargoSourceNo;
    }

    public void setCargoSourceNo(String cargoSourceNo) {
        this.cargoSourceNo = cargoSourceNo;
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

    public String getCrmNo() {
        return crmNo;
    }

    public void setCrmNo(String crmNo) {
        this.crmNo = crmNo;
    }

    /**
     * An absent status reads 0, which the field comment lists as 待交易, so it cannot be told apart
     * from a real pending deal.
     */
    public int getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    public String getDealStatusName() {
        return dealStatusName;
    }

    public void setDealStatusName(String dealStatusName) {
        this.dealStatusName = dealStatusName;
    }

    /**
     * The documented MM-dd HH:mm pattern has no year, so string order alone cannot sort times that
     * fall in different years; quoteTime uses the same pattern.
     */
    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getFromPlace() {
        return fromPlace;
    }

    public void setFromPlace(String fromPlace) {
        this.fromPlace = fromPlace;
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
     * Defaults to 0 when absent, the code the field comment gives for 待发布.
     */
    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public String getPublishStatusName() {
        return publishStatusName;
    }

    public void setPublishStatusName(String publishStatusName) {
        this.publishStatusName = publishStatusName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getQuoteTime() {
        return quoteTime;
    }

    public void setQuoteTime(String quoteTime) {
        this.quoteTime = quoteTime;
    }

    /**
     * Kept as text, so the caller parses it before any arithmetic, and a null or non-numeric value
     * fails at that parse.
     */
    public String getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    public String getReferencePriceTotal() {
        return referencePriceTotal;
    }

    public void setReferencePriceTotal(String referencePriceTotal) {
        this.referencePriceTotal = referencePriceTotal;
    }

    /**
     * An int here but a String in GoodsSourceListResponseVO.ListBean, so moving the value between
     * the two needs String.valueOf one way and Integer.parseInt the other.
     */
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

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getStowageCount() {
        return stowageCount;
    }

    public void setStowageCount(String stowageCount) {
        this.stowageCount = stowageCount;
    }

    public String getToPlace() {
        return toPlace;
    }

    public void setToPlace(String toPlace) {
        this.toPlace = toPlace;
    }

    /**
     * Code and name are independent fields; setting transportPayer does not update
     * transportPayerName, and transportType and transportTypeName work the same way.
     */
    public int getTransportPayer() {
        return transportPayer;
    }

    public void setTransportPayer(int transportPayer) {
        this.transportPayer = transportPayer;
    }

    public String getTransportPayerName() {
        return transportPayerName;
    }

    public void setTransportPayerName(String transportPayerName) {
        this.transportPayerName = transportPayerName;
    }

    public int getTransportType() {
        return transportType;
    }

    public void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    public String getTransportTypeName() {
        return transportTypeName;
    }

    public void setTransportTypeName(String transportTypeName) {
        this.transportTypeName = transportTypeName;
    }

    /**
     * Returns the code string as set; no lookup against the code table in the field comment
     * happens here, and vehicleType and vehicleWidth are handled the same way.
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

    public String getVehicleWidth() {
        return vehicleWidth;
    }

    public void setVehicleWidth(String vehicleWidth) {
        this.vehicleWidth = vehicleWidth;
    }

    /**
     * Returns the stored list itself with no copy, so changes through the result affect this bean;
     * null until setQuoteList is called.
     */
    public List<QuoteListBean> getQuoteList() {
        return quoteList;
    }

    public void setQuoteList(List<QuoteListBean> quoteList) {
        this.quoteList = quoteList;
    }

    /**
     * One quote on this goods source with applicant, driver and vehicle details. id identifies the
     * quote and usageStatus its availability, and settlementUnit is an int here, unlike the String
     * in the list response's quote class.
     */
    public static class QuoteListBean implements Serializable{
        /**
         * id : id
         * usageStatus : N（可用）
         * applicantName : 货主1
         * applicantTime : 04/15 14:38
         * driverName : 司机名称
         * length : 9.60
         * overallScore : 4.5
         * settlementUnit : 1
         * totalPrice : 100
         * unitPrice : 10
         * vehicleNo : 沪A12345
         * vehicleType : 0
         */

        private String id;
        /** N:可用,Y:不可用,E:已使用 */
        private String usageStatus;
        /** 申请人名称 */
        private String applicantName;
        /** 申请人手机号 */
        private String applicantPhone;
        /** 申请时间 */
        private String applicantTime;
        /** 司机名称 */
        private String driverName;
        /** 司机手机号 */
        private String driverPhone;
        /** 车长 */
        private String length;
        /** 星级 */
        private String overallScore;
        /** 结算单位 */
        private int settlementUnit;
        /** 总价 */
        private String totalPrice;
        /** 单价 */
        private String unitPrice;
        /** 车牌号 */
        private String vehicleNo;
        /** 车型 */
        private String vehicleType;

        /**
         * Returns the code as stored; nothing here rejects letters other than N, Y and E.
         */
        public String getUsageStatus() {
            return usageStatus;
        }

        public void setUsageStatus(String usageStatus) {
            this.usageStatus = usageStatus;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getApplicantName() {
            return applicantName;
        }

        public void setApplicantName(String applicantName) {
            this.applicantName = applicantName;
        }

        public String getApplicantPhone() {
            return applicantPhone;
        }

        public void setApplicantPhone(String applicantPhone) {
            this.applicantPhone = applicantPhone;
        }

        public String getApplicantTime() {
            return applicantTime;
        }

        public void setApplicantTime(String applicantTime) {
            this.applicantTime = applicantTime;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        /**
         * A String, so a length such as "9.60" keeps its decimals, unlike the int length on
         * GoodsSourceListResponseVO.ListBean.
         */
        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        /**
         * Score text such as "4.5" must be parsed before any numeric comparison or sorting.
         */
        public String getOverallScore() {
            return overallScore;
        }

        public void setOverallScore(String overallScore) {
            this.overallScore = overallScore;
        }

        /**
         * A primitive int, so an absent unit reads 0.
         */
        public int getSettlementUnit() {
            return settlementUnit;
        }

        public void setSettlementUnit(int settlementUnit) {
            this.settlementUnit = settlementUnit;
        }

        /**
         * Not derived from unitPrice; in the sample a unit price of 10 sits beside a total of 100,
         * and changing one leaves the other unchanged.
         */
        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }
    }
}
