/*
 * Shows one waybill, fetched by the number passed in the "waybillNo" extra, and lets the user act
 * on it according to its numeric status. getWaybillDetail requests the detail. setDetailView then
 * fills the text views, a five-step progress strip, the returned-image list and the evaluation
 * list, and refreshPage tells the three list models to redraw. One bottom button starts transport,
 * confirms receipt or opens evaluation depending on status, and each successful action or
 * returning child screen calls getWaybillDetail again. A location client runs from initView until
 * onDestroy, so a receipt confirmation can send the latest coordinates and address.
 */
package com.brabezo.consignor.ui.waybill;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.PickDialogAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.application.MainApplication;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.WayBillStatusBean;
import com.brabezo.consignor.bean.WaybillBean;
import com.brabezo.consignor.bean.WaybillChildBean;
import com.brabezo.consignor.bean.request.CacelWaybillRequestVO;
import com.brabezo.consignor.bean.request.SignRequestVO;
import com.brabezo.consignor.bean.request.StartWaybillRequestVO;
import com.brabezo.consignor.bean.response.LadingBillResponse;
import com.brabezo.consignor.bean.response.ProtocolResponseVO;
import com.brabezo.consignor.bean.response.WayBillDetailResponseVO;
import com.brabezo.consignor.global.Global;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpManger;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.model.EvaluateModel;
import com.brabezo.consignor.model.IModel;
import com.brabezo.consignor.model.ReturnInformationModel;
import com.brabezo.consignor.model.WaybillStatusModel;
import com.brabezo.consignor.ui.ImageActivity;
import com.brabezo.consignor.ui.mine.MyCarriersActivity;
import com.brabezo.consignor.utils.DateUtils;
import com.brabezo.consignor.utils.DialogMaterialUtil;
import com.brabezo.consignor.utils.IconUtils;
import com.brabezo.consignor.utils.PixAndDpCast;
import com.brabezo.consignor.utils.QRCodeUtil;
import com.brabezo.consignor.utils.StorageUtil;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.SystemUtil;
import com.brabezo.consignor.utils.ToastUtil;
import com.brabezo.consignor.view.CustomDialog;

