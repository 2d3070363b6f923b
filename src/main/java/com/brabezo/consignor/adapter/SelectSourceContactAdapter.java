package com.brabezo.consignor.adapter;

import android.content.Context;

import com.brabezo.consignor.bean.response.ContacterSendResponseVO;

import java.util.List;

/**
 * Loading-contact list: the same rows and taps as SelectContacterAdapter.
 */
public class SelectSourceContactAdapter extends SelectContacterAdapter {

    public SelectSourceContactAdapter(Context context, List<ContacterSendResponseVO.ListBean> list, Listener listener) {
        super(context, list, listener);
    }

    public interface Listener extends SelectContacterAdapter.Listener {
    }
}
