/*
 * Builds the adapter for the waybill list, filling each row from a WayBillListResponseVO.ListBean.
 * Each row shows the waybill number, route, pickup summary, deal time, price, unit, carrier and
 * status. init stores the context before setItemAdapter creates the adapter once over the
 * inherited list.
 */
package com.brabezo.consignor.model;

import android.content.Context;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.response.WayBillListResponseVO;
import com.brabezo.consignor.utils.DateUtils;
import com.brabezo.consignor.utils.StringUtils;

public class WaybillModel
        extends BaseModle{

    @Override
    public void init(Context context) {
        super.init(context);
        this.context = context;
        setItemAdapter();
    }

    @Override
    public void setItemAdapter() {
        super.setItemAdapter();
        // Returns once an adapter exists, so a repeated init keeps the first adapter.
        if(adapter != null)
            return;
        adapter = new CommonAdapter<BaseItemBean>(context, list) {
            @Override
            protected void convert(ViewHolder holder, BaseItemBean baseItemBean) {
                // The cast assumes every item wraps a WayBillListResponseVO.ListBean.
                WayBillListResponseVO.ListBean bean = (WayBillListResponseVO.ListBean) baseItemBean.object;
                holder.setText(R.id.fragment_waybill_item_tvShowWaybillNumber, StringUtils.nullToString(bean.getWaybillNo()));
                holder.setText(R.id.fragment_waybill_item_tvPlaceOfDelivery, StringUtils.nullToString(bean.getFromPlace()));
                holder.setText(R.id.fragment_waybill_item_tvReceivingPlace,StringUtils.nullToString(bean.getToPlace()));
                // The pickup time goes through nullToString before DateUtils.getSimpleTime
                // shortens it. It is then joined with a loading label and the cargo class.
                holder.setText(R.id.fragment_waybill_item_tvFirstVaule, DateUtils.getSimpleTime(StringUtils.nullToString(bean.getPickUpTime())) +" 装货  "+StringUtils.nullToString(bean.getCargoClassify()));
                holder.setText(R.id.fragment_waybill_item_tvShowTransactionTime,StringUtils.nullToString(bean.getDealTime()));
                // The price and the settlement unit name go to separate views. The unit text is
                // the name from the bean rather than a code mapped here.
                holder.setText(R.id.fragment_waybill_item_tvShowNumber,StringUtils.nullToString(bean.getTransportPrice()));
                holder.setText(R.id.fragment_waybill_item_tvShowUnit,StringUtils.nullToString(bean.getSettlementUnitName()));
                holder.setText(R.id.fragment_waybill_item_tvShowCarrierName,StringUtils.nullToString(bean.getCarrierName()));
                // The carrier phone is shown as getCarrierNamePhone returns it, without hidePhone
                // masking.
                holder.setText(R.id.fragment_waybill_item_tvShowCarrierPhone,StringUtils.nullToString(bean.getCarrierNamePhone()));

                TextView tvWaybillStatus = holder.getView(R.id.fragment_waybill_item_tvWaybillStatus);
                tvWaybillStatus.setText(StringUtils.nullToString(bean.getStatusName()));

            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.fragment_waybill_item;
            }
        };
    }
}
