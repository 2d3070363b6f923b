/*
 * Builds the adapter for a list of returned images, where each BaseItemBean wraps a
 * WayBillDetailResponseVO.ImagesBean. init stores the context and calls setItemAdapter, which
 * creates the adapter over the inherited list only when none exists yet.
 */
package com.brabezo.consignor.model;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.response.WayBillDetailResponseVO;
import com.brabezo.consignor.utils.GlideUtil;

public class ReturnInformationModel
        extends BaseModle{

    @Override
    public void init(Context context) {
        super.init(context);
        this.context = context;
        setItemAdapter();
    }

    @Override
    public void setItemAdapter() {
        super.setItemAdapter();
        // Keeps the first adapter, so repeated init calls do not rebuild it.
        if(adapter != null)
            return;
        adapter = new CommonAdapter<BaseItemBean>(context, list) {
            @Override
            protected void convert(ViewHolder holder, BaseItemBean s) {
                // The cast assumes every item's object is an ImagesBean; an item of another type
                // throws ClassCastException here.
                WayBillDetailResponseVO.ImagesBean bean = (WayBillDetailResponseVO.ImagesBean) s.object;
                ImageView ivShowIcon = holder.getView(R.id.return_information_item_ivShowIcon);
                // GlideUtil loads the image at the bean's file path into the row icon, and the
                // upload time is shown as text.
                GlideUtil.loadImageView(context,bean.getFilePath(),ivShowIcon);
                TextView tvShowTime = holder.getView(R.id.return_information_item_tvShowTime);
                tvShowTime.setText(bean.getUploadTime());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.waybill_return_information_item;
            }
        };
    }

}
