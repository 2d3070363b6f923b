/*
 * Binds ChooseAddressBean entries as one-line text rows, showing each name and colouring the
 * selected one with the theme colour.
 */
package com.brabezo.consignor.model;

import android.content.Context;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.ChooseAddressBean;

public class PopWindowChooseAddressModel extends BaseModle {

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
                    return R.layout.pop_item_choose_address;
                }

                @Override
                protected void convert(ViewHolder holder, BaseItemBean imodel) {
                    ChooseAddressBean model = (ChooseAddressBean) imodel.object;
                    TextView tvShowItemName = holder.getView(R.id.pop_item_choose_address_tvShowItemName);
                    tvShowItemName.setText(model.name);
                    // Only the text colour changes: the selected entry gets R.color.theme and
                    // every other entry color_333333. Both branches set it, so the colour always
                    // follows isSelected.
                    if (model.isSelected) {
                        tvShowItemName.setTextColor(context.getResources().getColor(R.color.theme));
                    } else {
                        tvShowItemName.setTextColor(context.getResources().getColor(R.color.color_333333));
                    }
                }
            };
        }
    }
}
