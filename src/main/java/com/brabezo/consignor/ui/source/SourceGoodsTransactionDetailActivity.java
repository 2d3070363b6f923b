/*
 * Shows one goods source handed in by intent, loads its full record from the server, and lets the
 * user delete it, put it on the shelf, re-list it, open its waybill or dial the phone numbers it
 * holds. initData reads the list item, hides the deal panels and starts the detail request. On
 * success the response is kept in the result field, and setInformation lays out the screen by
 * autoPublish and dealStatus before setSourceView fills the fields every state shares. The click
 * handlers read that stored result, while delete uses the list item's cargo number. Each action
 * first asks for confirmation through DialogMaterialUtil, and its positive callback makes the
 * request or sends the broadcast.
 */
package com.brabezo.consignor.ui.source;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.ZbnOfferBean;
import com.brabezo.consignor.bean.response.GoodsSourceListResponseVO;
import com.brabezo.consignor.bean.response.GoodsSourceResponseVO;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.ui.waybill.WayBillDetailActivity;
import com.brabezo.consignor.utils.DateUtils;
import com.brabezo.consignor.utils.DialogMaterialUtil;
import com.brabezo.consignor.utils.StorageUtil;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.SystemUtil;
import com.brabezo.consignor.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The screen has three states, chosen from the fetched record: scheduled but not yet on the shelf
 * (autoPublish 1), dealt (dealStatus 1), and taken off the shelf otherwise.
 */
public class SourceGoodsTransactionDetailActivity <T> extends BaseActivity {

    @BindView(R.id.activity_source_goods_transaction_detail_tvCode)
    TextView tvCode;
    @BindView(R.id.activity_source_goods_transaction_detail_tvCrm)
    TextView tvCrm;
    @BindView(R.id.activity_source_goods_transaction_detail_ivShowIcon)
    ImageView ivShowIcon;
    @BindView(R.id.activity_source_goods_transaction_detail_tvShowTitle)
    TextView tvShowTitle;
    @BindView(R.id.activity_source_goods_transaction_detail_tvShowBiddingOvertimeExplain)
    TextView tvShowBiddingOvertimeExplain;//竞价超时说明
    @BindView(R.id.activity_source_goods_transaction_detail_tvPublishTime)
    TextView tvPublishTime;//定时上架的时间
    @BindView(R.id.activity_source_goods_transaction_detail_lyTransactionPoint)
    RelativeLayout lyTransactionPoint;//成交点
    @BindView(R.id.activity_source_goods_transaction_detail_tvShowUnitPriceTitle)
    TextView tvShowUnitPriceTitle;
    @BindView(R.id.activity_source_goods_transaction_detail_tvShowUnitPrice)
    TextView tvShowUnitPrice;
    @BindView(R.id.activity_source_goods_transaction_detail_tvShowTotalPriceTitle)
    TextView tvShowTotalPriceTitle;
    @BindView(R.id.activity_source_goods_transaction_detail_tvShowTotalPrice)
    TextView tvShowTotalPrice;
    @BindView(R.id.activity_source_goods_transaction_detail_tvCheckTheWaybillBtn)
    TextView tvCheckTheWaybillBtn;//查看运单按钮
    @BindView(R.id.tvDeleteSource)
    TextView tvDeleteSource;//删除货源按钮
    @BindView(R.id.tvGrounding)
    TextView tvGrounding;//立即上架、重新上架按钮
    @BindView(R.id.activity_source_goods_transaction_detail_tvShowSourceCode)
    TextView tvShowSourceCode;
    @BindView(R.id.activity_source_goods_transaction_detail_tvShowCarrierName)
    TextView tvShowCarrierName;
    @BindView(R.id.consignor_info_content_tvShowCarrierPhone)
    TextView tvShowCarrierPhone;
    @BindView(R.id.consignor_info_content_tvShowDriverName)
    TextView tvShowDriverName;
    @BindView(R.id.consignor_info_content_tvShowDriverPhone)
    TextView tvShowDriverPhone;
    @BindView(R.id.consignor_info_content_tvShowCarInfo)
    TextView tvShowCarInfo;
    @BindView(R.id.consignor_info_content_tvShowPushTime)
    TextView tvShowPushTime;
    @BindView(R.id.consignor_info_content_tvShowTransactionTime)
    TextView tvShowTransactionTime;
    @BindView(R.id.sourge_tvShowPlaceOfDelivery)
    TextView tvShowPlaceOfDelivery;
    @BindView(R.id.sourge_tvShowReceivingPlace)
    TextView tvShowReceivingPlace;
    @BindView(R.id.sourge_tvShowLoadingGoods)
    TextView tvShowLoadingGoods;
    @BindView(R.id.sourge_tvShowGoodsClassify)
    TextView tvShowGoodsClassify;
    @BindView(R.id.sourge_tvShowGoodsBriefIntroduction)
    TextView tvShowGoodsBriefIntroduction;
    TextView tvShowGoodsName, tvShowSourceStatus;
    @BindView(R.id.send_name_tv)
    TextView tvSendName;
    @BindView(R.id.receive_name_tv)
    TextView tvReceiveName;
    @BindView(R.id.send_address_tv)
    TextView tvSendAddress;
    @BindView(R.id.receive_address_tv)
    TextView tvReceiveAddress;
    @BindView(R.id.block_item1)
    TextView tvShowitem1;
    @BindView(R.id.block_item2)
    TextView tvShowitem2;
    @BindView(R.id.block_item3)
    TextView tvShowitem3;
    @BindView(R.id.block_item4)
    View block_item4;
    @BindView(R.id.block_other)
    View block_other;
    @BindView(R.id.TvOther)
    TextView tvOther;
    int currentNumber;
    String hallId;
    String startTime;
    String endTime;

