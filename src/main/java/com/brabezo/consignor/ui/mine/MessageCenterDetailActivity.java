/*
 * Reads the message passed in the launching Intent and shows it as the single row of a list. When
 * its status is null or 0, it sends a copy with status 1 to the server. RESULT_OK is set only
 * after that request succeeds. An already-read message or a failed request leaves the result
 * unset.
 */
package com.brabezo.consignor.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.EmptyBean;
import com.brabezo.consignor.bean.ZbnMessageBean;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.model.IModel;
import com.brabezo.consignor.model.MessageDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One message from the message center, shown by MessageDetailModel with its "查看详情" button. An
 * unread message is marked read, and then RESULT_OK tells the list to redraw it.
 */
public class MessageCenterDetailActivity extends BaseActivity {
    private ZbnMessageBean message;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_message_center_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleShow("消息详情");
        // The extra must be present. If it is missing, message stays null and the status check
        // below throws a NullPointerException.
        message = (ZbnMessageBean) getIntent().getSerializableExtra("ZbnMessageBean");
        if (message.msgStatus == null || message.msgStatus == 0) {
            markMessage();
        }
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // A one-item list wraps the message, so the shared row model renders a single entry.
        List<BaseItemBean> itemList = new ArrayList<>();
        itemList.add(new BaseItemBean(message));
        IModel<BaseItemBean> iModel = new MessageDetailModel();
        // setList comes before init, so the rows are already in place when init runs. The adapter
        // is read only after that.
        iModel.setList(itemList);
        iModel.init(this);
        RecyclerView recyclerView = findViewById(R.id.activity_message_center_detail_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(iModel.getAdapter());
    }

    /**
     * 标记已读
     */
    private void markMessage() {
        // A fresh bean carries only id and msgStatus, so the request body leaves the message's
        // other fields at their defaults.
        ZbnMessageBean read = new ZbnMessageBean();
        read.id = message.id;
        read.msgStatus = 1;
        HttpMethod.getInstance().create(ApiService.class).markMessage(read)
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<EmptyBean>(this, "") {
                    @Override
                    public void onSuccess(BaseInfo<EmptyBean> info) {
                        setResult(RESULT_OK);
                    }

                    // A failure is ignored: no toast is shown and no RESULT_OK is set.
                    @Override
                    public void onFailure(String errMsg) {
                    }
                });
    }
}
