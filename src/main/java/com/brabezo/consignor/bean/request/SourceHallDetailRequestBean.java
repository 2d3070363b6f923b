package com.brabezo.consignor.bean.request;

import com.brabezo.consignor.bean.BaseBean;

/**
 * The sort fields take the text "1" or "2" and are not checked here. pageNum and pageSize default
 * to 0 when not set.
 */
public class SourceHallDetailRequestBean extends BaseBean {
  /**
   * 		APP登录表示
   */
  public String token;
  /**
   * 		货源大厅ID
   */
  public String hallId;
  /**
   * 		发车时间 1升序 2降序
   */
  public String timeSort;
  /**
   * 		运费金额 1升序 2降序
   */
  public String amountSort;
  /**
   * 		起始时间
   */
  public String startTime;
  /**
   * 		截止时间
   */
  public String endTime;
  /**
   * 		当前页码
   */
  public int pageNum;
  /**
   * 		每页条数
   */
  public int pageSize;


}
