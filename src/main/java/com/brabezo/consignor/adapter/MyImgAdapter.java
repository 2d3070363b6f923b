/*
 * Backs a photo picker grid whose first tile is an add button and whose other tiles show the
 * chosen images. Tile positions are list indexes shifted by one, so there is always one tile more
 * than there are images. A tap on the add tile's image reports position 0 through onItemClick. A
 * tap on another tile's delete icon reports that tile's position through onItemDetClick, so the
 * caller must subtract one to get the list index.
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

import java.util.ArrayList;

/**
 * 选择照片，第一项为添加按钮
 */

public class MyImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Listener listener;
    private ArrayList<String> list;

    public MyImgAdapter(Context context, Listener listener, ArrayList<String> list) {
        this.context = context;
        this.listener = listener;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyImgViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_my_img, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyImgViewHolder holder = (MyImgViewHolder) viewHolder;
        // Example: a list of "a" and "b" gives three tiles; tile 0 is the add button, tile 1 loads
        // "a" and tile 2 loads "b".
        if (i == 0) {
            holder.ivImg.setImageResource(R.mipmap.img_add);
            // The add tile has nothing to delete, so its delete icon is hidden.
            holder.ivImgDet.setVisibility(View.GONE);
        } else {

            GlideUtil.loadImageView(context, list.get(i - 1), holder.ivImg);

            // Set back to visible because a holder that last showed the add tile would still have
            // the icon hidden.
            holder.ivImgDet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The extra tile is the add button, so an empty list still shows one tile.
        return list.size() + 1;
    }

    class MyImgViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        ImageView ivImgDet;

        MyImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onClick(View view) {
            int id = view.getId();

            if (listener != null) {
                if (id == R.id.ivImg) {
                    // Taps on the image of any tile other than the first are ignored.
                    if (getLayoutPosition() == 0)
                        listener.onItemClick(getLayoutPosition());
                } else if (id == R.id.ivImgDet) {
                    // Reports the tile position, which is one more than the image's index in the
                    // list.
                    listener.onItemDetClick(getLayoutPosition());
                }
            }

        }
    }

    public interface Listener {
        void onItemClick(int i);

        void onItemDetClick(int i);
    }
}
