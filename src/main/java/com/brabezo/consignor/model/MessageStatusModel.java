/*
 * Binds MessageStatusBean entries as selectable text cells on the pop_item_long_type_vehicle
 * layout, showing each statusName and highlighting the entry whose isSelected is true.
 */
package com.brabezo.consignor.model;

import android.content.Context;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.MessageStatusBean;

public class MessageStatusModel extends BaseModle {

    @Override
    public void init(Context context) {
        // The context is set before the adapter is built because convert reads colours from it.
        super.init(context);
        this.context = context;
        setItemAdapter();
    }

    @Override
    public void setItemAdapter() {
        super.setItemAdapter();
        // Created only once; later calls keep the existing adapter.
        if (adapter == null) {
            adapter = new CommonAdapter<BaseItemBean>(context, list) {
                @Override
                protected int getItemLayoutId() {
                    return R.layout.pop_item_long_type_vehicle;
                }

                @Override
                protected void convert(ViewHolder holder, BaseItemBean imodel) {
                    MessageStatusBean model = (MessageStatusBean) imodel.object;
                    TextView tvShowItemName = holder.getView(R.id.pop_item_long_type_vehicle_tvShowItemName);
                    tvShowItemName.setText(model.statusName);
                    // Selected cells get color_06C06F text on color_DCF7E8, others color_333333 on
                    // color_F0F0F0. Both branches set both colours, so a cell always shows the
                    // look that matches its current isSelected value.
                    if (model.isSelected) {
                        tvShowItemName.setTextColor(context.getResources().getColor(R.color.color_06C06F));
                        tvShowItemName.setBackgroundColor(context.getResources().getColor(R.color.color_DCF7E8));
                    } else {
                        tvShowItemName.setTextColor(context.getResources().getColor(R.color.color_333333));
                        tvShowItemName.setBackgroundColor(context.getResources().getColor(R.color.color_F0F0F0));
                    }
                }
            };
        }
    }
}
