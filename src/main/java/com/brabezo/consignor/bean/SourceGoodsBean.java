/*
 * Describes one cargo source: the route given as start and end province, city, district and
 * address, the goods and packaging, the required vehicle, pricing and offer settings, deal
 * results, and the assigned driver and vehicle. Paging fields and a token sit alongside the record
 * fields.
 */
package com.brabezo.consignor.bean;

//货源
public class SourceGoodsBean extends BaseBean {

    public String infoFee;
    public String stowageNo;
    public String payType;
    public String id;
    public String freightunit;
    public String supplyCode;
    public String packageType;
    public String refercnecePriceIsVisable;
    /**
     * The reference prices are floats here, while WaybillBean holds the same names as strings, so
     * values need converting to pass between the two.
     */
    public float refercneceUnitPrice;
    public float refercneceTotalPrice;
    public String isVisable;
    public String remark;
    public String goodsType;
    public String consignorNo;
    public String startProvince;
    public String startCity;
    public String startDistrict;
    public String startAddress;
    public String endProvince;
    public String endCity;
    public String endDistrict;
    public String endAddress;
    public String loadingTime;
    public String startTime;
    public String endTime;
    public String goodsWeight;
    public String vehicleType;
    public String vehicleNo;
    public String carrierType;
    public String vehicleLength;
    public String vehicleWidth;
    public String goodsName;
    public String consigneeName;
    public String consigneePhone;
    public String transportNo;
    public String transportWay;
    public String bidPriceWay;
    /**
     * offerVisable and the other int flags default to 0 when not filled.
     */
    public int offerVisable;
    public String loadingPersonName;
    public String loadingPersonPhone;
    public String createTime;
    public String publishTime;
    public int offerNumber;
    public String unableReason;
    public int autoTimeInterval;
    public String dealTotalPrice;
    public String dealUnitPrice;
    public String dealTime;
    public String dealOfferTime;
    public String offerWay;
    public String offerType;
    public int isDeal;
    public String orderAvailabilityPeriodCode;
    public String orderAvailabilityPeriod;
    public int dealWay;
    public String cellPhone;
    public int isEnable;
    public int pageSize;
    public int pageNum;
    /**
     * The nested OfferBean is itself Serializable, so the whole bean stays serializable.
     */
    public OfferBean offer;

    // -------------车辆信息---------
    public String vehicleTypeDriver;
    public String vehicleLengthDriver;
    public String carrierName;
    public String driverName;
    public String driverPhone;
    public String token;
}