import butterknife.BindView;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class WayBillDetailActivity<T> extends BaseActivity {
    @BindView(R.id.activity_waybill_detail_tvShowWaybillNumber)
    TextView tvShowWaybillNumber;
    @BindView(R.id.activity_waybill_detail_rlSendActual)
    RelativeLayout rlSendActual;
    @BindView(R.id.activity_waybill_detail_tvBiddingModeTips)
    TextView tvBiddingModeTips;
    @BindView(R.id.activity_waybill_detail_recyclerViewWaybillStatus)
    RecyclerView recyclerViewWaybillStatus;
    @BindView(R.id.activity_waybill_detail_tvShowPickbill)
    TextView tvShowPickbill;
    @BindView(R.id.activity_waybill_detail_instructionsForConfirmationOfReceipt)
    LinearLayout lyInstructionsForConfirmationOfReceipt;
    @BindView(R.id.activity_waybill_detail_tvTransactionTime)
    TextView tvTransactionTime;
    @BindView(R.id.activity_waybill_detail_tvShowPushTime)
    TextView tvShowPushTime;
    @BindView(R.id.activity_waybill_detail_tvPushTimeTitle)
    TextView tvPushTimeTitle;
    @BindView(R.id.activity_waybill_detail_tvShowSourceCode)
    TextView tvShowSourceCode;
    @BindView(R.id.activity_waybill_detail_tvCrm)
    TextView tvCrm;
    @BindView(R.id.activity_waybill_detail_tvShowPlaceOfDelivery)
    TextView tvShowPlaceOfDelivery;
    @BindView(R.id.activity_waybill_detail_tvShowReceivingPlace)
    TextView tvShowReceivingPlace;
    @BindView(R.id.activity_waybill_detail_tvShowLoadingGoods)
    TextView tvShowLoadingGoods;
    @BindView(R.id.activity_waybill_detail_tvShowGoodsClassify)
    TextView tvShowGoodsClassify;
    @BindView(R.id.activity_waybill_detail_tvShowGoodsBriefIntroduction)
    TextView tvShowGoodsBriefIntroduction;
    @BindView(R.id.activity_waybill_detail_tvGoodsNameTitle)
    TextView tvGoodsNameTitle;
    @BindView(R.id.activity_waybill_detail_tvShowGoodsName)
    TextView tvShowGoodsName;
    @BindView(R.id.activity_waybill_detail_send_name_tv)
    TextView sendName;
    @BindView(R.id.activity_waybill_detail_send_address_tv)
    TextView sendAddress;
    @BindView(R.id.activity_waybill_detail_receive_name_tv)
    TextView receiveName;
    @BindView(R.id.activity_waybill_detail_receive_address_tv)
    TextView receiveAddress;
    @BindView(R.id.activity_waybill_detail_block_other)
    View block_other;
    @BindView(R.id.activity_waybill_detail_block_item4)
    View block_item4;
    @BindView(R.id.activity_waybill_detail_tvShowitem1)
    TextView tvShowitem1;
    @BindView(R.id.activity_waybill_detail_tvShowitem2)
    TextView tvShowitem2;
    @BindView(R.id.activity_waybill_detail_tvShowitem3)
    TextView tvShowitem3;
    @BindView(R.id.activity_waybill_detail_recyclerViewEvaluate)
    RecyclerView recyclerViewEvaluate;
    @BindView(R.id.activity_waybill_detail_lyEvaluateInfo)
    LinearLayout lyEvaluateInfo;
    @BindView(R.id.activity_waybill_detail_recyclerViewReturnInformation)
    RecyclerView recyclerViewReturnInformation;
    @BindView(R.id.activity_waybill_detail_lyWaybillReturnInformationContent)
    LinearLayout lyWaybillReturnInformationContent;

    @BindView(R.id.activity_waybill_detail_tvUnitPrice)
    TextView tvShowUnitPrice;
    @BindView(R.id.activity_waybill_detail_tvTotalPrice)
    TextView tvShowTotalPrice;

    @BindView(R.id.consignor_info_content_tvShowCarrierName)
    TextView tvShowCarrierName;
    @BindView(R.id.consignor_info_content_tvShowCarrierPhone)
    TextView tvShowCarrierPhone;
    @BindView(R.id.consignor_info_content_tvShowDriverName)
    TextView tvShowDriverName;
    @BindView(R.id.consignor_info_content_tvShowDriverPhone)
    TextView tvShowDriverPhone;
    @BindView(R.id.consignor_info_content_tvShowCarInfo)
    TextView tvShowCarInfo;
    @BindView(R.id.consignor_info_content_tvChangeCarrierBtn)
    TextView tvChangeCarrierBtn;
    @BindView(R.id.activity_waybill_detail_tvTips)
    TextView tvTips;

    @BindView(R.id.activity_waybill_detail_lyBottomBtns)
    LinearLayout lyBottomBtns;
    @BindView(R.id.activity_waybill_detail_tvCancleWaybillBtn)
    TextView tvCancleWaybillBtn;
    @BindView(R.id.activity_waybill_detail_tvSureShipmentBtn)
    TextView tvSureShipmentBtn;
    @BindView(R.id.activity_waybill_detail_ivProtocol)
    ImageView ivProtocol;
    @BindView(R.id.activity_waybill_detail_tvProtocol)
    TextView tvProtocol;
    @BindView(R.id.activity_waybill_detail_tvMoneyRealTitle)
    TextView tvMoneyRealTitle;
    @BindView(R.id.activity_waybill_other_confirm_tvWeightReal)
    TextView tvWeightReal;
    @BindView(R.id.activity_waybill_other_confirm_tvMoneyReal)
    TextView tvMoneyReal;

    @BindView(R.id.activity_waybill_tvUnitPriceTitle)
    TextView tvShowUnitPriceTitle;
    @BindView(R.id.activity_waybill_tvTotalPriceTitle)
    TextView tvShowTotalPriceTitle;

    /**
     * Scrolled to the bottom by setDetailView when the quoted-weight block becomes visible, so the
     * user sees the field to fill in.
     */
    @BindView(R.id.activity_waybill_detail_sv)
    ScrollView svScrollView;
    /**
     * Visible only in status 3 or 4 when both the bidding mode and the source are "1"; every other
     * branch of the status switch hides it.
     */
    @BindView(R.id.activity_waybill_detail_ll_sendBill)
    LinearLayout llQuotedPrice;
    /**
     * Prefilled with the cargo stowage weight. In the same bidding-mode and source case,
     * conformSign requires this text to be non-blank and sends it as the sign weight.
     */
    @BindView(R.id.activity_waybill_detail_et_sendBill)
    TextView etQuotedPrice;

    TextView tvOther;
    TextView tvShowSourceStatus;

    /**
     * Null until the first successful detail load and replaced on every reload. The phone-call
     * cases in onClick check it for null before reading contact data.
     */
    private WayBillDetailResponseVO wayBillDetailResponseVO;
    WaybillBean mWaybillBean;

    /**
     * Starts true, so a receipt can be confirmed without touching the checkbox. The ivProtocol
     * click flips it, and the status 3/4 branch of the bottom button refuses to sign while it is
     * false.
     */
    boolean isSelectedProtocol = true;
    String waybillNo;

    /**
     * Each item list pairs with the model declared after it. initData creates the lists once, and
     * setDetailView afterwards only clears and refills them, because these same list objects are
     * handed to the models through setList.
     */
    List<BaseItemBean> itemListWaybillStatus;
    IModel iModelWaybillStatus;

    List<BaseItemBean> itemListReturnInformation;
    IModel iModelReturnInformation;

    List<BaseItemBean> itemListEvaluate;
    IModel iModelEvaluate;

    /**
     * Raw beans from the latest response, kept beside the wrapped BaseItemBean lists and rebuilt
     * on every load.
     */
    ArrayList<WayBillDetailResponseVO.ImagesBean> returnList;
    ArrayList<WayBillDetailResponseVO.EvaluateInfoBean> evaluateList;

    ArrayList<WaybillChildBean> locationList;

    /**
     * Both coordinates stay null until the first successful fix. conformSign copies them into the
     * request as they are, so a receipt confirmed before any fix sends null latitude, longitude
     * and address.
     */
    private String latitudeStr = null;//纬度
    private String longitudeStr = null;//经度
    private String address = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * Each successful fix (error code 0) overwrites the coordinates as decimal strings and builds
     * the address by joining province, city, district and street address with no separator. Error
     * codes other than 0 are only logged, and a null location is ignored, so the previous fix
     * stays in place.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    latitudeStr = aMapLocation.getLatitude() + "";
                    longitudeStr = aMapLocation.getLongitude() + "";
                    address = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getAddress();
                    Log.e("定位经纬度：",latitudeStr + "   " + longitudeStr + "    " + address);
                } else {
                    Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        }
    };
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_waybill_detail;
    }

    @Override
    protected void initView() {
        super.initView();

        setLeftBack();
        //定位权限
        getPermissionLocation();
        getPermissionReadAndWrite();
        try {
            // The two privacy calls come before the AMapLocationClient constructor, which the AMap
            // SDK requires. Any exception from construction is printed and leaves mLocationClient
            // as it was.
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            mLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // This first option object only sets the sign-in location purpose. It is applied, and then
        // the client is stopped and started so that the purpose takes effect.
        AMapLocationClientOption option = new AMapLocationClientOption();
        /**
         * 设置定位场景为签到
         */
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();


            // The second option object is then applied to the already started client: high
            // accuracy, a 5000 ms interval, no cached fixes, and address lookup. Address lookup is
            // what fills the province, city, district and address fields that the listener
            // concatenates.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位间隔
            mLocationOption.setInterval(5000);
//设置返回逆地理地址信息
            mLocationOption.setNeedAddress(true);
//关闭定位缓存
            mLocationOption.setLocationCacheEnable(false);
//给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 判断GPS是否打开，已经打开返回true，没有打开返回false
     *
     * @return true by GPS provider enable otherwise, return false
     */
    public static boolean isGPSEnabled() {
        LocationManager locationManager = (LocationManager) MainApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleShow(getResourcesString(R.string.waybillDetail));

        itemListWaybillStatus = new ArrayList<>();
        itemListReturnInformation = new ArrayList<>();
        itemListEvaluate = new ArrayList<>();
        evaluateList = new ArrayList<>();
        locationList = new ArrayList<>();
        returnList = new ArrayList<>();
        waybillNo = getIntent().getStringExtra("waybillNo");
        getWaybillDetail();
    }

    /**
     * Shared reload path, called from initData, onActivityResult, and after a successful sign or
     * start. A null result shows the "no such waybill" toast and leaves the previous content on
     * screen. A failure shows the server's message.
     */
    private void getWaybillDetail() {

        if (TextUtils.isEmpty(waybillNo)) {
            return;
        }
        HttpMethod.getInstance().create(ApiService.class)
                .getShipperDetails(waybillNo)
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<WayBillDetailResponseVO>(WayBillDetailActivity.this, getResourcesString(R.string.dataLoading)) {
                    @Override
                    public void onSuccess(BaseInfo<WayBillDetailResponseVO> loginResponseBaseInfo) {
                        if (loginResponseBaseInfo.result != null) {
                            wayBillDetailResponseVO = loginResponseBaseInfo.result;
                            setDetailView();
                        } else {
                            ToastUtil.showToastMessage(WayBillDetailActivity.this, "没有该运单信息");
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtil.showToastMessage(WayBillDetailActivity.this, errorMsg);
                    }
                });
    }

    /**
     * Rebuilds the whole screen from wayBillDetailResponseVO. It clears every list, builds the
     * five status steps and marks them through the switch on status, then copies prices, contacts,
     * cargo fields, actual figures, images and evaluations into views and lists, and finally calls
     * refreshPage. Clearing first keeps repeated reloads from duplicating rows.
     */
    private void setDetailView() {
        itemListWaybillStatus.clear();
        itemListReturnInformation.clear();
        itemListEvaluate.clear();
        evaluateList.clear();
        locationList.clear();
        returnList.clear();
        tvShowWaybillNumber.setText("运单号：" + StringUtils.nullToString(wayBillDetailResponseVO.getWaybillNo()));
        tvTips.setVisibility(View.GONE);
        if (wayBillDetailResponseVO.getCargoSourceInfo().getBiddingMode().equals("1")) {
            tvBiddingModeTips.setVisibility(View.VISIBLE);
        } else {
            tvBiddingModeTips.setVisibility(View.GONE);
        }

        // All five steps start with the normal icon and unselected. currentIndex runs 0 to 4 in
        // the order in which the beans are later added to the strip.
        WayBillStatusBean beanWait = new WayBillStatusBean();
        beanWait.waybillStatusName = "待签到";
        beanWait.currentIndex = 0;
        beanWait.resId = R.mipmap.waybill_detail_wait_normal;
        beanWait.isShowSelected = false;

        WayBillStatusBean beanBeShipped = new WayBillStatusBean();
        beanBeShipped.waybillStatusName = "待起运";
        beanBeShipped.currentIndex = 1;
        beanBeShipped.resId = R.mipmap.waybill_detail_be_shipped_normal;
        beanBeShipped.isShowSelected = false;

        WayBillStatusBean beanInTransit = new WayBillStatusBean();
        beanInTransit.waybillStatusName = "运输中";
        beanInTransit.currentIndex = 2;
        beanInTransit.resId = R.mipmap.waybill_detail_intransit_normal;
        beanInTransit.isShowSelected = false;

        WayBillStatusBean beanPendingReceipt = new WayBillStatusBean();
        beanPendingReceipt.waybillStatusName = "待签收";
        beanPendingReceipt.currentIndex = 3;
        beanPendingReceipt.resId = R.mipmap.waybill_detail_pending_receipt_normal;
        beanPendingReceipt.isShowSelected = false;

        WayBillStatusBean beanSigned = new WayBillStatusBean();
        beanSigned.waybillStatusName = "已签收";
        beanSigned.currentIndex = 4;
        beanSigned.resId = R.mipmap.waybill_detail_signed_normal;
        beanSigned.isShowSelected = false;
        // Each status selects every step up to its own. For example, status 2 selects steps 0, 1
        // and 2 and leaves "待签收" and "已签收" normal. Statuses 3 and 4 share a branch, as do 5 and 6.
        // Any other value leaves all steps normal and leaves every visibility as the layout or the
        // previous load set it.
        switch (wayBillDetailResponseVO.getStatus()) {
            case 0:
                beanWait.resId = R.mipmap.waybill_detail_wait_selected;
                beanWait.isShowSelected = true;

                tvShowPickbill.setVisibility(View.GONE);
                lyInstructionsForConfirmationOfReceipt.setVisibility(View.GONE);
                rlSendActual.setVisibility(View.GONE);
                lyWaybillReturnInformationContent.setVisibility(View.GONE);
                lyEvaluateInfo.setVisibility(View.GONE);


                tvShowPickbill.setVisibility(View.GONE);
                // Only when StorageUtil.getUserType returns "4" does status 0 show the bottom bar,
                // and then with just the cancel button, relabelled "撤销运单". Other user types see no
                // bottom bar.
                if (StorageUtil.getUserType(this).equals("4")) {
                    lyBottomBtns.setVisibility(View.VISIBLE);
                    tvSureShipmentBtn.setVisibility(View.GONE);
                    tvCancleWaybillBtn.setVisibility(View.VISIBLE);
                    tvCancleWaybillBtn.setText("撤销运单");
                } else {
                    lyBottomBtns.setVisibility(View.GONE);

                }
                llQuotedPrice.setVisibility(View.GONE);
                break;
            case 1:
                beanWait.resId = R.mipmap.waybill_detail_wait_selected;
                beanWait.isShowSelected = true;
                beanBeShipped.resId = R.mipmap.waybill_detail_be_shipped_selected;
                beanBeShipped.isShowSelected = true;

                tvShowPickbill.setVisibility(View.GONE);
                lyInstructionsForConfirmationOfReceipt.setVisibility(View.GONE);
                rlSendActual.setVisibility(View.VISIBLE);
                lyWaybillReturnInformationContent.setVisibility(View.GONE);

                lyEvaluateInfo.setVisibility(View.GONE);

                tvShowPickbill.setVisibility(View.GONE);
                // For user type "4" in status 1, both buttons are shown. The right-hand button
                // then runs sureShipment through the status 1 case in onClick.
                if (StorageUtil.getUserType(this).equals("4")) {
                    lyBottomBtns.setVisibility(View.VISIBLE);
                    tvSureShipmentBtn.setVisibility(View.VISIBLE);
                    tvCancleWaybillBtn.setVisibility(View.VISIBLE);

                } else {
                    lyBottomBtns.setVisibility(View.GONE);

                }
                llQuotedPrice.setVisibility(View.GONE);
                break;
            case 2:
                beanWait.resId = R.mipmap.waybill_detail_wait_selected;
                beanWait.isShowSelected = true;
                beanBeShipped.resId = R.mipmap.waybill_detail_be_shipped_selected;
                beanBeShipped.isShowSelected = true;
                beanInTransit.resId = R.mipmap.waybill_detail_intransit_selected;
                beanInTransit.isShowSelected = true;
                tvShowPickbill.setVisibility(View.VISIBLE);
                lyInstructionsForConfirmationOfReceipt.setVisibility(View.VISIBLE);
                rlSendActual.setVisibility(View.VISIBLE);
                lyWaybillReturnInformationContent.setVisibility(View.GONE);
                lyEvaluateInfo.setVisibility(View.GONE);


                tvShowPickbill.setVisibility(View.VISIBLE);

                // Status 2 offers no actions: the bottom bar is hidden and the tip text is shown
                // instead.
                lyBottomBtns.setVisibility(View.GONE);
                tvTips.setVisibility(View.VISIBLE);
                llQuotedPrice.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
                beanWait.resId = R.mipmap.waybill_detail_wait_selected;
                beanWait.isShowSelected = true;
                beanBeShipped.resId = R.mipmap.waybill_detail_be_shipped_selected;
                beanBeShipped.isShowSelected = true;
                beanInTransit.resId = R.mipmap.waybill_detail_intransit_selected;
                beanInTransit.isShowSelected = true;
                beanPendingReceipt.resId = R.mipmap.waybill_detail_pending_receipt_selected;
                beanPendingReceipt.isShowSelected = true;
                tvShowPickbill.setVisibility(View.VISIBLE);
                // The cancel button is hidden and the right-hand button is relabelled "确认签收". In
                // onClick, statuses 3 and 4 route that button to conformSign.
                lyBottomBtns.setVisibility(View.VISIBLE);
                tvCancleWaybillBtn.setVisibility(View.GONE);
                tvSureShipmentBtn.setText("确认签收");

                lyInstructionsForConfirmationOfReceipt.setVisibility(View.VISIBLE);
                rlSendActual.setVisibility(View.VISIBLE);
                lyWaybillReturnInformationContent.setVisibility(View.VISIBLE);

                lyEvaluateInfo.setVisibility(View.GONE);

                tvShowPickbill.setVisibility(View.VISIBLE);

                llQuotedPrice.setVisibility(View.GONE);
                if (wayBillDetailResponseVO.getCargoSourceInfo().getBiddingMode().equals("1") && wayBillDetailResponseVO.getSource().equals("1")) {
                    llQuotedPrice.setVisibility(View.VISIBLE);
                    // The 100 ms delay lets the block that was just made visible be laid out
                    // before fullScroll measures the content. The stowage weight is written into
                    // the field at the same moment.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            svScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            etQuotedPrice.setText(wayBillDetailResponseVO.getCargoSourceInfo().getStowageWeight());
                        }
                    }, 100);

                }
                break;
            case 5:
            case 6:
                beanWait.resId = R.mipmap.waybill_detail_wait_selected;
                beanWait.isShowSelected = true;
                beanBeShipped.resId = R.mipmap.waybill_detail_be_shipped_selected;
                beanBeShipped.isShowSelected = true;
                beanInTransit.resId = R.mipmap.waybill_detail_intransit_selected;
                beanInTransit.isShowSelected = true;
                beanPendingReceipt.resId = R.mipmap.waybill_detail_pending_receipt_selected;
                beanPendingReceipt.isShowSelected = true;
                beanSigned.resId = R.mipmap.waybill_detail_signed_selected;
                beanSigned.isShowSelected = true;

                lyInstructionsForConfirmationOfReceipt.setVisibility(View.GONE);
                rlSendActual.setVisibility(View.VISIBLE);
                lyWaybillReturnInformationContent.setVisibility(View.VISIBLE);

                // Evaluation stays available only if no entry has evaluateTo equal to 1. For
                // example, entries with evaluateTo 2 and 1 hide the bottom bar, while a single
                // entry with evaluateTo 2 keeps the "评价" button. Either way, the existing
                // evaluations are shown.
                if (wayBillDetailResponseVO.getEvaluateInfo() != null && wayBillDetailResponseVO.getEvaluateInfo().size() > 0) {
                    boolean isEnableToEvaluate = true;
                    for (int i = 0; i < wayBillDetailResponseVO.getEvaluateInfo().size(); i++) {
                        if (wayBillDetailResponseVO.getEvaluateInfo().get(i).getEvaluateTo() == 1) {
                            isEnableToEvaluate = false;
                        }
                    }
                    lyEvaluateInfo.setVisibility(View.VISIBLE);

                    if (isEnableToEvaluate) {
                        lyBottomBtns.setVisibility(View.VISIBLE);
                        tvCancleWaybillBtn.setVisibility(View.GONE);
                        tvSureShipmentBtn.setVisibility(View.VISIBLE);
                        tvSureShipmentBtn.setText("评价");
                    } else {
                        lyBottomBtns.setVisibility(View.GONE);
                    }
                } else {
                    // With no evaluation entries (null or empty), the evaluation block is hidden
                    // and the "评价" button is always offered.
                    lyEvaluateInfo.setVisibility(View.GONE);

                    lyBottomBtns.setVisibility(View.VISIBLE);
                    tvCancleWaybillBtn.setVisibility(View.GONE);
                    tvSureShipmentBtn.setVisibility(View.VISIBLE);
                    tvSureShipmentBtn.setText("评价");
                }
                tvShowPickbill.setVisibility(View.VISIBLE);

                llQuotedPrice.setVisibility(View.GONE);

                break;
            default:
                break;
        }
        // The order of these adds is the left-to-right order of the horizontal status strip.
        itemListWaybillStatus.add(new BaseItemBean(beanWait));
        itemListWaybillStatus.add(new BaseItemBean(beanBeShipped));
        itemListWaybillStatus.add(new BaseItemBean(beanInTransit));
        itemListWaybillStatus.add(new BaseItemBean(beanPendingReceipt));
        itemListWaybillStatus.add(new BaseItemBean(beanSigned));

        // The push-time title and value are hidden on every load, whatever the status.
        tvPushTimeTitle.setVisibility(View.GONE);
        tvShowPushTime.setVisibility(View.GONE);
        tvShowUnitPrice.setText(StringUtils.nullToString(wayBillDetailResponseVO.getDealInfo().getDealUnitPrice()) + "元/吨");
        tvShowTotalPrice.setText(StringUtils.nullToString(wayBillDetailResponseVO.getDealInfo().getDealTotalPrice()) + "元");

        //车主、司机信息
        tvShowCarrierName.setText(StringUtils.nullToString(wayBillDetailResponseVO.getContactInfo().getCarrierName()));
        tvShowCarrierPhone.setText(StringUtils.nullToString(wayBillDetailResponseVO.getContactInfo().getCarrierPhone()));
        tvShowDriverName.setText(StringUtils.nullToString(wayBillDetailResponseVO.getContactInfo().getDriverName()));
        tvShowDriverPhone.setText(StringUtils.nullToString(wayBillDetailResponseVO.getContactInfo().getDriverPhone()));
        // The car number is followed by vehicle type, length and width, each passed through
        // nullToStringPlus before being joined.
        tvShowCarInfo.setText(StringUtils.nullToString(wayBillDetailResponseVO.getContactInfo().getCarNo())
                + StringUtils.nullToStringPlus(wayBillDetailResponseVO.getDealInfo().getVehicleTypeName())
                + StringUtils.nullToStringPlus(wayBillDetailResponseVO.getDealInfo().getVehicleLength())
                + StringUtils.nullToStringPlus(wayBillDetailResponseVO.getDealInfo().getVehicleWidth()));

        tvTransactionTime.setText(StringUtils.nullToString(wayBillDetailResponseVO.getDealInfo().getDealTime()));
        tvShowSourceCode.setText("(货源编码：" + StringUtils.nullToString(wayBillDetailResponseVO.getCargoSourceInfo().getCargoSourceNo()) + ")");
        tvCrm.setText("外部订单号："
                + StringUtils.nullToString(wayBillDetailResponseVO.getCargoSourceInfo().getCrmNo()));
        tvShowPlaceOfDelivery.setText(StringUtils.nullToString(wayBillDetailResponseVO.getCargoSourceInfo().getFromPlace()));
        tvShowReceivingPlace.setText(StringUtils.nullToString(wayBillDetailResponseVO.getCargoSourceInfo().getToPlace()));
        // The pick-up time is turned into a string by nullToString first and then reformatted by
        // DateUtils.getSimpleTime.
        tvShowLoadingGoods.setText(DateUtils.getSimpleTime(StringUtils.nullToString(wayBillDetailResponseVO.getCargoSourceInfo().getPickUpTime())));
        tvShowGoodsClassify.setText(StringUtils.nullToString(wayBillDetailResponseVO.getCargoSourceInfo().getSkuType()));
        tvShowGoodsBriefIntroduction.setText(StringUtils.nullToString(wayBillDetailResponseVO.getCargoSourceInfo().getStowageWeight())
                + "吨" + StringUtils.nullToStringPlus(wayBillDetailResponseVO.getCargoSourceInfo().getPackType())
                + StringUtils.nullToStringPlus(wayBillDetailResponseVO.getCargoSourceInfo().getTransportTypeName()));

        tvGoodsNameTitle.setVisibility(View.VISIBLE);
        tvShowGoodsName.setVisibility(View.VISIBLE);
        // The goods-name title and value views are reused here to show the freight payer, under
        // the label "运费支付方：".
        tvGoodsNameTitle.setText("运费支付方：");
        tvShowGoodsName.setText(StringUtils.nullToString(wayBillDetailResponseVO.getCargoSourceInfo().getPayerName()));

        sendName.setText(StringUtils.nullToString(wayBillDetailResponseVO.getContactInfo().getLodingContact())
                + StringUtils.nullToString(wayBillDetailResponseVO.getContactInfo().getLodingPhone()));
        sendAddress.setText(StringUtils.nullToString(wayBillDetailResponseVO.getContactInfo().getLodingAddress()));
        receiveName.setText(StringUtils.nullToString(wayBillDetailResponseVO.getContactInfo().getReceivingContact())
                + StringUtils.nullToString(wayBillDetailResponseVO.getContactInfo().getReceivingPhone()));
        receiveAddress.setText(StringUtils.nullToString(wayBillDetailResponseVO.getContactInfo().getReceivingAddress()));

        block_other.setVisibility(View.VISIBLE);
        // The two reference prices are joined with their units directly, without the
        // null-to-string step the other fields use.
        tvShowitem1.setText(wayBillDetailResponseVO.getCargoSourceInfo().getReferencePrice() + "元/吨");
        tvShowitem2.setText(wayBillDetailResponseVO.getCargoSourceInfo().getReferencePriceTotal() + "元");
        tvShowitem3.setText(StringUtils.nullToString(wayBillDetailResponseVO.getDealInfo().getRemark()));


        // Each actual figure shows "暂无" when it is null or empty. Otherwise it gets its unit, "吨"
        // for weight or "元" for money. Without any actual info, both show "暂无".
        if (wayBillDetailResponseVO.getActualInfo() != null) {
            if (TextUtils.isEmpty(wayBillDetailResponseVO.getActualInfo().getActualCount())) {
                tvWeightReal.setText("暂无");
            } else {
                tvWeightReal.setText(StringUtils.nullToString(wayBillDetailResponseVO.getActualInfo().getActualCount()) + "吨");
            }
            if (TextUtils.isEmpty(wayBillDetailResponseVO.getActualInfo().getActualPriceTotal())) {
                tvMoneyReal.setText("暂无");
            } else {
                tvMoneyReal.setText(StringUtils.nullToString(wayBillDetailResponseVO.getActualInfo().getActualPriceTotal()) + "元");
            }

        } else {
            tvWeightReal.setText("暂无");
            tvMoneyReal.setText("暂无");
        }
        // Returned images are copied into returnList and each is wrapped as a BaseItemBean. The
        // click handler in initReturnInformationRecyclerView relies on every item in this list
        // holding an ImagesBean.
        if (wayBillDetailResponseVO.getImages() != null) {
            List<WayBillDetailResponseVO.ImagesBean> images = wayBillDetailResponseVO.getImages();
            returnList.addAll(images);
            for (WayBillDetailResponseVO.ImagesBean b : returnList) {
                itemListReturnInformation.add(new BaseItemBean(b));
            }
        }

        // setStarEnable(false) is called on each evaluation bean before it is wrapped for the
        // evaluation list.
        if (wayBillDetailResponseVO.getEvaluateInfo() != null) {
            List<WayBillDetailResponseVO.EvaluateInfoBean> evaluateInfos = wayBillDetailResponseVO.getEvaluateInfo();
            evaluateList.addAll(evaluateInfos);
            for (WayBillDetailResponseVO.EvaluateInfoBean b : evaluateList) {
                b.setStarEnable(false);
                itemListEvaluate.add(new BaseItemBean(b));
            }
        }
        // The lists were changed in place, so the models only need a data-changed notification to
        // redraw.
        refreshPage();
    }


    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        initWayBillStatusRecyclerView();
        initReturnInformationRecyclerView();
        initEvaluateRecyclerView();
    }

    /**
     * Each model is null-checked because it stays null if its reflective creation threw. In that
     * case, that list is simply not redrawn.
     */
    public void refreshPage() {
        if (iModelWaybillStatus != null) {
            iModelWaybillStatus.getAdapter().notifyDataSetChanged();
        }
        if (iModelReturnInformation != null) {
            iModelReturnInformation.getAdapter().notifyDataSetChanged();
        }
        if (iModelEvaluate != null) {
            iModelEvaluate.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The status strip scrolls horizontally and is marked fixed-size, so a content change does not
     * re-measure the RecyclerView itself.
     */
    private void initWayBillStatusRecyclerView() {
        recyclerViewWaybillStatus.setLayoutManager(new LinearLayoutManager
                (this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewWaybillStatus.setHasFixedSize(true);
        try {
            // The model is created through Class.forName and newInstance, so WaybillStatusModel
            // needs an accessible no-argument constructor. The three reflective exceptions are
            // only printed.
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
        // Clicks on status steps are accepted but do nothing.
        iModelWaybillStatus.getAdapter().setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, Object data, int position) {
            }
        });
    }

    /**
     * Same reflective setup as the status strip, for the horizontal list of returned images.
     */
    private void initReturnInformationRecyclerView() {
        recyclerViewReturnInformation.setLayoutManager(new LinearLayoutManager
                (this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewReturnInformation.setHasFixedSize(true);
        try {
            iModelReturnInformation = (IModel) Class.forName(ReturnInformationModel.class.getName()).newInstance();
            iModelReturnInformation.setList(itemListReturnInformation);
            iModelReturnInformation.init(this);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        recyclerViewReturnInformation.setAdapter(iModelReturnInformation.getAdapter());
        iModelReturnInformation.getAdapter().setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, Object data, int position) {
                // The position indexes itemListReturnInformation, which setDetailView fills only
                // with ImagesBean objects, so the cast holds. The file path is passed to
                // ImageActivity under the key "url".
                WayBillDetailResponseVO.ImagesBean object = (WayBillDetailResponseVO.ImagesBean) itemListReturnInformation.get(position).object;
                Bundle bundle = new Bundle();
                bundle.putString("url", object.getFilePath());
                jumpActivity(ImageActivity.class, bundle);
            }
        });
    }

    /**
     * Same reflective setup, with a vertical layout, for the evaluation list. Its item clicks do
     * nothing.
     */
    private void initEvaluateRecyclerView() {
        recyclerViewEvaluate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewEvaluate.setHasFixedSize(true);
        try {
            iModelEvaluate = (IModel) Class.forName(EvaluateModel.class.getName()).newInstance();
            iModelEvaluate.setList(itemListEvaluate);
            iModelEvaluate.init(this);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        recyclerViewEvaluate.setAdapter(iModelEvaluate.getAdapter());
        iModelEvaluate.getAdapter().setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, Object data, int position) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_waybill_detail_tvProtocol://收货须知
                getRegisterPro();
                break;
            case R.id.activity_waybill_detail_ivProtocol://协议按钮
                // Swaps the checkbox image to match the new state. The state itself is read only
                // when receipt is confirmed.
                isSelectedProtocol = !isSelectedProtocol;
                if (isSelectedProtocol) {
                    ivProtocol.setImageBitmap(IconUtils.getDevIconBitmapByResId(this, R.mipmap.register_protocol_selected));
                } else {
                    ivProtocol.setImageBitmap(IconUtils.getDevIconBitmapByResId(this, R.mipmap.register_protocol_normal));
                }

                break;
            case R.id.activity_waybill_detail_tvShowPickbill://查看提货单
                getTPDF(waybillNo);
                break;
            case R.id.activity_waybill_detail_tvCancleWaybillBtn://取消运单
                cancleWayBill();
                break;
            case R.id.activity_waybill_detail_tvSureShipmentBtn://起运、签收或评价
                // The same right-hand button does a different job per status, matching the labels
                // set in setDetailView: 1 starts transport, 3 and 4 confirm receipt, 5 and 6 open
                // evaluation. Other statuses do nothing.
                switch (wayBillDetailResponseVO.getStatus()) {
                    case 1://起运
                        sureShipment();

                        break;
                    case 3:
                    case 4://确认签收
                        if (!isSelectedProtocol) {
                            ToastUtil.showToastMessage(ctx, "请确认收货须知");
                            return;
                        }
                        tvSureShipmentBtn.setClickable(true);
                        conformSign();

                        break;
                    case 5:
                    case 6://评价
                        // Request code 201. When EvaluateActivity returns, onActivityResult
                        // reloads the detail, so a new evaluation can hide the button.
                        Intent intent = new Intent(ctx, EvaluateActivity.class);
                        intent.putExtra("WaybillNo", wayBillDetailResponseVO.getWaybillNo());
                        startActivityForResult(intent, 201);
                        break;
                    default:
                        break;
                }

                break;
            case R.id.consignor_info_content_tvShowCarrierPhone:
                if (wayBillDetailResponseVO != null) callPhone(wayBillDetailResponseVO.getContactInfo().getCarrierPhone());
                break;
            case R.id.consignor_info_content_tvShowDriverPhone:
                if (wayBillDetailResponseVO != null) callPhone(wayBillDetailResponseVO.getContactInfo().getDriverPhone());
                break;
            case R.id.receive_name_tv:
                if (wayBillDetailResponseVO != null) callPhone(wayBillDetailResponseVO.getContactInfo().getReceivingPhone());
                break;
            case R.id.send_name_tv:
                if (wayBillDetailResponseVO != null) callPhone(wayBillDetailResponseVO.getContactInfo().getLodingPhone());
                break;
            // Opens the carrier list in selection mode with request code 200. Its return also
            // triggers a reload.
            case R.id.consignor_info_tvChange:
                Bundle carriersBundle = new Bundle();
                carriersBundle.putBoolean("needSelect", true);
                jumpActivity(MyCarriersActivity.class, carriersBundle, 200);
                break;
        }
    }

    /**
     * Reloads the detail for every returning activity, whatever the request or result code,
     * including a cancelled one.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getWaybillDetail();
    }

    @SuppressLint("CheckResult")
    private void getPickBill() {
        HttpMethod.getInstance().create(ApiService.class)
                .getLadingBill(waybillNo)
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<LadingBillResponse>(WayBillDetailActivity.this, "签收中...") {
                    @Override
                    public void onSuccess(BaseInfo<LadingBillResponse> loginResponseBaseInfo) {
                        LadingBillResponse bean = loginResponseBaseInfo.result;
                        if (bean == null) {
                            ToastUtil.showToastMessage(WayBillDetailActivity.this, "没有查询到提货单信息");
                            return;
                        }

                        setDialogView(bean);

                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtil.showToastMessage(WayBillDetailActivity.this, errorMsg);
                    }
                });
    }

    /**
     * Builds and shows a dialog from layout dialog_bill_pick with bill time, creator, a QR code,
     * card, vehicle, order, customer, transport and picker fields, plus a list of cargo rows.
     */
    public void setDialogView(LadingBillResponse bean) {
        CustomDialog customDialog = new CustomDialog(this, R.style.DialogStyle);
        customDialog.setResLayoutId(R.layout.dialog_bill_pick);
        customDialog.setDialogWidth(5, 6);
        customDialog.setDialogHeight(2, 3);
        customDialog.setIsCanceledOnOutside(true);
        View customView = customDialog.getCustomView();

        ImageView ivCode = customView.findViewById(R.id.ivCode);
        TextView tvTime = customView.findViewById(R.id.tvTime);
        TextView tvCreatePeople = customView.findViewById(R.id.tvCreatePeople);
        TextView tvCardId = customView.findViewById(R.id.tvCardId);
        TextView tvCardNum = customView.findViewById(R.id.tvCardNum);
        TextView tvCrmNum = customView.findViewById(R.id.tvCrmNum);
        TextView tvCustomer = customView.findViewById(R.id.tvCustomer);
        TextView tvTransport = customView.findViewById(R.id.tvTransport);
        TextView tvPickId = customView.findViewById(R.id.tvPickId);
        TextView tvPickPhone = customView.findViewById(R.id.tvPickPhone);
        RecyclerView recyclerView = customView.findViewById(R.id.rvPick);
        ScrollView scrollView = customView.findViewById(R.id.svPick);

        tvTime.setText("分仓时间：" + bean.getBillTime());
        tvCreatePeople.setText("制单人:" + bean.getBillCreater());
        // 90 dp is converted to pixels and used for both sides, so the QR code is square. The code
        // encodes the bill's waybill number.
        int size = PixAndDpCast.dip2px(this, 90);
        Bitmap qrCode = QRCodeUtil.createQRCodeBitmap(bean.getWaybillNo(), size, size);
        ivCode.setImageBitmap(qrCode);
        // Only the pick-up card number is guarded against null, becoming an empty string. The
        // other fields are concatenated directly.
        tvCardId.setText("提货卡号：" + (bean.getPickUpCardNo() == null ? "" : bean.getPickUpCardNo()));
        tvCardNum.setText("提货车牌：" + bean.getVehicleNo());
        tvCrmNum.setText("外部订单号（CRM订单号）：" + bean.getCrmNo());
        tvCustomer.setText("客户名称：" + bean.getCustomerName());
        tvTransport.setText("运输方式：" + bean.getTransportTypeName());
        tvPickId.setText("提货人证件：" + bean.getPickerNo());
        tvPickPhone.setText(bean.getPickerPhone());


        // Cargo rows are listed vertically, separated by the divideritem_pick_rv_v drawable.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divideritem_pick_rv_v));
        recyclerView.addItemDecoration(dividerItemDecoration);
        List<LadingBillResponse.CargoListBean> cargoList = bean.getCargoList();
        PickDialogAdapter pickDialogAdapter = new PickDialogAdapter(this, cargoList);
        recyclerView.setAdapter(pickDialogAdapter);

        tvPickPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the picker's phone goes through callPhone, which does nothing for an
                // empty number and otherwise asks for confirmation before dialling.
                callPhone(bean.getPickerPhone());
            }
        });

        customDialog.show();
    }

    /**
     * When both the source and the bidding mode are "1", a blank signed weight stops here with a
     * toast. Otherwise a confirmation dialog is shown, and the sign request is sent only from its
     * positive callback.
     */
    private void conformSign() {
        if (wayBillDetailResponseVO.getSource().equals("1") && wayBillDetailResponseVO.getCargoSourceInfo().getBiddingMode().equals("1")) {
            if (TextUtils.isEmpty(etQuotedPrice.getText().toString().trim())) {
                ToastUtil.showToastMessage(this, "请输入签收的吨位");
                return;
            }
        }

        DialogMaterialUtil.getInstance().createSourceOffTheShelfDialog(this, false, R.style.DialogStyle,
                getResources().getString(R.string.CancelTv), getResources().getString(R.string.SureTv), getResources().getString(R.string.confirmationOfReceipt),
                "确定要签收？");

        DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
            @Override
            public void onPositiveClick() {
                // The request is built when the user confirms, not when the dialog opens, so it
                // carries the latest fix delivered to the location listener.
                SignRequestVO signRequestVO = new SignRequestVO();
                signRequestVO.setWaybillNo(wayBillDetailResponseVO.getWaybillNo());
                signRequestVO.setAddress(address);
                signRequestVO.setLatitude(latitudeStr);
                signRequestVO.setLongitude(longitudeStr);
                // The sign weight is sent only under the same condition that required it to be
                // entered.
                if (wayBillDetailResponseVO.getSource().equals("1") && wayBillDetailResponseVO.getCargoSourceInfo().getBiddingMode().equals("1")) {
                    signRequestVO.setSignWeight(etQuotedPrice.getText().toString().trim());
                }
                HttpMethod.getInstance().create(ApiService.class)
                        .conformSign(signRequestVO)
                        .compose(RxSchedulers.compose(WayBillDetailActivity.this))
                        .subscribe(new BaseObserver<Object>(WayBillDetailActivity.this, "签收中...") {
                            @Override
                            public void onSuccess(BaseInfo<Object> loginResponseBaseInfo) {
                                ToastUtil.showToastMessage(WayBillDetailActivity.this, "签收成功");
                                // A successful sign reloads the detail, which moves the status
                                // strip and buttons forward.
                                getWaybillDetail();
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                ToastUtil.showToastMessage(WayBillDetailActivity.this, errorMsg);
                            }
                        });
            }


            @Override
            public void onPositiveClick(Object object) {

            }
        });

    }

    /**
     * 取消运单
     */
    private void cancleWayBill() {
        // Cleared on every opening, so a party chosen in an earlier dialog does not carry over
        // into this one.
        defaultingParty = "";
        CustomDialog customDialog = new CustomDialog(this, R.style.DialogStyle);
        customDialog.setResLayoutId(R.layout.dialog_cancel_bill);
        customDialog.setDialogWidth(7, 8);
        customDialog.setIsCanceledOnOutside(false);
        View customView = customDialog.getCustomView();

        ImageView ivClose = customView.findViewById(R.id.ivClose);
        TextView tvCarrier = customView.findViewById(R.id.tvCarrier);
        TextView tvShipper = customView.findViewById(R.id.tvShipper);
        TextView tvCancel = customView.findViewById(R.id.dialog_waybill_shipment_leftTv);
        TextView tvSure = customView.findViewById(R.id.dialog_waybill_shipment_rightTv);
        EditText etReason = customView.findViewById(R.id.etReason);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        tvCarrier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCarrier.setBackgroundResource(R.drawable.shape_circle_red_point);
                tvShipper.setBackgroundResource(R.drawable.shape_circle_nor_point);
                // Choosing the carrier records "1" and highlights only that option. The shipper
                // choice below records "2".
                defaultingParty = "1";
            }
        });
        tvShipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvShipper.setBackgroundResource(R.drawable.shape_circle_red_point);
                tvCarrier.setBackgroundResource(R.drawable.shape_circle_nor_point);
                defaultingParty = "2";
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation happens in this order: a blank reason is reported first, then a
                // missing party. Both are checked before any request is sent.
                if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
                    ToastUtil.showToastMessage(WayBillDetailActivity.this, "请输入违约原因");
                    return;
                }
                if (TextUtils.isEmpty(defaultingParty)) {
                    ToastUtil.showToastMessage(WayBillDetailActivity.this, "请选择违约人");
                    return;
                }
                CacelWaybillRequestVO cacelWaybillRequestVO = new CacelWaybillRequestVO();
                cacelWaybillRequestVO.setWaybillNo(wayBillDetailResponseVO.getWaybillNo());
                cacelWaybillRequestVO.setBreakReason(etReason.getText().toString().trim());
                cacelWaybillRequestVO.setDefaultingParty(defaultingParty);
                HttpMethod.getInstance().create(ApiService.class)
                        .shipperCancelWaybill(cacelWaybillRequestVO)
                        .compose(RxSchedulers.compose(WayBillDetailActivity.this))
                        .subscribe(new BaseObserver<Object>(WayBillDetailActivity.this, "数据提交中...") {
                            @Override
                            public void onSuccess(BaseInfo<Object> loginResponseBaseInfo) {
                                ToastUtil.showToastMessage(WayBillDetailActivity.this, "操作成功");
                                // After a successful cancellation the screen closes instead of
                                // reloading.
                                finish();
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                ToastUtil.showToastMessage(WayBillDetailActivity.this, errorMsg);
                            }
                        });
            }
        });
        customDialog.show();
    }

    /**
     * An empty or null number returns at once. Otherwise a confirmation dialog is shown, and the
     * call is placed only from its positive callback.
     */
    private void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        DialogMaterialUtil.getInstance().createContactMyCustomerDialog(this, false, R.style.DialogStyle, "拨打" + phone, getResources().getString(R.string.CancelTv), getResources().getString(R.string.SureTv));
        DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
            @Override
            public void onPositiveClick(Object object) {
                object.toString();
                SystemUtil.callPhone(WayBillDetailActivity.this, phone);
            }

            @Override
            public void onPositiveClick() {
            }
        });
    }

    /**
     * Fetches the agreement and shows its receiving instructions in a dialog titled "收货须知". A null
     * result or empty instructions shows nothing at all.
     */
    private void getRegisterPro() {
        HttpMethod.getInstance().create(ApiService.class)
                .getAgreement()
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(WayBillDetailActivity.this))
                .subscribe(new BaseObserver<ProtocolResponseVO>(WayBillDetailActivity.this, "收货须知获取中...") {
                    @Override
                    public void onSuccess(BaseInfo<ProtocolResponseVO> loginResponseBaseInfo) {
                        if (loginResponseBaseInfo.result == null) {
                            return;
                        }
                        String s = loginResponseBaseInfo.result.getReceivingInstructions();
                        if (!TextUtils.isEmpty(s)) {
                            DialogMaterialUtil.getInstance().createRegisterProtocolDialog(WayBillDetailActivity.this, false, R.style.DialogStyle, "收货须知", s);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // The failure toast uses a fixed message instead of the server's errorMsg.
                        ToastUtil.showToastMessage(WayBillDetailActivity.this, "收货须知获取失败");

                    }
                });
    }

    /**
     * 获取收货须知
     */
    private void getReceiveInstruct() {
        // Uses the HttpManger singleton with callback-style delivery instead of an Rx
        // subscription. The receiving notice is shown only when info.data is a String.
        HttpManger httpManger = HttpManger.getInstance();
        httpManger.setContext(this);
        httpManger.getReceiveInstruct();
        httpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> info) {
                Log.d("Register", "" + (info == null ? null : info.message));
                //对接口进行判空
                if (info != null && info.data != null && info.data instanceof String) {
                    String receivingNotice = (String) info.data;
                    DialogMaterialUtil.getInstance().createRegisterProtocolDialog(WayBillDetailActivity.this,
                            false, R.style.DialogStyle, getResourcesString(R.string.noticeOfGoodsReceipt), receivingNotice);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.showToastMessage(WayBillDetailActivity.this, errorMsg);
            }
        });
    }

    /**
     * Shows the start-transport dialog. Its object-taking positive callback supplies the loading
     * count, which is sent with the waybill number to startWaybill.
     */
    private void sureShipment() {

        DialogMaterialUtil.getInstance().createWayBillShipmentDialog(this, false, R.style.DialogStyle,
                getResources().getString(R.string.CancelTv), getResources().getString(R.string.SureTv));

        DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
            @Override
            public void onPositiveClick(Object object) {
                StartWaybillRequestVO startWaybillRequestVO = new StartWaybillRequestVO();
                // Whatever object the dialog passes back is sent as the loading count through its
                // toString.
                startWaybillRequestVO.setLoadingCount(object.toString());
                startWaybillRequestVO.setWaybillNo(wayBillDetailResponseVO.getWaybillNo());
                HttpMethod.getInstance().create(ApiService.class)
                        .startWaybill(startWaybillRequestVO)
                        .compose(RxSchedulers.compose(WayBillDetailActivity.this))
                        .subscribe(new BaseObserver<Object>(WayBillDetailActivity.this, "数据提交中...") {
                            @Override
                            public void onSuccess(BaseInfo<Object> loginResponseBaseInfo) {
                                ToastUtil.showToastMessage(WayBillDetailActivity.this, "起运成功");
                                // The dialog is dismissed only on success, followed by a reload. A
                                // failure only shows the error toast.
                                DialogMaterialUtil.getInstance().dissDialog();
                                getWaybillDetail();
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                ToastUtil.showToastMessage(WayBillDetailActivity.this, errorMsg);
                            }
                        });
            }

            @Override
            public void onPositiveClick() {

            }
        });
    }

    /**
     * Party at fault in a cancellation: "" means none chosen yet, "1" the carrier, "2" the
     * shipper.
     */
    String defaultingParty = "";
    /**
     * URL that downloadAsyncTask opens. The download is sent with the current token as a request
     * header.
     */
    String path = "";

    @Override
    protected void onDestroy() {
        // Location updates are stopped and the client destroyed when the screen goes away. The
        // shared PDF_BASE64 payload is set to null so the static field does not keep it.
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation(); // 停止定位后，本地定位服务并不会被销毁
            mLocationClient.onDestroy();
        }
        PDF_BASE64 = null;
    }

    /**
     * Set by downloadAsyncTask in the background and read by onPostExecute on the UI thread to
     * open the saved file.
     */
    String FILE_NAME;

    public void openPDFReader(File file) {
        // Does nothing when the file does not exist. Otherwise it asks the system for any activity
        // that can view PDF files.
        if (file.exists()) {
            Uri pdfFileUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pdfFileUri = FileProvider.getUriForFile
                        (WayBillDetailActivity.this,
                                getApplicationContext().getPackageName() + ".provider", file);
            } else {
                pdfFileUri = Uri.fromFile(file);
            }
            final Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(pdfFileUri, "application/pdf");
            // setFlags replaces all flags on the intent with FLAG_ACTIVITY_CLEAR_TOP alone.
            pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                // With no PDF viewer installed, startActivity throws ActivityNotFoundException,
                // which becomes a short toast.
                startActivity(pdfIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No Application Available to View PDF", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @SuppressLint("CheckResult")
    private void getTPDF(String waybillNo) {
        HttpMethod.getInstance().create(ApiService.class)
                .printTPDF(waybillNo)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(WayBillDetailActivity.this))
                .subscribe(new BaseObserver<String>(WayBillDetailActivity.this, "提货单加载中") {
                    @Override
                    public void onSuccess(BaseInfo<String> loginResponseBaseInfo) {
                        if (TextUtils.isEmpty(loginResponseBaseInfo.result)) {
                            ToastUtil.showToastMessage(WayBillDetailActivity.this, "暂时没有提货单");
                            return;
                        }
                        Intent intent = new Intent(WayBillDetailActivity.this, PdfActivity.class);
                        // The payload goes into the static field, not the Intent; only the type
                        // extra travels with the Intent.
                        PDF_BASE64 = loginResponseBaseInfo.result;
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtil.showToastMessage(WayBillDetailActivity.this, errorMsg);
                    }
                });
    }

    /**
     * Static, so its value is shared across instances of this activity. getTPDF sets it before
     * starting PdfActivity, and onDestroy sets it to null.
     */
    public static String PDF_BASE64 = "";

    /**
     * Shown, updated and dismissed by downloadAsyncTask.
     */
    private ProgressDialog progressDialog;

    /**
     * Downloads the PDF at path into the public Pictures directory as the waybill number followed
     * by "提货单.pdf", publishing percent progress along the way, then opens the file in a PDF
     * viewer. doInBackground returns 1 after a completed copy and also when no directory is
     * available, and returns null after an exception.
     */
    private class downloadAsyncTask extends AsyncTask<Void, Integer, Integer> {

        @Override
        protected void onPreExecute() {
            Log.e("TAG", "执行至--onPreExecute");

            progressDialog.show();
        }

        @Override
        protected Integer doInBackground(Void... params) {

            Log.e("TAG", "执行至--doInBackground");
            InputStream in = null;
            FileOutputStream out = null;
            HttpURLConnection conn = null;
            try {
                URL url = new URL(path);
                conn = (HttpURLConnection) url.openConnection();
                // The current token is sent in a "token" header on the connection.
                conn.setRequestProperty("token", Global.getInstance().getToken());
                in = conn.getInputStream();
                long fileLength = conn.getContentLength();
                Log.e("fileLength", fileLength + "");
                // The file goes into the shared public Pictures directory. A null directory ends
                // the task early, before FILE_NAME is assigned.
                File sdDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (sdDir == null) {
                    Log.e("logInfo", "logInfo sdDir error!");
                    return 1;//SD卡不存在
                }
                FILE_NAME = sdDir.toString() + "/" + waybillNo + "提货单.pdf";
                Log.e("=======>", FILE_NAME);
                File file = new File(FILE_NAME);
                // Any earlier copy with the same name is deleted before writing, so each download
                // starts from an empty file.
                if (file.exists()) {
                    file.delete();
                }
                out = new FileOutputStream(file);
                // The buffer is 1 MB, so each read delivers up to 1,048,576 bytes and a progress
                // update follows every read.
                byte[] bytes = new byte[1024 * 1024];
                int c;
                long readLength = 0;
                Log.e("TAG", "执行至--readLength = 0");
                while ((c = in.read(bytes)) != -1) {
                    //每次读取的数据都写入
                    out.write(bytes, 0, c);
                    readLength += c;
                    //单位字节,记住要强制类型转换，因为会他会有结果都是0导致得到的都是零
                    int currentSize = (int) ((float) readLength / fileLength * 100);
                    Log.e("TAG", "当前下载进度：" + currentSize);
                    publishProgress(currentSize);//调用异步方法传递当前下载位置
                    // The loop stops once the bytes read reach the reported content length,
                    // without waiting for the end-of-stream -1.
                    if (readLength >= fileLength) {
                        Log.e("TAG", "执行至--readLength >= fileLength");
                        break;
                    }
                }
                out.flush();
                // The flush runs before the finally block closes the output stream, the input
                // stream and the connection.
                return 1;//下载成功
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) conn.disconnect();
            }
            // Reached only when an exception was caught, in which case the result is null.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            Log.e("异步更新进度接收到的值", "异步更新进度接收到的值：" + values[0]);
            //在doInBackground回调的publish方法，会使这个方法被ui调用，并且可以直接操作ui
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Integer result) {
            progressDialog.dismiss();
            try {
                openPDFReader(new File(FILE_NAME));
            } catch (Exception e) {
                ToastUtil.showToastMessage(WayBillDetailActivity.this, "文件下载失败");
            }
        }
    }

    private void showMapLine() {
    }
}
