/*
 * A goods-source row from GoodsSourceListResponseVO.ListBean with a settable select flag added.
 */
package com.brabezo.consignor.bean.response;

public class EmptyInforResponseVO extends GoodsSourceListResponseVO.ListBean {
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
