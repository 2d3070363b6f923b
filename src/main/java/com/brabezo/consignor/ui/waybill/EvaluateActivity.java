/*
 * Lets a shipper rate one waybill. The waybill number comes from the starting intent, and
 * getWaybillDetail fetches its detail. On success the detail is stored in wayBillDetailResponseVO
 * and initUIData fills the labels and builds the five-step status strip. Clicks are ignored until
 * that detail exists. The submit handler checks both star scores and the 50-character comment
 * limit, then createEvaluate posts the evaluation, sets result code 300 and finishes. The two
 * phone labels open a confirm dialog before dialing. View fields are assigned by
 * EvaluateActivity_ViewBinding's constructor and set back to null in its unbind.
 */
package com.brabezo.consignor.ui.waybill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.WayBillStatusBean;
import com.brabezo.consignor.bean.request.EvaluateRequestVO;
import com.brabezo.consignor.bean.response.WayBillDetailResponseVO;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.model.IModel;
import com.brabezo.consignor.model.WaybillStatusModel;
import com.brabezo.consignor.utils.DialogMaterialUtil;
import com.brabezo.consignor.utils.StorageUtil;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.SystemUtil;
import com.brabezo.consignor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：运评单
 */
public class EvaluateActivity<T> extends BaseActivity {

    /**
     * Filled in by EvaluateActivity_ViewBinding by view id, so these fields cannot be private;
     * they are null again after unbind.
     */
    SimpleRatingBar rbLogisticsService;
    SimpleRatingBar rbAttitudeTowardCustomers;
    TextView tvShowUnitPrice;
    TextView tvShowTotalPrice;
    TextView tvShowCarrierName;
    TextView tvShowCarrierPhone;
    TextView tvShowDriverName;
    TextView tvShowDriverPhone;
    TextView tvShowCarInfo;
    TextView tvShowPushTime;
    TextView tvShowTransactionTime;
    TextView tvShowWaybillNumber;
    TextView tvShowUnitPriceTitle;
    TextView tvShowTotalPriceTitle;
    RecyclerView recyclerViewWaybillStatus;
    EditText edtEvaluateContent;
    TextView tvPushTimeTitle;
    TextView tv_num;

    /**
     * 运单状态的ModelList
     */
    List<BaseItemBean> itemListWaybillStatus;

    /**
     * 物流服务分数
     */
    float ratingNumberLogisticsService;
    /**
     * 服务态度
     */
    float ratingNumberAttitudeTowardCustomers;
    /**
     * 运单的IModel
     */
    IModel iModelWaybillStatus;

    /**
     * 获得运单详情信息
     */
    private WayBillDetailResponseVO wayBillDetailResponseVO;

    /**
     * 运单详情中的运单号
     */
    private String waybillNo;

