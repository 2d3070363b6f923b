/*
 * Shows a read-only list of images, one row per string in imgLis. Each bind passes entry i to
 * GlideUtil.loadImageView for the row's main image and hides the delete icon. The row layout is
 * the same one MyImgAdapter uses. No click handling is bound, so rows only display images.
 */
package com.brabezo.consignor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.brabezo.consignor.R;
import com.brabezo.consignor.utils.GlideUtil;

import java.util.List;

/**
 * 显示照片列表
 */

public class MyBackImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Listener listener;
    /**
     * Held by reference; its size sets the row count and its entries feed the image loader.
     */
    private List<String> imgLis;

    public MyBackImgAdapter(Context context, Listener listener, List<String> imgLis) {
        this.context = context;
        this.listener = listener;
        this.imgLis = imgLis;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyImgViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_my_img, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyImgViewHolder holder = (MyImgViewHolder) viewHolder;
        // Hidden on each bind because the shared row layout also carries the delete icon that
        // MyImgAdapter shows.
        holder.ivImgDet.setVisibility(View.GONE);
        // The string is passed to GlideUtil unchanged.
        GlideUtil.loadImageView(context, imgLis.get(i), holder.ivImg);

    }

    @Override
    public int getItemCount() {
        // One row per image string, with no add tile, unlike MyImgAdapter.
        return imgLis.size();
    }

    class MyImgViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        ImageView ivImgDet;

        MyImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface Listener {
        void onItemClick(int i);
    }
}
