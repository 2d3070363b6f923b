/*
 * Binds the message-centre detail list, where each BaseItemBean wraps a ZbnMessageBean whose
 * msgType picks the row title and whether the details button shows. Tapping the button sends the
 * message to one of two request methods, chosen by msgType and by which of hallNo and transportNo
 * are set. Each method asks HttpManger for the record, checks the reply, and starts a detail
 * screen from the stored context when the record exists, so that context must be an Activity. A
 * failed request or a missing record ends in a toast instead.
 */
package com.brabezo.consignor.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.LoginBean;
import com.brabezo.consignor.bean.SourceGoodsBean;
import com.brabezo.consignor.bean.WaybillBean;
import com.brabezo.consignor.bean.ZbnMessageBean;
import com.brabezo.consignor.bean.request.SourceHallDetailRequestBean;
import com.brabezo.consignor.bean.response.SourceHallDetailResponBean;
import com.brabezo.consignor.global.Global;
import com.brabezo.consignor.http.HttpManger;
import com.brabezo.consignor.ui.source.SourceGoodsDetailActivity;
import com.brabezo.consignor.ui.source.SourceGoodsTransactionDetailActivity;
import com.brabezo.consignor.ui.waybill.WayBillDetailActivity;
import com.brabezo.consignor.utils.DateUtils;
import com.brabezo.consignor.utils.ToastUtil;

public class MessageDetailModel extends BaseModle {

