/*
 * Base for list models, with empty init, adapter-building and item click and long-click hooks, so
 * subclasses override only the hooks they use.
 */
package com.brabezo.consignor.model;

import android.content.Context;

import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.bean.BaseItemBean;

/**
 * Subclasses call super.init and super.setItemAdapter, which do nothing here.
 */
public class BaseModle extends IModel<BaseItemBean> implements CommonAdapter.OnItemClickListener, CommonAdapter.OnItemLongClickListener {
    @Override
    public void init(Context context) {

    }

    @Override
    public void setItemAdapter() {

    }

    @Override
    public void onItemClick(ViewHolder holder, Object item, int position) {

    }

    @Override
    public void onItemLongClick(ViewHolder holder, Object item, int position) {

    }
}
