package com.brabezo.consignor.model;

import android.content.Context;

import com.brabezo.consignor.adapter.CommonAdapter;

import java.util.List;

/**
 * Row model for a list: holds the rows, the context and the adapter that a subclass builds in
 * setItemAdapter.
 */
public abstract class IModel<T> {
    protected Context context;
    protected CommonAdapter<T> adapter;
    protected List<T> list;

    public abstract void init(Context context);

    public abstract void setItemAdapter();

    public void setList(List<T> list) {
        this.list = list;
    }

    public CommonAdapter<T> getAdapter() {
        return adapter;
    }
}
