/*
 * Declares no members of its own; everything it has comes from BaseInfo.
 */
package com.brabezo.consignor.bean.response;

import com.brabezo.consignor.bean.BaseInfo;

public class SourceGoodsTransactionDetailResponseBean extends BaseInfo {
}
