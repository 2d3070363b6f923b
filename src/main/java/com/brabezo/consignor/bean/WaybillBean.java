/*
 * Describes one waybill: the route, goods, vehicle, pricing and deal fields it has in common with
 * SourceGoodsBean, plus transport and driver status, carrier and driver contacts, and the actual
 * fee and weight. It also holds a location list and a return list of WaybillChildBean and an
 * evaluation list of ZbnEvaluateBean. Most fields are public; only the three lists are private,
 * behind getters and setters.
 */
package com.brabezo.consignor.bean;

import java.util.ArrayList;

//运单数据
public class WaybillBean extends BaseBean {
    public String id;
    public String infoFee;
    public String stowageCode;
    public String stowageNo;
    public String payType;
    public String freightunit;
    public String supplyCode;
    public String packageType;
    public String refercnecePriceIsVisable;
    public String refercneceUnitPrice;
    public String refercneceTotalPrice;
    public String isVisable;
    public String remark;
    public String goodsType;
    public String consignorNo;
    public String consignorName;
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
    /**
     * goodsWeight is a double here but a String in SourceGoodsBean.
     */
    public double goodsWeight;
    public String vehicleType;
    public String vehicleNo;
    public String carrierType;
    public String vehicleLength;
    public String vehicleWidth;
    public String goodsName;
    public String boxNumber;
    public String consigneeName;
    public String consigneePhone;
    public String transportNo;
    public String transportWay;
    public int offerWay;
    public int bidPriceWay;
    public int offerVisable;
    public String loadingPersonName;
    public String loadingPersonPhone;
    public String createTime;
    public String publishTime;
    public String unableReason;
    public int autoTimeInterval;
    /**
     * The deal prices are floats here, while the reference prices above are strings.
     */
    public float dealTotalPrice;
    public float dealUnitPrice;
    public String dealTime;
    public String dealOfferTime;
    public String offerType;
    public int isDeal;
    /**
     * sourceType is an Integer, so it can be null when absent; the int fields read 0 instead.
     */
    public Integer sourceType;
    public String orderAvailabilityPeriod;
    public int dealWay;
    public String cellPhone;
    public int isEnable;
    public int pageSize;
    public int pageNum;
    private ArrayList<WaybillChildBean> locationList;
    private ArrayList<WaybillChildBean> returnList;
    private ArrayList<ZbnEvaluateBean> evaluateList;
    // ------------------------------------
    public String transportFeeReal;
    public String transportWeightReal;

    // ------------------------------------
    public int transportStatus;
    public int driverStatus;
    public String driverName;
    public String carrierName;
    public String driverPhone;
    public String carrierPhone;
    public String hallId;
    public String vehicleLengthDriver;
    public String vehicleTypeDriver;
    public String vehicleWidthDriver;
    public String token;
    public String pickupWay;

    /**
     * The getters return the lists themselves, not copies, and return null until the lists are
     * set.
     */
    public ArrayList<WaybillChildBean> getLocationList() {
        return locationList;
    }

    public void setLocationList(ArrayList<WaybillChildBean> locationList) {
        this.locationList = locationList;
    }

    public ArrayList<WaybillChildBean> getReturnList() {
        return returnList;
    }

    public void setReturnList(ArrayList<WaybillChildBean> returnList) {
        this.returnList = returnList;
    }

    public ArrayList<ZbnEvaluateBean> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(ArrayList<ZbnEvaluateBean> evaluateList) {
        this.evaluateList = evaluateList;
    }
}