    /**
     * The list item passed in under the extra key "sourceGoodsBean"; it supplies the title and the
     * cargo number for the detail and delete requests.
     */
    private GoodsSourceListResponseVO.ListBean sourceGoodsBean;
    /**
     * Null until the detail request succeeds; the grounding and phone click handlers check it so
     * that taps before loading do nothing.
     */
    private GoodsSourceResponseVO result;

    @BindView(R.id.activity_source_goods_transaction_detail_lyConsignorInfo)
    RelativeLayout lyConsignorInfo;


    ZbnOfferBean zbnOfferBean;
    @BindView(R.id.activity_source_goods_transaction_detail_llBottom)
    LinearLayout llBottom;

    @Override

    protected int getLayoutResource() {
        // Layout inflated by BaseActivity; every @BindView id above must exist in it, or binding
        // fails.
        return R.layout.activity_source_goods_transaction_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        currentNumber = 1;
        // Assumes the launching intent carries extras holding this serializable item; with no
        // extras the getSerializable call throws.
        sourceGoodsBean = (GoodsSourceListResponseVO.ListBean) getIntent().getExtras().getSerializable("sourceGoodsBean");
        // Both deal panels stay hidden until the response decides the state; setInformation shows
        // the transaction panel and, for a dealt source, the consignor panel.
        lyTransactionPoint.setVisibility(View.GONE);
        lyConsignorInfo.setVisibility(View.GONE);
        // Title is "from→to" taken from the list item, so it shows before the detail loads.
        setTitleShow(sourceGoodsBean.getFromPlace() + "→" + sourceGoodsBean.getToPlace());
        setTitleSize(2, 12);
        tvCode.setVisibility(View.GONE);
        // Asynchronous; the user-type check below runs before the response and is repeated at the
        // end of setInformation.
        findSourceHallDetail();
        // Only user type "4" gets the delete and grounding buttons; any other value hides them.
        if (StorageUtil.getUserType(this).equals("4")){
            tvDeleteSource.setVisibility(View.VISIBLE);
            tvGrounding.setVisibility(View.VISIBLE);
        }else {
            tvDeleteSource.setVisibility(View.GONE);
            tvGrounding.setVisibility(View.GONE);
        }
    }
    @Override
    protected void initListener() {
        super.initListener();
    }

