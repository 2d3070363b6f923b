/*
 * Builds the list adapter for a popup of vehicle choices, where each BaseItemBean wraps a
 * LongTypeOfVehicleBean whose type decides which field is shown. init stores the context and then
 * calls setItemAdapter, which creates the CommonAdapter over the inherited list. The adapter is
 * created only once. Each row's text and colours come from the bean's type and its isSelected
 * flag.
 */
package com.brabezo.consignor.model;

import android.content.Context;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.LongTypeOfVehicleBean;

public class PopupWindowLongTypeOfVehicleModel extends BaseModle{

    @Override
    public void init(Context context) {
        super.init(context);
        // The adapter is constructed with context, so context is assigned before setItemAdapter
        // runs.
        this.context =context;
        setItemAdapter();
    }

    @Override
    public void setItemAdapter() {
        super.setItemAdapter();
        // Returns early once an adapter exists, so a second call to init or setItemAdapter keeps
        // the first adapter and the list it was given.
        if(adapter != null)
            return;
        adapter = new CommonAdapter<BaseItemBean>(context, list) {
            @Override
            protected void convert(ViewHolder holder, BaseItemBean baseItemBean) {
                LongTypeOfVehicleBean bean = (LongTypeOfVehicleBean) baseItemBean.object;
                TextView tvShowItemName = holder.getView(R.id.pop_item_long_type_vehicle_tvShowItemName);
                // Type 1 shows the length, 2 the width and 3 the motorcycle type; any other value
                // leaves the text unchanged.
                switch (bean.type){
                    case 1:
                        tvShowItemName.setText(bean.vehicleLength);
                        break;
                    case 2:
                        tvShowItemName.setText(bean.vehicleWidth);
                        break;
                    case 3:
                        tvShowItemName.setText(bean.motorcycleType);
                        break;
                }

                // Both branches set the text colour and the background colour. A selected row gets
                // one colour pair and an unselected row the other.
                if(bean.isSelected){
                    tvShowItemName.setTextColor(context.getResources().getColor(R.color.color_06C06F));
                    tvShowItemName.setBackgroundColor(context.getResources().getColor(R.color.color_B4ECD3));
                }else{
                    tvShowItemName.setTextColor(context.getResources().getColor(R.color.color_333333));
                    tvShowItemName.setBackgroundColor(context.getResources().getColor(R.color.color_EFEFEF));
                }


            }


            @Override
            protected int getItemLayoutId() {
                return R.layout.pop_item_long_type_vehicle;
            }
        };
    }

}
