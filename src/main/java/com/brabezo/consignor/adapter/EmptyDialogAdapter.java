/*
 * Fills the rows of a dialog list of empty-car entries. Each row shows a selection dot, a deal
 * status, a source number, an external order number, the from and to places, the pick-up time with
 * the cargo class, a quote count and a vehicle spec line. onBindViewHolder reads entry i of the
 * caller's list on every bind, so each branch must set its view again on reused holders. A tap on
 * a row's llCar container goes through the binding class to NormalViewHolder.onClick. That method
 * reports the row's layout position to the Listener when one was given.
 */
package com.brabezo.consignor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brabezo.consignor.R;
import com.brabezo.consignor.bean.response.EmptyInforResponseVO;
import com.brabezo.consignor.utils.DateUtils;
import com.brabezo.consignor.utils.StringUtils;

import java.util.List;

/**
 * 空车列表的dialog
 */

public class EmptyDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied; getItemCount and each bind read it directly, so it must not
     * be null.
     */
    private List<EmptyInforResponseVO> list;
    /**
     * May be null; NormalViewHolder.onClick checks for null before calling it.
     */
    private Listener listener;

    public EmptyDialogAdapter(Context context, List<EmptyInforResponseVO> list, Listener listen) {
        this.context = context;
        this.list = list;
        this.listener = listen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent still
        // supplies layout params.
        return new NormalViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.dialog_empty_car_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        NormalViewHolder holder = (NormalViewHolder) viewHolder;

        TextView tvSelect = holder.tvSelect;
        TextView crm_number = holder.crm_number;
        TextView org_number = holder.org_number;
        TextView tvGoodsClassifyName = holder.tvGoodsClassifyName;
        TextView tvPlaceOfDelivery = holder.tvPlaceOfDelivery;
        TextView tvReceivingPlace = holder.tvReceivingPlace;
        TextView tvQuote = holder.tvQuote;
        TextView tvSecondVaule = holder.tvSecondVaule;
        TextView tvStatus = holder.tvStatus;


        // Both branches set a drawable because holders are reused; without the else branch a
        // recycled row would keep the previous item's red dot.
        if (list.get(i).isSelect()) {
            tvSelect.setBackgroundResource(R.drawable.shape_circle_red_point);
        } else {
            tvSelect.setBackgroundResource(R.drawable.shape_circle_f4f4f4_point);
        }

        // Only statuses 0 and 2 get fixed labels; any other value shows the item's own status
        // name.
        switch (list.get(i).getDealStatus()) {
            case 0:
                tvStatus.setText("竞价中");
                break;
            case 2:
                tvStatus.setText("未竞价");
                break;
            default:
                tvStatus.setText(StringUtils.nullToString(list.get(i).getDealStatusName()));
                break;
        }

        org_number.setText(StringUtils.nullToString(list.get(i).getCargoSourceNo()));
        // An empty or null number shows the fixed placeholder text. Note that the placeholder uses
        // an ASCII colon and the filled form a full-width one.
        crm_number.setText(TextUtils.isEmpty(list.get(i).getCrmNo()) ? "外部订单号:暂无" : "外部订单号：" + StringUtils.nullToString(list.get(i).getCrmNo()));
        tvPlaceOfDelivery.setText(StringUtils.nullToString(list.get(i).getFromPlace()));
        tvReceivingPlace.setText(StringUtils.nullToString(list.get(i).getToPlace()));
        // The time prefix and its trailing label appear only when a pick-up time is present. The
        // cargo class text always follows.
        tvGoodsClassifyName.setText((TextUtils.isEmpty(list.get(i).getPickUpTime()) ? "" : DateUtils.getSimpleTime(list.get(i).getPickUpTime()) + "  装货  ")
                + StringUtils.nullToString(list.get(i).getCargoClassify()));
        tvQuote.setText(StringUtils.nullToString(list.get(i).getCrmNo()));
        tvSecondVaule.setText(StringUtils.nullToString(list.get(i).getCrmNo()));


        // A non-null quote list shows its size, so an empty list gives "0人报价", while a null list
        // shows the no-quote text.
        if (list.get(i).getQuoteList() != null) {
            tvQuote.setText(list.get(i).getQuoteList().size() + "人报价");
        } else tvQuote.setText("暂无报价");

        //设置载重车长车型包装

        String data1 = TextUtils.isEmpty(list.get(i).getStowageWeight()) ? "" : list.get(i).getStowageWeight().equals("不限") ? list.get(i).getStowageWeight() : list.get(i).getStowageWeight() + "吨 ";
        // Example: weight "10", length "不限", type "高栏", no packing gives "10吨 不限 | 高栏". A "不限"
        // value is shown alone with no unit or separator. An empty weight with length "9.6" makes
        // the line start with " | 9.6".
        String data2 = TextUtils.isEmpty(list.get(i).getVehicleLength()) ? "" : list.get(i).getVehicleLength().equals("不限") ? list.get(i).getVehicleLength() : " | " + list.get(i).getVehicleLength();
        String data3 = TextUtils.isEmpty(list.get(i).getVehicleType()) ? "" : " | " + list.get(i).getVehicleType();
        String data4 = TextUtils.isEmpty(list.get(i).getPackingType()) ? "" : " | " + list.get(i).getPackingType();


        tvSecondVaule.setText(data1 + data2 + data3 + data4);

    }

    @Override
    public int getItemCount() {
        // One row per list entry, with no header or footer rows.
        return list.size();
    }

    public interface Listener {
        /**
         * Receives the layout position of the tapped row.
         */
        void onItemDialogClick(int position);
    }

    /**
     * Non-static so that onClick can read the adapter's listener field.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llCar;
        TextView tvSelect;
        TextView org_number;
        TextView crm_number;
        TextView tvPlaceOfDelivery;
        TextView tvReceivingPlace;
        TextView tvStatus;
        TextView tvGoodsClassifyName;
        TextView tvQuote;
        TextView tvSecondVaule;

        NormalViewHolder(View itemView) {
            super(itemView);
            // The bind call fills the view fields and registers the llCar click handler through
            // the binding class.
            ButterKnife.bind(this, itemView);
        }

        void onClick(View view) {
            int id = view.getId();

            if (listener != null) {
                if (id == R.id.llCar) {
                    // getLayoutPosition is read at tap time, so a recycled holder reports the row
                    // it currently shows.
                    listener.onItemDialogClick(getLayoutPosition());
                }
            }
        }
    }

}