    @OnClick({R.id.activity_source_goods_transaction_detail_tvCheckTheWaybillBtn,//查看运单
            R.id.tvDeleteSource,//删除货源
            R.id.tvGrounding,//立即上架、重新上架
            R.id.consignor_info_content_tvShowDriverPhone,//点击拨打司机号码
            R.id.send_name_tv,//点击拨打发货号码
            R.id.receive_name_tv,//点击拨打收货号码
            R.id.consignor_info_content_tvShowCarrierPhone})//点击拨打承运人号码
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.activity_source_goods_transaction_detail_tvCheckTheWaybillBtn:
                // result is dereferenced without a null check here, so this relies on the button
                // staying hidden until setInformation shows it for a dealt source.
                Bundle mBundle = new Bundle();
                mBundle.putString("waybillNo", result.getWaybillNo());
                jumpActivity(WayBillDetailActivity.class, mBundle);
                break;
            case R.id.tvDeleteSource://删除货源
                // The dialog is built first and the positive callback is registered afterwards on
                // the instance returned by getInstance(); the delete request runs only from the
                // no-argument callback.
                DialogMaterialUtil.getInstance().createSourceOffTheShelfDialog(SourceGoodsTransactionDetailActivity.this, true,
                        R.style.DialogStyle, getResourcesString(R.string.CancelTv), getResourcesString(R.string.OkTv), "", "是否确认删除该货源？");
                DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
                    @Override
                    public void onPositiveClick() {
                        setDeleteSource();
                    }