    String transportNo;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initView() {
        super.initView();


        // Updates the counter after every edit. It does not block input past 50 characters; the
        // limit is enforced only when the user submits.
        edtEvaluateContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text, including spaces, so typing 12 characters shows "12/50".
                tv_num.setText(s.toString().length()+"/50");
            }
        });

        setLeftBack();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setTitleShow(getResourcesString(R.string.evaluate));

        itemListWaybillStatus = new ArrayList<>();

        // A missing or empty "WaybillNo" makes getWaybillDetail return without a request. The
        // detail then stays null, and onClick ignores every click.
        waybillNo = getIntent().getExtras().getString("WaybillNo");

        itemListWaybillStatus = new ArrayList<>();

        // The request is asynchronous, so the rating bars below are set up before any response
        // arrives.
        getWaybillDetail();

        initRatingBar();

    }

    /**
     * Sends the waybill number to getShipperDetails, with a loading message shown by BaseObserver.
     * On success with a non-null result it stores the detail and renders it; a null result or a
     * failure only shows a toast and leaves the detail null.
     */
    private void getWaybillDetail() {
        if (TextUtils.isEmpty(waybillNo))
            return;

        HttpMethod.getInstance().
                create(ApiService.class)
                .getShipperDetails(waybillNo)
                .compose(RxSchedulers.<WayBillDetailResponseVO>compose(this))
                .subscribe(new BaseObserver<WayBillDetailResponseVO>(this, getResourcesString(R.string.dataLoading)) {

                    @Override
                    public void onSuccess(BaseInfo<WayBillDetailResponseVO> t) {
                        // The detail is assigned before initUIData, which reads every value from
                        // this field.
                        if (t.result != null) {
                            wayBillDetailResponseVO = t.result;
                            initUIData();//设置UI信息


                        } else {
                            ToastUtil.showToastMessage(EvaluateActivity.this, "没有该运单信息");
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtil.showToastMessage(EvaluateActivity.this, errorMsg);
                    }
                });
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        initWayBillStatusRecyclerView();


    }


    @Override
    protected void initListener() {
        super.initListener();

    }


    /**
     * 设置UI的信息
     */
    private void initUIData() {

        // Clearing first means a repeat load replaces the strip instead of appending, so the list
        // ends with exactly five steps.
        itemListWaybillStatus.clear();
        //单号
        tvShowWaybillNumber.setText(StringUtils.nullToString(wayBillDetailResponseVO.getWaybillNo()));
        //状态图标
        WayBillStatusBean b0 = new WayBillStatusBean();
        b0.waybillStatusName = "待签到";
        b0.currentIndex = 0;
        b0.resId = R.mipmap.waybill_detail_wait_normal;
        b0.isShowSelected = false;

        WayBillStatusBean b1 = new WayBillStatusBean();
        b1.waybillStatusName = "待起运";
        b1.currentIndex = 1;
        b1.resId = R.mipmap.waybill_detail_be_shipped_normal;
        b1.isShowSelected = false;


        WayBillStatusBean b2 = new WayBillStatusBean();
        b2.waybillStatusName = "运输中";
        b2.currentIndex = 2;
        b2.resId = R.mipmap.waybill_detail_intransit_normal;
        b2.isShowSelected = false;


        WayBillStatusBean b3 = new WayBillStatusBean();
        b3.waybillStatusName = "待签收";
        b3.currentIndex = 3;
        b3.resId = R.mipmap.waybill_detail_pending_receipt_normal;
        b3.isShowSelected = false;


        final WayBillStatusBean b4 = new WayBillStatusBean();
        b4.waybillStatusName = "已签收";
        b4.currentIndex = 4;
        b4.resId = R.mipmap.waybill_detail_signed_normal;
        b4.isShowSelected = false;


        // The status sets how many leading steps are highlighted: 0→1, 1→2, 2→3, 3 or 4→4, 5 or
        // 6→all 5. For example, status 2 selects 待签到, 待起运 and 运输中. Any other value leaves all five
        // unselected.
        switch (wayBillDetailResponseVO.getStatus()) {
            case 0:
                b0.resId = R.mipmap.waybill_detail_wait_selected;
                b0.isShowSelected = true;
                break;
            case 1:
                b0.resId = R.mipmap.waybill_detail_wait_selected;
                b0.isShowSelected = true;
                b1.resId = R.mipmap.waybill_detail_be_shipped_selected;
                b1.isShowSelected = true;
                break;
            case 2:
                b0.resId = R.mipmap.waybill_detail_wait_selected;
                b0.isShowSelected = true;
                b1.resId = R.mipmap.waybill_detail_be_shipped_selected;
                b1.isShowSelected = true;
                b2.resId = R.mipmap.waybill_detail_intransit_selected;
                b2.isShowSelected = true;
                break;
            case 3:
            case 4:
                b0.resId = R.mipmap.waybill_detail_wait_selected;
                b0.isShowSelected = true;
                b1.resId = R.mipmap.waybill_detail_be_shipped_selected;
                b1.isShowSelected = true;
                b2.resId = R.mipmap.waybill_detail_intransit_selected;
                b2.isShowSelected = true;
                b3.resId = R.mipmap.waybill_detail_pending_receipt_selected;
                b3.isShowSelected = true;
                break;
            case 5:
            case 6:
                b0.resId = R.mipmap.waybill_detail_wait_selected;
                b0.isShowSelected = true;
                b1.resId = R.mipmap.waybill_detail_be_shipped_selected;
                b1.isShowSelected = true;
                b2.resId = R.mipmap.waybill_detail_intransit_selected;
                b2.isShowSelected = true;
                b3.resId = R.mipmap.waybill_detail_pending_receipt_selected;
                b3.isShowSelected = true;
                b4.resId = R.mipmap.waybill_detail_signed_selected;
                b4.isShowSelected = true;
                break;
        }

        // The add order is the left-to-right order in the horizontal strip.
        itemListWaybillStatus.add(new BaseItemBean(b0));
        itemListWaybillStatus.add(new BaseItemBean(b1));
        itemListWaybillStatus.add(new BaseItemBean(b2));
        itemListWaybillStatus.add(new BaseItemBean(b3));
        itemListWaybillStatus.add(new BaseItemBean(b4));


        //成交单价
        tvShowUnitPrice.setText(StringUtils.nullToString(wayBillDetailResponseVO.getDealInfo().getDealUnitPrice()) + "元/吨");
        //成交总价
        tvShowTotalPrice.setText(StringUtils.nullToString(wayBillDetailResponseVO.getDealInfo().getDealTotalPrice()) + "元");
        //承运商
        tvShowCarrierName.setText(StringUtils.nullToString(wayBillDetailResponseVO.getContactInfo().getCarrierName()));
        //承运商电话

        tvShowCarrierPhone.setText(StringUtils.nullToString(wayBillDetailResponseVO.getContactInfo().getCarrierPhone()));

        //司机
        tvShowDriverName.setText(StringUtils.nullToString(wayBillDetailResponseVO.getContactInfo().getDriverName()));
        //司机电话
        tvShowDriverPhone.setText(StringUtils.nullToString(wayBillDetailResponseVO.getContactInfo().getDriverPhone()));
        //车车牌号
        tvShowCarInfo.setText(StringUtils.nullToString(wayBillDetailResponseVO.getContactInfo().getCarNo())
                + StringUtils.nullToStringPlus(wayBillDetailResponseVO.getCargoSourceInfo().getVehicleTypeName())
                + StringUtils.nullToStringPlus(wayBillDetailResponseVO.getCargoSourceInfo().getVehicleLength()));

        //交易时间
        tvShowTransactionTime.setText(StringUtils.nullToString(wayBillDetailResponseVO.getDealInfo().getDealTime()));

        // This screen hides the push-time row even though its views are bound.
        tvPushTimeTitle.setVisibility(View.GONE);
        tvShowPushTime.setVisibility(View.GONE);

        // The model may not have been created yet; when it exists, its adapter is told to redraw
        // from the list that was just refilled.
        if (iModelWaybillStatus != null)
            iModelWaybillStatus.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onClick(View view) {
        // The phone and submit views are routed here by the binding's debounced listeners; the
        // view id picks the action.
        super.onClick(view);
        //运单详情未加载时不处理
        if (wayBillDetailResponseVO == null)
            return;
        switch (view.getId()) {

            case R.id.activity_evaluate_tvSubmitEvaluateBtn://提交评价
                // A score of 0 counts as "not rated". Any non-zero value passes; the bars
                // only allow whole stars.
                if (ratingNumberLogisticsService == 0) {
                    ToastUtil.showToastMessage(ctx, "请给出物流服务的分数");
                    return;
                }
                if (ratingNumberAttitudeTowardCustomers == 0) {
                    ToastUtil.showToastMessage(ctx, "请给出服务态度的分数");
                    return;
                }
                // The limit counts the untrimmed text, like the counter, while createEvaluate
                // sends the trimmed text.
                if(edtEvaluateContent.getText().toString().length()>50)
                {
                    ToastUtil.showToastMessage(ctx, "评价超过字数");
                    return;
                }
                createEvaluate();
                break;
            // Passes the carrier's number to callPhone, which asks for confirmation before dialing
            // and does nothing for an empty number.
            case R.id.consignor_info_content_tvShowCarrierPhone://拨打电话
                if (wayBillDetailResponseVO != null) callPhone(wayBillDetailResponseVO.getContactInfo().getCarrierPhone());

                break;
            case R.id.consignor_info_content_tvShowDriverPhone://拨打电话
                if (wayBillDetailResponseVO != null) callPhone(wayBillDetailResponseVO.getContactInfo().getDriverPhone());
                break;
        }
    }


    /**
     * 初始化评分条
     */
    private void initRatingBar() {


        // A step size of 1 keeps both scores to whole stars, which the int casts in createEvaluate
        // rely on.
        rbLogisticsService.setStarsSeparation(25);
        rbLogisticsService.setStepSize(1);
        rbLogisticsService.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {

                // Only changes flagged as coming from the user update the stored score.
                if (fromUser) {
                    rbLogisticsService.setRating(rating);
                    ratingNumberLogisticsService = rating;
                }

            }

        });

        // Seeds the score from the bar's starting rating. If that is 0, the submit check forces
        // the user to rate.
        ratingNumberLogisticsService = rbLogisticsService.getRating();

        rbAttitudeTowardCustomers.setStarsSeparation(25);
        rbAttitudeTowardCustomers.setStepSize(1);
        rbAttitudeTowardCustomers.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {

                if (fromUser) {
                    rbAttitudeTowardCustomers.setRating(rating);
                    ratingNumberAttitudeTowardCustomers = rating;
                }

            }
        });
        // Same seeding for the attitude score, which submit also requires to be non-zero.
        ratingNumberAttitudeTowardCustomers = rbAttitudeTowardCustomers.getRating();

    }


    /**
     * 功能描述：设置运单状态的RecyclerView
     */
    private void initWayBillStatusRecyclerView() {
        // A horizontal, fixed-size list for the five status steps.
        recyclerViewWaybillStatus.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewWaybillStatus.setHasFixedSize(true);
        try {
            // Builds the model by reflection from its class name. setList hands it the activity's
            // status list, and init ties it to this activity before its adapter is attached below.
            iModelWaybillStatus = (IModel) Class.forName(WaybillStatusModel.class.getName()).newInstance();
            iModelWaybillStatus.setList(itemListWaybillStatus);
            iModelWaybillStatus.init(this);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        recyclerViewWaybillStatus.setAdapter(iModelWaybillStatus.getAdapter());
        iModelWaybillStatus.getAdapter().setOnItemClickListener(new CommonAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(ViewHolder viewHolder, Object o, int position) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 提交评价
     */
    private void createEvaluate() {

        EvaluateRequestVO evaluateRequestVO = new EvaluateRequestVO();
        evaluateRequestVO.setEvaluateTo("1");
        // Uses the waybill number from the loaded detail rather than the intent extra.
        evaluateRequestVO.setWaybillNo(wayBillDetailResponseVO.getWaybillNo());
        // The bars step in whole stars, so the cast sends the rating as shown.
        evaluateRequestVO.setLogisticsServiceScore((int) ratingNumberLogisticsService);
        // Both scores are whole numbers because of the step size of 1; for example, a rating of
        // 4.0 is sent as 4.
        evaluateRequestVO.setServiceAttitudeScore((int) ratingNumberAttitudeTowardCustomers);
        evaluateRequestVO.setComments(edtEvaluateContent.getText().toString().trim());
        //注意此ID是shipperId
        evaluateRequestVO.setId(StorageUtil.getShipperId(this));
        // The evaluator's name is taken from stored user data, alongside the stored shipper id.
        evaluateRequestVO.setOpinionTargetName(StorageUtil.getUserName(this));
        HttpMethod.getInstance().
                create(ApiService.class)
                .insertShipperEvaluate(evaluateRequestVO)
                .compose(RxSchedulers.<Object>compose(this))
                .subscribe(new BaseObserver<Object>(this, "评价提交中...") {

                    @Override
                    public void onSuccess(BaseInfo<Object> t) {
                        // On success it shows a toast, returns result code 300 so the launching
                        // screen can tell an evaluation was submitted, and closes this screen.
                        if (t != null) {
                            ToastUtil.showToastMessage(EvaluateActivity.this, "评价成功");
                            setResult(300);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtil.showToastMessage(EvaluateActivity.this, errorMsg);
                    }
                });
    }


    /**
     * 电话拨打设置
     *
     * @param phone 电话号码
     */
    private void callPhone(final String phone) {
        // A null or empty number returns without showing a dialog.
        if (TextUtils.isEmpty(phone))
            return;

        // Builds the confirm dialog titled "拨打" plus the number. The positive callback is
        // registered on the same singleton right after it is created.
        DialogMaterialUtil.getInstance().createContactMyCustomerDialog(this, false, R.style.DialogStyle, "拨打" + phone, this.getResources().getString(R.string.CancelTv), this.getResources().getString(R.string.SureTv));
        DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
            // The variant that takes an object is the one that dials; the no-argument variant does
            // nothing.
            @Override
            public void onPositiveClick(Object o) {
                o.toString();
                //拨打电话
                SystemUtil.callPhone(EvaluateActivity.this, phone);

            }

            @Override
            public void onPositiveClick() {

            }
        });
    }
}
