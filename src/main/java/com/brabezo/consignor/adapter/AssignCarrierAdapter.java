/*
 * Shows a list of carriers in a RecyclerView, one row per CarrierListResponseVO.ListBean, with
 * name and phone text built from that bean. Rows are inflated from adapter_assign_carrier and
 * wrapped in NormalViewHolder, whose fields ButterKnife fills when the holder is constructed. A
 * tap on a row's detail view reaches NormalViewHolder.onClick, which passes the row's layout
 * position to the Listener given to the constructor. The caller maps that position back into the
 * same list it supplied.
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
import butterknife.OnClick;

import com.brabezo.consignor.R;
import com.brabezo.consignor.bean.response.CarrierListResponseVO;

import java.util.List;

public class AssignCarrierAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stored by reference and read directly by getItemCount and onBindViewHolder. A null list
     * therefore fails on the first count, and the caller must notify the adapter after changing
     * the list.
     */
    private List<CarrierListResponseVO.ListBean> list;
    private Listener listener;

    public AssignCarrierAdapter(Context context, List<CarrierListResponseVO.ListBean> list, Listener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NormalViewHolder holder = new NormalViewHolder(LayoutInflater.
            from(context).inflate(R.layout.adapter_assign_carrier, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
        final TextView tvName = normalViewHolder.tvName;
        final TextView tvPhone = normalViewHolder.tvPhone;

        // Each field gets a fixed label prefix. A null getter value is concatenated as the text
        // "null" after the label.
        tvName.setText("姓名：" + list.get(position).getCarrierName());
        tvPhone.setText("电话：" + list.get(position).getPhone());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.tvDet)
        TextView tvDet;

        NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.tvDet})
        void onClick(View view) {
            int id = view.getId();
            // Without a listener the tap is ignored.
            if (listener == null) {
                return;
            }
            switch (id) {
                case R.id.tvDet:
                    // getLayoutPosition is read at click time rather than captured at bind time,
                    // so the index matches where the row sits now.
                    listener.onItemClick(getLayoutPosition());
                    break;
            }
        }
    }

    public interface Listener {
        void onItemClick(int position);
    }
}
