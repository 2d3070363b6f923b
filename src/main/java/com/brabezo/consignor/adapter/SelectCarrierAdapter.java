/*
 * Lists carriers and lets the user select at most one of them. onBindViewHolder draws each row's
 * name, phone and selection dot from the ListBean at that position, and a click on the row's
 * select area toggles that item, clears every other item, and then redraws the whole list. The
 * selection is stored only in the beans' select flags, so whoever holds the same list reads the
 * choice from there.
 */
package com.brabezo.consignor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabezo.consignor.R;
import com.brabezo.consignor.bean.response.CarrierListResponseVO;

import java.util.List;

public class SelectCarrierAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CarrierListResponseVO.ListBean> list;

    public SelectCarrierAdapter(Context context, List<CarrierListResponseVO.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectCarrierAdapter.NormalViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_select_carrier, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        final NormalViewHolder holder = (NormalViewHolder) viewHolder;
        final LinearLayout llSelect = holder.llSelect;
        final TextView tvName = holder.tvName;
        final TextView tvPhone = holder.tvPhone;
        final TextView tvSelect = holder.tvSelect;

        // String concatenation turns a null name or phone into the text "null" instead of leaving
        // the view empty.
        tvName.setText("姓名：" + list.get(i).getCarrierName());
        tvPhone.setText("电话：" + list.get(i).getPhone());
        // The red dot marks the selected item and the light grey dot marks the rest; both branches
        // set a background so a recycled row never keeps the wrong one.
        if (list.get(i).isSelect()) {
            tvSelect.setBackgroundResource(R.drawable.shape_circle_red_point);
        } else {
            tvSelect.setBackgroundResource(R.drawable.shape_circle_f4f4f4_point);
        }

        // The listener captures the position i from this bind; it stays correct because every
        // click calls notifyDataSetChanged, which rebinds all rows and replaces the listener.
        llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with three carriers where item 0 is selected: clicking item 2 sets item
                // 2 to true and items 0 and 1 to false; clicking item 2 again sets it back to
                // false, which leaves no carrier selected.
                for (int j = 0; j < list.size(); j++) {
                    if (j == i) {
                        list.get(j).setSelect(!list.get(j).isSelect());
                    } else {
                        list.get(j).setSelect(false);
                    }
                    list.set(j, list.get(j));
                }

                // Redraws all rows, because the click may have changed the dot on any of them, not
                // just the clicked one.
                notifyDataSetChanged();
            }
        });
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
        @BindView(R.id.tvSelect)
        TextView tvSelect;
        @BindView(R.id.llSelect)
        LinearLayout llSelect;

        NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface Listener {
        void onItemClick(int position);
    }
}
