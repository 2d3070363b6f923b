/*
 * Acts as the footer that a SwipeMenuRecyclerView drives through its load-more callbacks, turning
 * each callback into a line of gray text or hiding itself. Only the wait-to-load-more state keeps
 * the list's listener. A tap on the footer in that state switches to the loading text and asks the
 * listener for the next page. Every other state clears the listener, so taps there do nothing.
 */
package com.brabezo.consignor.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Footer of a SwipeMenuRecyclerView that shows the load-more state as one line of text. While it
 * waits, a tap on it loads the next page.
 */
public class DefineLoadMoreView extends LinearLayout implements SwipeMenuRecyclerView.LoadMoreView, View.OnClickListener {
    private TextView tvMessage;
    private SwipeMenuRecyclerView.LoadMoreListener loadMoreListener;

    public DefineLoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // This is 12 dp in pixels, so at density 2.0 the padding is 24 px above and below.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.GRAY);
        addView(tvMessage);
        setVisibility(GONE);
        setOnClickListener(this);
    }

    /**
     * The listener is kept only while the footer waits for a tap.
     */
    private void show(String message, SwipeMenuRecyclerView.LoadMoreListener listener) {
        setVisibility(VISIBLE);
        tvMessage.setText(message);
        loadMoreListener = listener;
    }

    @Override
    public void onLoading() {
        show("正在加载...", null);
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        // While more pages remain, the footer stays out of sight until the next wait or loading
        // callback.
        if (hasMore) {
            setVisibility(GONE);
        } else {
            show(dataEmpty ? "暂无数据" : "没有更多数据了", null);
        }
    }

    @Override
    public void onWaitToLoadMore(SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
        show("点击加载更多", loadMoreListener);
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        show(errorMessage, null);
    }

    @Override
    public void onClick(View v) {
        // onLoading clears the field, so the listener is read into a local before that call; a
        // second tap before the next wait then finds null and does nothing.
        SwipeMenuRecyclerView.LoadMoreListener listener = loadMoreListener;
        if (listener != null) {
            onLoading();
            listener.onLoadMore();
        }
    }
}
