/*
 * Lists carrier quote applications in a RecyclerView, one row per
 * CarrierQuoteListResponseVO.ListBean. onCreateViewHolder inflates adapter_assign_carrier_detail
 * into a NormalViewHolder, whose four TextViews ButterKnife binds in its constructor.
 * onBindViewHolder then fills those views from the bean at that position. The rows are
 * display-only: there is no listener or click handling, and the supplied list is read directly on
 * every bind and count.
 */
package com.brabezo.consignor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabezo.consignor.R;
import com.brabezo.consignor.bean.response.CarrierQuoteListResponseVO;

import java.util.List;

public class AssignCarrierDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, so the caller must notify the adapter after adding or removing entries; a
     * null list fails on the first getItemCount.
     */
    private List<CarrierQuoteListResponseVO.ListBean> list;

    public AssignCarrierDetailAdapter(Context context, List<CarrierQuoteListResponseVO.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NormalViewHolder holder = new NormalViewHolder(LayoutInflater.
                from(context).inflate(R.layout.adapter_assign_carrier_detail, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns NormalViewHolder.
        NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
        final TextView tvName = normalViewHolder.tvName;
        final TextView tvPhone = normalViewHolder.tvPhone;
        final TextView tvStatus = normalViewHolder.tvStatus;
        final TextView tvTime = normalViewHolder.tvTime;

        // Name, phone and status show the raw getter values, while the time gets a fixed label
        // prefix. A null time therefore appears as the text "null" after the label, because string
        // concatenation converts null that way.
        tvName.setText(list.get(position).getApplicantName());
        tvPhone.setText(list.get(position).getApplicantPhone());
        tvTime.setText("指派时间：" + list.get(position).getApplicantTime());
        tvStatus.setText(list.get(position).getUsageStatusName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * ButterKnife.bind in the constructor assigns all four fields, so they are set before
     * onBindViewHolder reads them.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