    /**
     * The context is stored before the adapter is built because convert and both request methods
     * read it, and the request callbacks cast it to Activity.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        this.context = context;
        setItemAdapter();
    }

    @Override
    public void setItemAdapter() {
        super.setItemAdapter();
        // The adapter is created only once; a later call keeps the existing adapter.
        if (adapter == null) {
            adapter = new CommonAdapter<BaseItemBean>(context, list) {
                @Override
                protected int getItemLayoutId() {
                    return R.layout.message_center_detail_item;
                }

                @Override
                protected void convert(ViewHolder holder, BaseItemBean imodel) {
                    // Each item's object must be a ZbnMessageBean; it is final so the click
                    // listener below can still read it.
                    final ZbnMessageBean model = (ZbnMessageBean) imodel.object;
                    TextView tvShowMessageTitle = holder.getView(R.id.message_center_detail_item_tvShowMessageTitle);
                    TextView tvShowMessageTime = holder.getView(R.id.message_center_detail_item_tvShowMessageTime);
                    TextView tvShowMessageContent = holder.getView(R.id.message_center_detail_item_tvShowMessageContent);
                    final TextView tvReciveBtn = holder.getView(R.id.message_center_detail_item_tvReciveBtn);
                    // Visibility and label are reset on every bind, so only a system message (type
                    // 1) ends up with the button hidden.
                    tvReciveBtn.setVisibility(View.VISIBLE);
                    tvReciveBtn.setText("查看详情");
                    // msgType is turned into a string so that a null value lands in the "null"
                    // case and gets the all-messages title; a type outside 1 to 3 leaves the title
                    // text unchanged.
                    switch (String.valueOf(model.msgType)) {
                        case "":
                        case "null":
                            tvShowMessageTitle.setText(context.getResources().getString(R.string.allMessage));
                            break;
                        case "1":
                            tvShowMessageTitle.setText(context.getResources().getString(R.string.systemMessage));
                            tvReciveBtn.setVisibility(View.GONE);
                            break;
                        case "2":
                            tvShowMessageTitle.setText(context.getResources().getString(R.string.quotedPriceMessage));
                            break;
                        case "3":
                            tvShowMessageTitle.setText(context.getResources().getString(R.string.waybillMessage));
                            break;
                    }
                    // createTime is a millisecond timestamp, shown to the minute.
                    tvShowMessageTime.setText(DateUtils.getSimpleDateTimeByMill(model.createTime, "yyyy-MM-dd HH:mm"));
                    tvShowMessageContent.setText(model.msgInfo);
                    tvReciveBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Routing rule: a quote message (type 2), or any message with a hallNo
                            // and no transportNo, opens the source detail; only when that fails
                            // does type 3 open the waybill. So a type 3 message with hallNo "H1"
                            // and an empty transportNo still goes to the source detail, and a type
                            // 2 message never reaches the waybill branch.
                            Log.d("Message", "hallNo:" + model.hallNo + ":" + model.transportNo);
                            //根据不同标题设置不同的响应动作
                            if (model.msgType == 2 || (!TextUtils.isEmpty(model.hallNo) && TextUtils.isEmpty(model.transportNo))) {
                                //点击了报价信息
                                findSourceHallDetail(model);

                            } else if (model.msgType == 3) {
                                getTransportDetail(model);
                            }
                        }
                    });
                }
            };
        }
    }

    /***
     * 查询运单详情  查看运单详情
     */
    private void getTransportDetail(ZbnMessageBean item) {
        // Requests the waybill by hallNo and transportNo, and opens WayBillDetailActivity only
        // when the reply holds a WaybillBean with a non-empty id.
        HttpManger httpManger = HttpManger.getInstance();
        httpManger.setContext(context);
        httpManger.getWayBillDetails(item.hallNo, item.transportNo);
        httpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> object) {
                // A null reply, null data or data of another type counts as a missing waybill and
                // gets the same toast as an empty id.
                if (null != object && null != object.data && object.data instanceof WaybillBean) {
                    if (TextUtils.isEmpty(((WaybillBean) object.data).id)) {
                        ToastUtil.showToastMessage(context, "该运单不存在,不能查看运单!");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // Only the two keys are passed on, hallNo under "hallId"; the fetched
                    // WaybillBean is used just to confirm the waybill exists.
                    bundle.putString("hallId", item.hallNo);
                    bundle.putString("transportNo", item.transportNo);
                    // The cast fails if the context is any Context other than an Activity.
                    Activity activity = (Activity) context;
                    Intent intent = new Intent(activity, WayBillDetailActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else {
                    ToastUtil.showToastMessage(context, "该运单不存在,不能查看运单!");
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // Request errors are shown using the text HttpManger hands back.
                ToastUtil.showToastMessage(context, errMsg);
            }
        });
    }

    /**
     * Fetches the source-goods record for the message's hallNo with the logged-in token, then
     * opens one of two detail screens depending on its isDeal value.
     */
    private void findSourceHallDetail(ZbnMessageBean item) {
        // A login result must already be stored, since its token is read without a null check.
        final LoginBean model = Global.getInstance().getLoginResult();
        HttpManger httpManger = HttpManger.getInstance();
        httpManger.setContext(context);
        SourceHallDetailRequestBean requestModel = new SourceHallDetailRequestBean();
        requestModel.token = model.token;
        requestModel.hallId = item.hallNo;
        httpManger.findSourceHallDetail(requestModel);
        httpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> object) {
                if (null != object && null != object.data && object.data instanceof SourceHallDetailResponBean) {
                    // The record sits in zbnOrderHall; a null record, or one whose id is empty, is
                    // reported as not found.
                    SourceGoodsBean sourceGoodsBean = ((SourceHallDetailResponBean) (object.data)).zbnOrderHall;
                    if (null == sourceGoodsBean) {
                        ToastUtil.showToastMessage(context, "该货源不存在,不能查看货源详情!");
                        return;
                    }
                    if (TextUtils.isEmpty(sourceGoodsBean.id)) {
                        ToastUtil.showToastMessage(context, "该货源不存在,不能查看货源详情!");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // Unlike the waybill path, the whole fetched bean is passed on, under the key
                    // "SourceGoodsBean".
                    bundle.putSerializable("SourceGoodsBean", sourceGoodsBean);
                    Activity activity = (Activity) context;
                    int isDeal = sourceGoodsBean.isDeal;
                    Intent intent;
                    // isDeal 0 opens the plain detail screen and 1, 2 or 3 open the transaction
                    // screen; any other value opens nothing and shows no toast.
                    switch (isDeal) {
                        case 0:
                            intent = new Intent(activity, SourceGoodsDetailActivity.class);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                            break;
                        case 1:
                        case 2:
                        case 3:
                            intent = new Intent(activity, SourceGoodsTransactionDetailActivity.class);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                            break;
                    }

                } else {
                    ToastUtil.showToastMessage(context, "该货源不存在,不能查看货源详情!");
                }
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToastMessage(context, errMsg);
            }
        });
    }
}
