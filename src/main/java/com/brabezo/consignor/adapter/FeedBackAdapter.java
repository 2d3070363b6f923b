/*
 * Shows feedback entries in a RecyclerView, one row per FeedBackDTO with its creation time and
 * comment text. onCreateViewHolder inflates each row and FeedBackViewHolder wires the tap,
 * onBindViewHolder fills the two text views by position, and getItemCount sizes the list from the
 * same list. The adapter keeps the caller's list by reference, so changes the caller makes to it
 * appear once the RecyclerView is told to rebind.
 */
package com.brabezo.consignor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.bean.FeedBackDTO;
import com.brabezo.consignor.utils.StringUtils;

import java.util.List;

/**
 * My feedback list: time and text of each entry. A tap reports the row's position.
 */
public class FeedBackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Listener listener;
    /**
     * The caller's list itself, not a copy; getItemCount and onBindViewHolder both read it, so it
     * must hold the same entries between the size check and the bind.
     */
    private List<FeedBackDTO> list;

    public FeedBackAdapter(Context context, Listener listener, List<FeedBackDTO> list) {
        this.context = context;
        this.listener = listener;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself; the
        // parent is still passed so the row's layout parameters resolve against it.
        return new FeedBackViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.adapter_message_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only FeedBackViewHolder rows.
        FeedBackViewHolder holder = (FeedBackViewHolder) viewHolder;
        holder.tvTime.setText(StringUtils.nullToString(list.get(i).getCreateTime()));
        holder.tvContent.setText(StringUtils.nullToString(list.get(i).getComments()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class FeedBackViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvContent;

        FeedBackViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvContent = itemView.findViewById(R.id.tvMessageContent);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }
    }

    public interface Listener {
        void onItemClick(int position);
    }
}
