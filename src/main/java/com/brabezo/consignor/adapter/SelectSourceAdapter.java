/*
 * Lists materials from SourceSkuResponseVO.ListBean items, showing the code, name, category and a
 * selection dot for each. A tap on the row reports the current layout position to the Listener.
 * The adapter only reads isSelectSku and never changes it, so the code that owns the list must
 * change the flag and notify the adapter. The matching _ViewBinding class sends clicks on rlSelect
 * and tvCode to the holder's own onClick rather than to the row listener.
 */
package com.brabezo.consignor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabezo.consignor.R;
import com.brabezo.consignor.bean.response.SourceSkuResponseVO;

import java.util.List;

public class SelectSourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SourceSkuResponseVO.ListBean> list;
    private Listener listener;

    public SelectSourceAdapter(Context context, List<SourceSkuResponseVO.ListBean> list, Listener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one view type exists, so onBindViewHolder can cast every holder to
        // NormalViewHolder.
        return new NormalViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_select_source, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
        TextView tvCode = normalViewHolder.tvCode;
        TextView tvName = normalViewHolder.tvName;
        TextView tvType = normalViewHolder.tvType;
        TextView tvSelect = normalViewHolder.tvSelect;

        // A null code, name or category string shows up as the text "null" after its label,
        // because Java string concatenation turns null into that text.
        tvCode.setText("物料编码：" + list.get(position).getSkuCode());
        tvName.setText("物料名称：" + list.get(position).getSkuName());
        tvType.setText("物料分类：" + list.get(position).getSkuTypeStr());

        // Both branches set a background, so a recycled row always shows the dot for its current
        // item.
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
        @BindView(R.id.rlSelect)
        RelativeLayout rlSelect;
        @BindView(R.id.tvCode)
        TextView tvCode;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvSelect)
        TextView tvSelect;

        NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // listener is used without a null check, so the adapter needs a non-null listener for
            // row taps.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }

        // Clicks on these views are not forwarded to the listener
        @OnClick({R.id.rlSelect, R.id.tvCode})
        void onClick(View view){
            // Both ids fall through to the same break, so the method takes no action for either
            // view.
            switch (view.getId()){
                case R.id.rlSelect:
                case R.id.tvCode:
                    break;
            }
        }
    }

    public interface Listener {
        void onItemClick(int position);
    }
}
