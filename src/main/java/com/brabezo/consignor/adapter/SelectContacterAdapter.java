/*
 * Shows contact entries for selection, each row built from a ContacterSendResponseVO.ListBean, and
 * reports row clicks to a Listener supplied by the caller. The adapter only reads the beans'
 * isSelectSku flag to draw the selection dot and never changes it. Changing the selection is
 * therefore left to the listener's owner, which must update the list and notify the adapter before
 * the dot can change.
 */
package com.brabezo.consignor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabezo.consignor.R;
import com.brabezo.consignor.bean.response.ContacterSendResponseVO;
import com.brabezo.consignor.utils.StringUtils;

import java.util.List;

public class SelectContacterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Protected and shared by reference with the caller, so outside edits show up only after the
     * adapter is notified.
     */
    protected List<ContacterSendResponseVO.ListBean> list;
    private Listener listener;

    public SelectContacterAdapter(Context context, List<ContacterSendResponseVO.ListBean> list, Listener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NormalViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_select_source_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
        TextView tvName = normalViewHolder.tvName;
        TextView tvPhone = normalViewHolder.tvPhone;
        TextView tvAddress = normalViewHolder.tvAddress;
        TextView tvDetailAddress = normalViewHolder.tvDetailAddress;
        TextView tvSelected = normalViewHolder.tvSelected;
        TextView tvSelect = normalViewHolder.tvSelect;

        // One view holds two lines, the actual consignor and then the receiver, joined by a
        // newline; each value passes through StringUtils.nullToString before it is concatenated.
        tvName.setText("实际托运人：" + StringUtils.nullToString(list.get(position).getConsignorName())+"\n收货人："+StringUtils.nullToString(list.get(position).getContactName()));
        tvPhone.setText("联系电话：" + StringUtils.nullToString(list.get(position).getContactPhone()));
        tvAddress.setText("地址：" + StringUtils.nullToString(list.get(position).getAddress()));
        tvDetailAddress.setText("详细地址：" + StringUtils.nullToString(list.get(position).getDetailAddress()));

        // The tvSelected view is hidden on every bind, so this adapter never shows it.
        tvSelected.setVisibility(View.GONE);

        // Uses the same red and grey dot backgrounds as the other selection adapters, driven by
        // the bean's isSelectSku flag.
        if (list.get(position).isSelectSku()){
            tvSelect.setBackgroundResource(R.drawable.shape_circle_red_point);
        } else {
            tvSelect.setBackgroundResource(R.drawable.shape_circle_f4f4f4_point);
        }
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
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvDetailAddress)
        TextView tvDetailAddress;
        @BindView(R.id.tvSelected)
        TextView tvSelected;
        @BindView(R.id.tvSelect)
        TextView tvSelect;

        NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The click is set on the whole row in the constructor, so it is registered once per
            // holder rather than on every bind.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the listener gets the row's
                    // current position rather than the one from the first bind; listener is used
                    // without a null check, so the constructor must receive a non-null listener.
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }
    }

    public interface Listener {
        void onItemClick(int position);
    }
}