                    @Override
                    public void onPositiveClick(Object obj) {

                    }
                });
                break;
            case R.id.tvGrounding://上架
                // Grounding needs autoPublish from the loaded record, so before the detail arrives
                // the tap is ignored.
                if (result == null) {
                    break;
                }
                // A scheduled source (autoPublish 1) asks whether to shelve now and calls
                // openGoodsSource; any other state asks whether to re-list and instead hands the
                // cargo number back by broadcast.
                if (result.getAutoPublish() == 1){
                    DialogMaterialUtil.getInstance().createSourceOffTheShelfDialog(SourceGoodsTransactionDetailActivity.this, true,
                            R.style.DialogStyle, getResourcesString(R.string.CancelTv), getResourcesString(R.string.OkTv),
                            "", getResourcesString(R.string.confirmImmediateAccessToShelves));
                    DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
                        @Override
                        public void onPositiveClick() {
                            sourceOnShelfByHallId();
                        }
                        @Override
                        public void onPositiveClick(Object obj) {
                        }
                    });

                }else {
                    DialogMaterialUtil.getInstance().createSourceOffTheShelfDialog(SourceGoodsTransactionDetailActivity.this, true,
                            R.style.DialogStyle, getResourcesString(R.string.CancelTv), getResourcesString(R.string.OkTv),
                            "", getResourcesString(R.string.confirmRejoinTheShelves));
                    DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
                        @Override
                        public void onPositiveClick() {
                            // The re-list path makes no request here: it sends the
                            // "refresh_send_main" broadcast carrying the cargo number and closes,
                            // so whatever receiver handles that action does the rest.
                            Intent intent = new Intent("refresh_send_main");
                            intent.putExtra("cargoSourceNo",result.getCargoSourceNo());
                            sendBroadcast(intent);
                            SourceGoodsTransactionDetailActivity.this.finish();
                        }
                        @Override
                        public void onPositiveClick(Object obj) {

                        }
                    });
                }
                break;
            case R.id.consignor_info_content_tvShowCarrierPhone://点击拨打承运人号码
                // Carrier and driver numbers come from the first quote only; a null result passes
                // null, which callPhone ignores.
                callPhone(result == null ? null : result.getQuoteList().get(0).getApplicantPhone());
                break;
            case R.id.consignor_info_content_tvShowDriverPhone://点击拨打司机号码
                callPhone(result == null ? null : result.getQuoteList().get(0).getDriverPhone());
                break;
            case R.id.send_name_tv://点击拨打发货号码
                // Tapping the sender or receiver name line dials the loading contact or the
                // consignee respectively.
                callPhone(result == null ? null : result.getLoadingContactPhone());
                break;
            case R.id.receive_name_tv://点击拨打收货号码
                callPhone(result == null ? null : result.getConsigneePhone());
                break;
        }
    }
    /**
     * 删除货源
     */
    private void setDeleteSource() {
        // Deletes by the list item's cargo number, so it works even if the detail request failed;
        // the observer shows a loading message and reports failures as a toast.
        HttpMethod.getInstance().create(ApiService.class)
                .deleteGoodsSource(sourceGoodsBean.getCargoSourceNo())
                .compose(RxSchedulers.<BaseInfo<Object>>compose(this))
                .subscribe(new BaseObserver<Object>(this, "删除中...") {
                    @Override
                    public void onSuccess(BaseInfo<Object> mySendListResponseVOBaseInfo) {
                        ToastUtil.showToastMessage(SourceGoodsTransactionDetailActivity.this, "操作成功");
                        // Returns RESULT_OK to an activity that started this one for a result,
                        // then closes.
                        SourceGoodsTransactionDetailActivity.this.setResult(RESULT_OK);
                        SourceGoodsTransactionDetailActivity.this.finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToastMessage(SourceGoodsTransactionDetailActivity.this, msg);
                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 货源详情
     */
    private void findSourceHallDetail() {
            // Without the list item there is no cargo number to query, so the screen keeps its
            // initial hidden state.
            if (sourceGoodsBean == null) {
                return;
            }
            HttpMethod.getInstance().create(ApiService.class).getDetailGoodsSource(sourceGoodsBean.getCargoSourceNo(),"1","1")
                    .compose(RxSchedulers.<BaseInfo<GoodsSourceResponseVO>>compose(this))
                    .subscribe(new BaseObserver<GoodsSourceResponseVO>(this, getResourcesString(R.string.dataLoading)) {
                        @Override
                        public void onSuccess(BaseInfo<GoodsSourceResponseVO> goodsSourceResponseVOBaseInfo) {
                            // Stored before the null check, so a success with no body leaves
                            // result null and the click guards keep treating the screen as
                            // unloaded.
                            result = goodsSourceResponseVOBaseInfo.result;
                            if (result != null) {
                                setInformation(result);
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.showToastMessage(SourceGoodsTransactionDetailActivity.this, msg);
                        }
                    });
    }
    private void setInformation(GoodsSourceResponseVO result) {
        // Shown for every state; the fields inside are filled only in the dealt branch.
        lyTransactionPoint.setVisibility(View.VISIBLE);
        // The scheduled state shows the publish time twice, in the explanation line and in
        // tvPublishTime; only this branch makes tvPublishTime visible.
        if (result.getAutoPublish() == 1){//货源未上架
            ivShowIcon.setVisibility(View.GONE);
            tvShowTitle.setText("未上架");
            tvShowBiddingOvertimeExplain.setText("定时上架：" + result.getPublishTime());
            tvPublishTime.setVisibility(View.VISIBLE);
            tvPublishTime.setText("定时上架：" + StringUtils.nullToString(result.getPublishTime()));
            tvCheckTheWaybillBtn.setVisibility(View.GONE);
            tvDeleteSource.setVisibility(View.VISIBLE);
            tvGrounding.setVisibility(View.VISIBLE);
            tvDeleteSource.setText("删除");
            tvGrounding.setText("立即上架");

        }else {
            tvPublishTime.setVisibility(View.GONE);
            // Dealt: hides delete and grounding, shows the waybill button and fills price,
            // carrier, driver and vehicle from the first quote.
            if (result.getDealStatus() == 1) {//已成交
                ivShowIcon.setVisibility(View.VISIBLE);
                tvShowTitle.setText("该货源已成交(已下架)");
                tvShowBiddingOvertimeExplain.setVisibility(View.GONE);
                lyConsignorInfo.setVisibility(View.VISIBLE);
                tvDeleteSource.setVisibility(View.GONE);//隐藏删除按钮
                tvGrounding.setVisibility(View.GONE);//隐藏立即上架按钮
                tvCheckTheWaybillBtn.setVisibility(View.VISIBLE);//显示查看运单按钮
                // referencePriceUnit 1 means per ton, anything else per vehicle; e.g. unit price
                // "350" with unit 1 displays "350元/吨".
                String referencePriceUnit = null;
                if (result.getReferencePriceUnit() == 1) {
                    referencePriceUnit = "元/吨";
                } else {
                    referencePriceUnit = "元/车";
                }
                tvShowUnitPrice.setText(StringUtils.nullToString(result.getQuoteList().get(0).getUnitPrice()) + referencePriceUnit);
                tvShowTotalPrice.setText(StringUtils.nullToString(result.getQuoteList().get(0).getTotalPrice()) + "元");
                tvShowCarrierName.setText(StringUtils.nullToString(result.getQuoteList().get(0).getApplicantName()));
                tvShowCarrierPhone.setText(StringUtils.nullToString(result.getQuoteList().get(0).getApplicantPhone()));
                tvShowDriverName.setText(StringUtils.nullToString(result.getQuoteList().get(0).getDriverName()));
                tvShowDriverPhone.setText(StringUtils.nullToString(result.getQuoteList().get(0).getDriverPhone()));
                // Vehicle number, length and type are joined with no separator of their own, so
                // any spacing comes from what nullToStringPlus returns.
                tvShowCarInfo.setText(StringUtils.nullToString(result.getQuoteList().get(0).getVehicleNo()) + StringUtils.nullToStringPlus(result.getQuoteList().get(0).getLength()) + StringUtils.nullToStringPlus(result.getQuoteList().get(0).getVehicleType()));
                tvShowPushTime.setText(StringUtils.nullToString(result.getQuoteList().get(0).getApplicantTime()));
                tvShowTransactionTime.setText(StringUtils.nullToString(result.getDealTime()));
            }else {
                ivShowIcon.setVisibility(View.GONE);
                tvCheckTheWaybillBtn.setVisibility(View.GONE);
                tvDeleteSource.setVisibility(View.VISIBLE);
                tvGrounding.setVisibility(View.VISIBLE);
                tvShowTitle.setText("已下架");
                tvDeleteSource.setText("删除货源");
                tvGrounding.setText("重新上架");
            }
        }
        // Fills the source fields shared by all three states.
        setSourceView(result);
        
        // Runs last, so it overrides the branch choices above: for user type "4" both buttons show
        // even for a dealt source, and for other users they are hidden even when a branch showed
        // them.
        if (StorageUtil.getUserType(this).equals("4")){
            tvDeleteSource.setVisibility(View.VISIBLE);
            tvGrounding.setVisibility(View.VISIBLE);
        }else {
            tvDeleteSource.setVisibility(View.GONE);
            tvGrounding.setVisibility(View.GONE);
        }
    }

    /**
     * 货源
     */
    private void setSourceView(GoodsSourceResponseVO result) {
        // Each text passes through StringUtils.nullToString, which keeps missing fields from
        // appearing as null in the views.
        tvShowSourceCode.setText("货源编号：" + StringUtils.nullToString(result.getCargoSourceNo()));
        tvCrm.setText("外部订单号：" + StringUtils.nullToString(result.getCrmNo()));
        tvShowPlaceOfDelivery.setText(StringUtils.nullToString(result.getFromPlace()));
        tvShowReceivingPlace.setText(StringUtils.nullToString(result.getToPlace()));
        tvShowLoadingGoods.setText(DateUtils.getSimpleTime(result.getPickUpTime()));
        tvShowGoodsClassify.setText(StringUtils.nullToString(result.getCargoClassify()));
        // Tons are appended only when the weight is non-empty: "30" becomes "30吨", while "" or
        // null gives "".
        String stowageWeight = TextUtils.isEmpty(result.getStowageWeight()) ? "" : result.getStowageWeight() + "吨";
        tvShowGoodsBriefIntroduction.setText(stowageWeight + StringUtils.nullToStringPlus(result.getVehicleLength())
                + StringUtils.nullToStringPlus(result.getVehicleType())+
                StringUtils.nullToStringPlus(result.getPackingType()));
        tvSendName.setText(StringUtils.nullToString(result.getLoadingContact()) + StringUtils.nullToStringPlus(result.getLoadingContactPhone()));
        // Spaces are stripped from the region part before the detailed address is appended, e.g. a
        // place of "A B" with address "C" gives "ABC"; the receiver address on the lines below is
        // built the same way.
        String sendAddress = StringUtils.nullToString(result.getLoadingPlace()).replace(" ", "");
        tvSendAddress.setText(sendAddress + StringUtils.nullToString(result.getLoadingAddress()));
        tvReceiveName.setText(StringUtils.nullToString(result.getConsigneeName()) + StringUtils.nullToStringPlus(result.getConsigneePhone()));
        String loadingAddress = StringUtils.nullToString(result.getConsigneePlace()).replace(" ", "");
        tvReceiveAddress.setText(loadingAddress + StringUtils.nullToString(result.getConsigneeAddress()));
        tvShowitem3.setText(StringUtils.nullToString(result.getRemark()));
    }
    /**
     * 立即上架  接口
     */
    private void sourceOnShelfByHallId() {
        // Reached only from the grounding dialog after the null check in onClick, so result is set
        // here.
        HttpMethod.getInstance().create(ApiService.class).openGoodsSource(result.getCargoSourceNo())
                .compose(RxSchedulers.<BaseInfo<Object>>compose(this))
                .subscribe(new BaseObserver<Object>(this, getResourcesString(R.string.dataLoading)) {
                    @Override
                    public void onSuccess(BaseInfo<Object> stringBaseInfo) {
                        ToastUtil.showToastMessage(SourceGoodsTransactionDetailActivity.this, "上架成功");
                        // As with delete, success reports RESULT_OK and closes, and a failure
                        // leaves the screen open with the server message.
                        SourceGoodsTransactionDetailActivity.this.setResult(RESULT_OK);
                        SourceGoodsTransactionDetailActivity.this.finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToastMessage(SourceGoodsTransactionDetailActivity.this, msg);
                    }
                });

    }

    private void callPhone(final String phone) {
        // Null or empty numbers return without a dialog; this also covers the null passed when the
        // detail has not loaded.
        if (TextUtils.isEmpty(phone)){
            return;
        }
        // The dialog text is the dial prompt followed by the number; the call is placed only after
        // the user confirms.
        DialogMaterialUtil.getInstance().createContactMyCustomerDialog(SourceGoodsTransactionDetailActivity.this, false, R.style.DialogStyle, "拨打" + phone, getResources().getString(R.string.CancelTv), getResources().getString(R.string.SureTv));
        DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
            @Override
            public void onPositiveClick(Object obj) {
                obj.toString();
                // Dialing is done in the Object variant of the callback; the no-argument variant
                // below does nothing for this dialog.
                SystemUtil.callPhone(SourceGoodsTransactionDetailActivity.this, phone);

            }
            @Override
            public void onPositiveClick() {

            }
        });
    }

}
