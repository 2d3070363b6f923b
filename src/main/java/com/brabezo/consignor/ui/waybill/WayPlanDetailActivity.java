/*
 * Shows one waybill plan, passed in as a serialized WaybillBean under the "WaybillBean" extra, and
 * lets the user replace its carrier. initData fills the text views from the bean through initUI,
 * then asks the server for the matching supply detail to fill in the CRM field. Tapping the change
 * view opens MyCarriersActivity in selection mode with request code 200. A RESULT_OK reply becomes
 * a carrier-change request, and on success the carrier name and phone on screen are updated and
 * RESULT_OK is set for the caller. Both requests go through the shared HttpManger instance, which
 * each call gives this activity as context and a new response listener.
 */
package com.brabezo.consignor.ui.waybill;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.HallDetailBean;
import com.brabezo.consignor.bean.WaybillBean;
import com.brabezo.consignor.bean.request.HallDetailRequestBean;
import com.brabezo.consignor.bean.request.WayChangeCarrierRequestBean;
import com.brabezo.consignor.http.HttpManger;
import com.brabezo.consignor.ui.mine.MyCarriersActivity;
import com.brabezo.consignor.utils.DateUtils;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.ToastUtil;

public class WayPlanDetailActivity<T> extends BaseActivity {

    @BindView(R.id.consignor_info_content_tvShowCarrierName)
    TextView tvShowCarrierName;
    @BindView(R.id.consignor_info_content_tvShowCarrierPhone)
    TextView tvShowCarrierPhone;
    @BindView(R.id.consignor_info_content_tvShowTransactionTime)
    TextView tvTransactionTimeTitle;

    @BindView(R.id.org_number)
    TextView tvShowSourceCode;

    @BindView(R.id.activity_source_goods_detail_tvShowPlaceOfDelivery)
    TextView tvShowPlaceOfDelivery;
    @BindView(R.id.activity_source_goods_detail_tvShowReceivingPlace)
    TextView tvShowReceivingPlace;
    @BindView(R.id.activity_tvCRM)
    TextView tvCRM;
    @BindView(R.id.activity_source_goods_detail_tvShowLoadingGoods)
    TextView tvShowLoadingGoods;
    @BindView(R.id.activity_source_goods_detail_tvShowGoodsName)
    TextView tvShowGoodsName;
    @BindView(R.id.activity_source_goods_detail_tvShowGoodsClassify)
    TextView tvShowGoodsClassify;

    @BindView(R.id.activity_source_goods_detail_tvShowGoodsBriefIntroduction)
    TextView tvShowGoodsBriefIntroduction;

    @BindView(R.id.block_other_item3)
    TextView tvShowitem3;
    @BindView(R.id.consignor_info_tvChange)
    TextView tvChange;


