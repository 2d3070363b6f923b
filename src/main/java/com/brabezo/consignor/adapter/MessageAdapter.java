/*
 * Lists message entries in a RecyclerView, one row per entry, showing each entry's time and
 * details. Rows are inflated per holder and filled on each bind from entry i of the caller's list.
 * A tap anywhere on a row sends its layout position to the Listener.
 */
package com.brabezo.consignor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brabezo.consignor.R;
import com.brabezo.consignor.bean.response.MessageListResponseVO;

import java.util.List;

/**
 * msgList
 */

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Listener listener;
    /**
     * Held by reference; getItemCount and binds read it directly, so it must not be null.
     */
    private List<MessageListResponseVO.ListBean> list;

    public MessageAdapter(Context context, Listener listener, List<MessageListResponseVO.ListBean> list) {
        this.context = context;
        this.listener = listener;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MessageViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.adapter_message_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MessageViewHolder holder = (MessageViewHolder) viewHolder;
        // The time string is shown as given, with no formatting.
        holder.tvTime.setText(list.get(i).getMessageTime());
        holder.tvMessageContent.setText(list.get(i).getMessageDetails());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlFeedBack;
        TextView tvTime;
        TextView tvMessageContent;

        MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Set once per holder; the position is read at tap time, so reused holders report
            // their current row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Called without a null check, so a non-null listener must be passed whenever
                    // rows can be tapped.
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }
    }

    public interface Listener {
        void onItemClick(int i);
    }
}
