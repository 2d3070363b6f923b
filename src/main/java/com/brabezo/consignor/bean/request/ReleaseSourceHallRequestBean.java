/*
 * Carries the fields for publishing a goods source to the hall as public fields assigned directly,
 * with no accessors or checks. Start and end addresses are each split into province, city,
 * district and street parts.
 */
package com.brabezo.consignor.bean.request;

import com.brabezo.consignor.bean.BaseBean;

public class ReleaseSourceHallRequestBean extends BaseBean {
  public String id;
  /**
   * 始发地址
   */
  public String startProvince;
  public String startCity;
  public String startDistrict;
  public String startAddress;

  /**
   * 联系人
   */
  public String loadingPersonName;
  /**
   * 到达地址
   */
  public String endProvince;
  public String endCity;
  public String endDistrict;
  public String endAddress;


  public String consigneeName;
  /**
   * 运输类型(1、干线，2、短倒，3、零担)
   */
  public int dealWay;
  public String goodsName;

  public float goodsWeight;

  public String packageType;
  /**
   * 车长要求
   */
  public String vehicleLength;
  /**
   * 车型要求
   */
  public String vehicleType;
  /**
   * 联系人电话
   */
  public String loadingPersonPhone;
  /**
   * 收货人电话
   */
  public String consigneePhone;
  /**
   * 货源来源(1-ERP,2,标准来源，3-第三方，5.其他)
   */
  public String goodsType;
  /**
   * 车宽要求
   */
  public String vehicleWidth;
  /**
   * 装货时间
   */
  public String loadingTime;
  /**
   * 接单可用时间，自动接单时必填(单位：小时)
   */
  public String orderAvailabilityPeriod;

  public String remark;

  public String publishTime;
  /**
   * 自动接单时间,单位小时,数值
   */
  public String autoTimeInterval;
  /**
   * 联系人地址
   */
  public String loadingPersonAddress;

  /**
   * The prices and goodsWeight are floats: they read 0.0 until set and hold binary approximations,
   * so 0.1 is not stored exactly.
   */
  public float dealUnitPrice;
  public float dealTotalPrice;
}
