package com.brabezo.consignor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.brabezo.consignor.bean.response.ContacterSendResponseVO;
import com.brabezo.consignor.utils.StringUtils;

import java.util.List;

/**
 * Loading-contact list: the same rows and taps as SelectContacterAdapter. A loading contact has no
 * consignor, so its name line shows the contact's name alone.
 */
public class SelectSourceContactAdapter extends SelectContacterAdapter {

    public SelectSourceContactAdapter(Context context, List<ContacterSendResponseVO.ListBean> list, Listener listener) {
        super(context, list, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((NormalViewHolder) holder).tvName.setText("装货联系人：" + StringUtils.nullToString(list.get(position).getContactName()));
    }

    public interface Listener extends SelectContacterAdapter.Listener {
    }
}
