/*
 * Displays empty-truck listings in a RecyclerView, one row per EmptyCarHallResponseVO.ListBean.
 * Each row shows load, time window, route, carrier, vehicle, deal count and score text.
 * onCreateViewHolder inflates adapter_empty_car into a NormalViewHolder whose TextViews
 * ButterKnife binds in its constructor, and onBindViewHolder formats the bean fields into those
 * views. Tapping a row's assign view calls the Listener with the row's current layout position,
 * which the caller uses to index the same list it supplied.
 */
package com.brabezo.consignor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabezo.consignor.R;
import com.brabezo.consignor.bean.response.EmptyCarHallResponseVO;
import com.brabezo.consignor.utils.DateUtils;
import com.brabezo.consignor.utils.StringUtils;

import java.util.List;

public class EmptyCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference and read directly by getItemCount and every bind, so the caller must
     * notify the adapter after changing it. A null list fails on the first count.
     */
    private List<EmptyCarHallResponseVO.ListBean> list;
    private Listener listener;

    public EmptyCarAdapter(Context context, List<EmptyCarHallResponseVO.ListBean> list, Listener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NormalViewHolder holder = new NormalViewHolder(LayoutInflater.
            from(context).inflate(R.layout.adapter_empty_car, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates NormalViewHolder.
        NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
        final TextView tvLoad = normalViewHolder.tvLoad;
        final TextView tvTime = normalViewHolder.tvTime;
        final TextView tvPlaceOfDelivery = normalViewHolder.tvPlaceOfDelivery;
        final TextView tvReceivingPlace = normalViewHolder.tvReceivingPlace;
        final TextView tvCount = normalViewHolder.tvCount;
        final TextView tvScore = normalViewHolder.tvScore;
        final TextView tvCarrier = normalViewHolder.tvCarrier;
        final TextView tvCarrierCar = normalViewHolder.tvCarrierCar;
        // The assign view gets no text here. It keeps what the layout defines and only serves as
        // the click target handled in NormalViewHolder.onClick.
        final TextView tvAssign = normalViewHolder.tvAssign;

        // The unit suffix is added only when tonnage is non-empty. TextUtils.isEmpty treats null
        // and an empty string alike, so a missing tonnage leaves the view blank instead of showing
        // a lone unit.
        tvLoad.setText(TextUtils.isEmpty(list.get(position).getTonnage()) ? "" : list.get(position).getTonnage() + "吨");
        // Both ends go through nullToString before getSimpleTime and are then joined with "~". The
        // separator is always present, even when either end is missing.
        tvTime.setText(DateUtils.getSimpleTime(StringUtils.nullToString(list.get(position).getStartTime())) + "~" + DateUtils.getSimpleTime(StringUtils.nullToString(list.get(position).getEndTime())));
        tvPlaceOfDelivery.setText(StringUtils.nullToString(list.get(position).getFromPlace()));
        tvReceivingPlace.setText(StringUtils.nullToString(list.get(position).getToPlace()));
        // Carrier name and phone are appended with no separator between them, each passed through
        // nullToString after the fixed label.
        tvCarrier.setText("承运人：" + StringUtils.nullToString(list.get(position).getCarrierName()) + StringUtils.nullToString(list.get(position).getCarrierPhone()));
        // The plate number uses nullToString, but the vehicle type name uses nullToStringPlus, so
        // the two halves can render differently when absent.
        tvCarrierCar.setText("车牌号码：" + StringUtils.nullToString(list.get(position).getVehicleNo()) + StringUtils.nullToStringPlus(list.get(position).getVehicleTypeName()));
        // The count and its unit are added only when the count is non-empty. For example, "3"
        // shows the label, then 3 and the unit, while null or "" leaves just the label.
        tvCount.setText("平台成交次数：" + (!TextUtils.isEmpty(list.get(position).getDealCount()) ? list.get(position).getDealCount() + "次" : ""));
        tvScore.setText("评分：" + StringUtils.nullToString(list.get(position).getOverallScore()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvLoad)
        TextView tvLoad;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvPlaceOfDelivery)
        TextView tvPlaceOfDelivery;
        @BindView(R.id.tvReceivingPlace)
        TextView tvReceivingPlace;
        @BindView(R.id.tvScore)
        TextView tvScore;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.tvCarrier)
        TextView tvCarrier;
        @BindView(R.id.tvCarrierCar)
        TextView tvCarrierCar;
        @BindView(R.id.tvAssign)
        TextView tvAssign;

        /**
         * ButterKnife.bind assigns every annotated field and the assign click handler, so the
         * holder is fully wired before its first bind.
         */
        NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.tvAssign})
        void onClick(View view) {
            int id = view.getId();
            // Without a listener the tap is dropped.
            if (listener == null) {
                return;
            }
            switch (id) {
                case R.id.tvAssign:
                    // The position is read at click time through getLayoutPosition, so it matches
                    // the row's current place even if items shifted after binding.
                    listener.onItemClick(getLayoutPosition());
                    break;
            }
        }
    }

    public interface Listener {
        void onItemClick(int position);
    }
}