    /**
     * Set once in initData from the intent extras. initUI and changeCarrier return early when it
     * is null, and it is not updated after a carrier change.
     */
    private WaybillBean mWaybillBean;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_wayplan_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleShow(getResourcesString(R.string.waybillPlan));
        mWaybillBean = (WaybillBean) getIntent().getExtras().getSerializable("WaybillBean");
        // Local fields are shown first. The CRM lookup runs only when the bean has a non-empty
        // supplyCode, since that code is the request id.
        initUI();
        if (mWaybillBean != null && !TextUtils.isEmpty(mWaybillBean.supplyCode)) {
            getOrderHallDetail(mWaybillBean.supplyCode);
        }
    }

    private void initUI() {
        if (mWaybillBean == null) {
            return;
        }
        // A waybill that already has a transport number, or whose isEnable is 0, gets a grey,
        // non-clickable change view.
        if (!TextUtils.isEmpty(mWaybillBean.transportNo) || mWaybillBean.isEnable == 0) {
            tvChange.setBackgroundColor(Color.GRAY);
            tvChange.setClickable(false);
        }
        tvShowCarrierName.setText(mWaybillBean.carrierName);
        tvShowCarrierPhone.setText(mWaybillBean.carrierPhone);
        // The deal time is shown to the minute, while the loading time below shows the date only;
        // both come from millisecond values.
        tvTransactionTimeTitle.setText(DateUtils.getSimpleDateTimeByMill(mWaybillBean.dealTime, "yyyy-MM-dd HH:mm"));

        tvShowSourceCode.setText(mWaybillBean.supplyCode);
        // Every part goes through nullToString. Two spaces
        // separate the region from the street address, e.g. "ProvCityDist  No.1 Road".
        tvShowPlaceOfDelivery.setText(StringUtils.nullToString(mWaybillBean.startProvince) + StringUtils.nullToString(mWaybillBean.startCity) + StringUtils.nullToString(mWaybillBean.startDistrict) + "  " + StringUtils.nullToString(mWaybillBean.startAddress));
        tvShowReceivingPlace.setText(StringUtils.nullToString(mWaybillBean.endProvince) + StringUtils.nullToString(mWaybillBean.endCity) + StringUtils.nullToString(mWaybillBean.endDistrict) + "  " + StringUtils.nullToString(mWaybillBean.endAddress));
        tvShowLoadingGoods.setText(DateUtils.getSimpleDateTimeByMill(mWaybillBean.loadingTime, "yyyy-MM-dd"));
        tvShowGoodsName.setText(mWaybillBean.goodsName);
        tvShowGoodsClassify.setText(mWaybillBean.goodsType);
        // Only packageType goes through nullToString here. For example, weight 12.5 with
        // packageType null gives "12.5吨 | <length> | <type> | ".
        tvShowGoodsBriefIntroduction.setText(mWaybillBean.goodsWeight + "吨 | " + mWaybillBean.vehicleLength + " | " + mWaybillBean.vehicleType + " | " + StringUtils.nullToString(mWaybillBean.packageType));

        tvShowitem3.setText(mWaybillBean.remark);

    }

    /**
     * 获取货源明细
     */
    private void getOrderHallDetail(String supplyCode) {
        HallDetailRequestBean hallDetailRequestBean = new HallDetailRequestBean();
        // The supply code is sent as the id of the detail request.
        hallDetailRequestBean.id = supplyCode;

        HttpManger mHttpManger = HttpManger.getInstance();
        mHttpManger.setContext(WayPlanDetailActivity.this);
        mHttpManger.getOrderHallDetail(hallDetailRequestBean);
        // The listener is attached after the request call, on the same shared instance that
        // changeCarrier later gives its own listener.
        mHttpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> baseInfo) {
                if (baseInfo != null && baseInfo.data != null) {
                    if (baseInfo.data instanceof HallDetailBean) {
                        final HallDetailBean mHallDetailBean = (HallDetailBean) baseInfo.data;
                        // An empty CRM value leaves the view's current text as it is.
                        if (!TextUtils.isEmpty(mHallDetailBean.crmNoListagg)) {
                            tvCRM.setText(mHallDetailBean.crmNoListagg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failure only shows the message as a toast; the CRM view keeps its text.
                ToastUtil.showToastMessage(WayPlanDetailActivity.this, errorMsg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // 修改承运商
        if (v.getId() == R.id.consignor_info_tvChange) {
            // needSelect asks MyCarriersActivity to return a chosen carrier. The 200 must match
            // the request code checked in onActivityResult.
            Bundle bundle = new Bundle();
            bundle.putBoolean("needSelect", true);
            jumpActivity(MyCarriersActivity.class, bundle, 200);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results fall through; super runs afterwards in every
        // case.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            changeCarrier(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 修改承运商
     */
    private void changeCarrier(Intent data) {
        if (mWaybillBean == null) {
            return;
        }
        // The three extras are read under these keys and passed through nullToString. The phone is
        // only displayed and is not put in the request.
        final String carrierName = StringUtils.nullToString(data.getStringExtra("carrierName"));
        final String carrierId = StringUtils.nullToString(data.getStringExtra("carrierId"));
        final String cellPhone = StringUtils.nullToString(data.getStringExtra("cellPhone"));

        HttpManger httpManger = HttpManger.getInstance();
        httpManger.setContext(this);
        WayChangeCarrierRequestBean changeCarrierRequestBean = new WayChangeCarrierRequestBean();
        // The waybill id and its existing carrier type identify the record; only the carrier name
        // and id change.
        changeCarrierRequestBean.id = mWaybillBean.id;
        changeCarrierRequestBean.carrierType = mWaybillBean.carrierType;
        changeCarrierRequestBean.carrierName = carrierName;
        changeCarrierRequestBean.carrierId = carrierId;
        httpManger.changeCarrier(changeCarrierRequestBean, getResourcesString(R.string.dataLoading));
        httpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> baseInfo) {
                // A null response, or a detail payload from the earlier request, counts as neither
                // success nor failure, so the screen does not change.
                if (baseInfo == null || baseInfo.data instanceof HallDetailBean) return;
                // RESULT_OK tells the activity that opened this screen that the carrier changed.
                // The views are updated from the picked values, not from the response.
                setResult(Activity.RESULT_OK);
                ToastUtil.showToastMessage(WayPlanDetailActivity.this, "修改成功");
                tvShowCarrierName.setText(carrierName);
                tvShowCarrierPhone.setText(cellPhone);
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.showToastMessage(WayPlanDetailActivity.this, errorMsg);
            }
        });
    }


}
