/*
 * softwareType defaults to 1, the shipper app per its comment, and terminalType to 2; both can be
 * overwritten.
 */
package com.brabezo.consignor.bean.request;

import com.brabezo.consignor.bean.BaseBean;

public class VersionRequestBean extends BaseBean {
  /**
   * 软件类型(1、货主，2、承运商)
   */
  public int softwareType = 1;
  public int terminalType = 2;
}
