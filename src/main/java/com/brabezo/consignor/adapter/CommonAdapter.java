/*
 * Base RecyclerView adapter for lists that use a single row layout. Subclasses supply the layout
 * through getItemLayoutId and fill each row in convert; this class handles view creation, item
 * lookup and click dispatch. Every position reports TYPE_COMMON_VIEW, so onCreateViewHolder builds
 * a ViewHolder from the subclass layout and onBindViewHolder routes to bindCommonItem. That method
 * calls convert and then attaches click and long-click listeners. These look up the item by the
 * row's current layout position and forward it to whichever listener is set.
 */
package com.brabezo.consignor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the only type getItemViewType reports. onCreateViewHolder returns null for any other
     * value, which can only arrive if a subclass overrides getItemViewType.
     */
    public static final int TYPE_COMMON_VIEW = 100000;

    List<T> itemList;

    Context mContext;

    public CommonAdapter(Context mContext, List<T> list) {
        this.mContext = mContext;
        // A null list is replaced by an empty one, so getItemCount returns 0 instead of throwing.
        // A non-null list is kept by reference, so later changes show once the adapter is
        // notified.
        itemList = (list == null) ? new ArrayList<T>() : list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_COMMON_VIEW: {
                return ViewHolder.create(mContext, getItemLayoutId(), parent);
            }
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_COMMON_VIEW;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_COMMON_VIEW:
                bindCommonItem(holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Returns null only when the list is empty. With a non-empty list, an out-of-range position
     * still throws from List.get.
     */
    public T getItem(int position) {
        return itemList.isEmpty() ? null : itemList.get(position);
    }

    protected abstract void convert(ViewHolder holder, T item);

    protected abstract int getItemLayoutId();

    private void bindCommonItem(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // convert runs before the listeners are attached, so a subclass that sets its own listener
        // on the convert view in convert has it replaced here.
        convert(viewHolder, itemList.get(position));
        // Both listeners are set again on every bind, replacing those on the reused view. A click
        // reports the item at the holder's current layout position; for example, after an item
        // above is removed, a row bound at 5 reports 4.
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(viewHolder, itemList.get(viewHolder.getLayoutPosition()), viewHolder.getLayoutPosition());
                }
            }
        });

        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.onItemLongClick(viewHolder, itemList.get(viewHolder.getLayoutPosition()), viewHolder.getLayoutPosition());
                }
                // Returns true even when no long-click listener is set, so the long press is
                // always consumed and no plain click follows it.
                return true;
            }
        });
    }


    OnItemLongClickListener mOnItemLongClickListener;

    // ////////////////////////////////////////////////////////////////////////
    // / listener
    public interface OnItemLongClickListener<T> {
        void onItemLongClick(ViewHolder viewHolder, T item, int position);
    }

    /**
     * Can be called before or after rows are bound, because the click handlers read the field only
     * when a click happens.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    OnItemClickListener mItemClickListener;

    public interface OnItemClickListener<T> {

        void onItemClick(ViewHolder viewHolder, T item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        mItemClickListener = itemClickListener;
    }


}
