/*
 * Shows the consignor's waybill list as a paged, pull-to-refresh list, filtered by status,
 * keyword, start and end date and by origin and destination province, city and county, next to a
 * badge with the message count. Each filter choice, pull refresh, return from the detail screen or
 * re-show of the fragment sets currentPageNumber to 1 and calls getWayBillList; load-more
 * increments the page instead. getWayBillList reads the filters from fields and from the bound
 * views each time. A reply for page 1 replaces itemList and later pages append to it, while a
 * serial counter discards replies overtaken by a newer request.
 */
package com.brabezo.consignor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.base.ViewPagerFragment;
import com.brabezo.consignor.bean.AreaBean;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.CityBean;
import com.brabezo.consignor.bean.LoginBean;
import com.brabezo.consignor.bean.ProvinceBean;
import com.brabezo.consignor.bean.SourceStatusBean;
import com.brabezo.consignor.bean.request.WayBillListRequestVO;
import com.brabezo.consignor.bean.response.AllMessageResponseVO;
import com.brabezo.consignor.bean.response.WayBillListResponseVO;
import com.brabezo.consignor.global.Global;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.model.IModel;
import com.brabezo.consignor.model.PopWindowChooseAddressModel;
import com.brabezo.consignor.model.PopWindowSourceStatusModel;
import com.brabezo.consignor.model.WaybillModel;
import com.brabezo.consignor.ui.MainActivity;
import com.brabezo.consignor.ui.mine.MessageActivity;
import com.brabezo.consignor.ui.waybill.WayBillDetailActivity;
import com.brabezo.consignor.utils.StatusBarUtil;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.SystemUtil;
import com.brabezo.consignor.utils.ToastUtil;
import com.brabezo.consignor.view.PopupWindowForChooseAddress;
import com.brabezo.consignor.view.PopupWindowForSourceStatus;

import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 运单
 */
public class WaybillFragment<T> extends ViewPagerFragment implements OnItemStateChangedListener, CommonAdapter.OnItemClickListener, MainActivity.FragmentMessage {

    Activity mActivity;
    /**
     * Holds the single instance that newInstance hands out; volatile so the double-checked lock
     * there never publishes a half-built object. Because this object outlives its views, the
     * filter fields below keep their values when the view is recreated.
     */
    private static volatile WaybillFragment waybillFragment;
    /**
     * 运单状态类型，-1表示不限（全部）
     * 0－4依次为待签到、待起运、运输中、待签收、已签收
     */
    int isDeal = -1;
    boolean isPlansClicked = false;
    int planNumber = 0;
    /**
     * Labels of the chosen origin and destination levels, "" when nothing is chosen;
     * getWayBillList sends a level's code only while its label is non-empty and not "不限".
     */
    String startProvince = "";
    String startCity = "";
    String startArea = "";
    String endProvince = "";
    String endCity = "";
    String endArea = "";

    //当前页数
    int currentPageNumber;
    /**
     * Incremented once per getWayBillList call; each reply compares its captured copy against it
     * to tell whether it is still the newest request.
     */
    int requestSerial;
    /**
     * Display text computed in chooseAddress; initView puts it back on a fresh view while the
     * matching province bean is still set.
     */
    String placeOfDeliveryTitle;
    String receivingPlaceTitle;
    /**
     * Copies of the last confirmed address selection, null when that side has no filter;
     * chooseAddress passes them back to the popup so it can preselect them.
     */
    CityBean currentSelectedCityBeanPlaceOfDelivery;
    AreaBean currentSelectedAreaBeanPlaceOfDelivery;
    ProvinceBean currentSelectedProvinceBeanPlaceOfDelivery;
    CityBean currentSelectedCityBeanReceivingPlace;
    AreaBean currentSelectedAreaBeanReceivingPlace;
    ProvinceBean currentSelectedProvinceBeanReceivingPlace;
    @BindView(R.id.common_fragment_search_tvPlaceOfDelivery)
    TextView tvPlaceOfDelivery;
    @BindView(R.id.common_fragment_search_tvReceivingPlace)
    TextView tvReceivingPlace;
    @BindView(R.id.common_fragment_search_tvStatus)
    TextView tvStatus;
    @BindView(R.id.fragment_waybill_tvPlans)
    TextView tvPlansNumber;
    @BindView(R.id.fragment_waybill_lyPlans)
    FrameLayout lyPlans;
    @BindView(R.id.swipeMenuRecyclerView)
    SwipeMenuRecyclerView swipeMenuRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.common_fragment_search_tvShowMessageNumber)
    TextView messageNumber;
    @BindView(R.id.common_fragment_search_lyShowMessage)
    FrameLayout lyMessage;
    @BindView(R.id.fragment_waybill_lyWaybillStartTime)
    LinearLayout lyWaybillStartTime;
    @BindView(R.id.fragment_waybill_lyWaybillEndTime)
    LinearLayout lyWaybillEndTime;
    @BindView(R.id.fragment_waybill_tv_waybillStartTime)
    TextView tvWaybillStartTime;
    @BindView(R.id.fragment_waybill_tv_waybillEndTime)
    TextView tvWaybillEndTime;
    @BindView(R.id.ly_search)
    LinearLayout lySearch;
    @BindView(R.id.et_search)
    EditText edtSearch;
    /**
     * Rows shown by the list; created in initData and handed to the model in
     * initSwipeMenuRecyclerView, and getWayBillList clears or appends to this same object.
     */
    List<BaseItemBean> itemList;
    IModel iModel;
    LoginBean loginBean;

    TimePickerView timePickerView;

    IModel iModelAddress;
    IModel iModelSourceStatus;
    PopupWindowForChooseAddress popupWindowForChooseAddress;
    PopupWindowForSourceStatus popupWindowForSourceStatus;
    /**
     * True when the start-time row opened the picker, false for the end-time row; onTimeSelect
     * uses it to pick which text view gets the date.
     */
    private boolean isBegin = true;
    String searchWord;

    /**
     * Returns the same instance on every call, creating it under the class lock only the first
     * time.
     */
    public static WaybillFragment newInstance(String param1) {
        if (waybillFragment == null) {
            synchronized (WaybillFragment.class) {
                if (waybillFragment == null) {
                    waybillFragment = new WaybillFragment();
                }
            }
        }
        return waybillFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for toasts, the list layout manager, popups and the picker, which need an Activity
        // rather than the fragment.
        this.mActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_waybill, container, false);
        // Views must be bound before the setup calls below, since every one of them reads or
        // writes a bound widget.
        ButterKnife.bind(this, view);
        initView();
        // initData creates itemList, and initSwipeMenuRecyclerView then passes that list to the
        // model, so this order is required.
        initData();
        // Loads the message badge count once per view creation; onHiddenChanged refreshes it again
        // later.
        getMessage();
        initSwipeMenuRecyclerView();
        initTimePickerView();
        StatusBarUtil.setStatusBar1(getActivity());
        // Keeps the keyboard closed when the screen first appears, even though the search field is
        // present.
        SystemUtil.hideSoftInput(mActivity, edtSearch);

        return view;
    }

    /*
    region 初始化数据
     */
    private void initView() {
        edtSearch.setHint(getResourcesString(R.string.hintSearchMyWayBill));
        StringUtils.setEditTextSize(edtSearch, getResourcesString(R.string.hintSearchMyWayBill), 10, true);
        // Only restores the title when a province is still selected, so a cleared origin keeps the
        // layout's default text.
        if (currentSelectedProvinceBeanPlaceOfDelivery != null && placeOfDeliveryTitle != null) {
            tvPlaceOfDelivery.setText(placeOfDeliveryTitle);
        }
        if (currentSelectedProvinceBeanReceivingPlace != null && receivingPlaceTitle != null) {
            tvReceivingPlace.setText(receivingPlaceTitle);
        }
    }

    private void initData() {
        // Starts from page 1 with an empty list, then issues the first request at once.
        itemList = new ArrayList<>();
        currentPageNumber = 1;

        lyPlans.setVisibility(View.GONE);
        getWayBillList();
    }

    /**
     * 初始化列表
     */
    private void initSwipeMenuRecyclerView() {
        try {
            // The model is built by class name; if that throws, the error is only printed and
            // iModel keeps its earlier value.
            iModel = (IModel) Class.forName(WaybillModel.class.getName()).newInstance();
            iModel.setList(itemList);
            iModel.init(getContext());
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        swipeMenuRecyclerView.setHasFixedSize(true);
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        swipeMenuRecyclerView.setOnItemStateChangedListener(this);
        swipeMenuRecyclerView.setAdapter(iModel.getAdapter());
        iModel.getAdapter().setOnItemClickListener(this);

        // The built-in load-more footer starts in the "more available" state until the first reply
        // sets it.
        swipeMenuRecyclerView.useDefaultLoadMore();
        swipeMenuRecyclerView.loadMoreFinish(false, true);
        swipeMenuRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves to the next page before fetching; onFailure steps back one page if the
                // request fails.
                currentPageNumber++;
                getWayBillList();
            }
        });

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_7876CF));
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);

    }


    /**
     * 下拉列表监听
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        /**
         * 刷新最新数据
         */
        @Override
        public void onRefresh() {
            //记录当前页数
            currentPageNumber = 1;
            // Page 1 makes onSuccess clear itemList before adding the new rows, so a refresh
            // replaces the list rather than appending.
            getWayBillList();
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Way", "onResume WaybillFragment");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        popupWindowForSourceStatus = null;
        popupWindowForChooseAddress = null;
        // The instance survives destruction, so the popups are dropped here to be rebuilt with the
        // next Activity, and the status filter goes back to "all".
        isDeal = -1;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The badge count is reloaded on every hide or show; only on show are the hint and list
        // reloaded from page 1.
        getMessage();
        if (!hidden) {
            edtSearch.setHint(getResourcesString(R.string.hintSearchMyWayBill));
            StringUtils.setEditTextSize(edtSearch, getResourcesString(R.string.hintSearchMyWayBill), 10, true);
            currentPageNumber = 1;
            getWayBillList();
        }
    }

    /**
     * Item拖拽状态监听。
     *
     * @param viewHolder viewHolder.
     * @param dragState  拖拽滑动状态。
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int dragState) {
        // Only the drag state shows a toast; swipe and idle states are ignored.
        if (dragState == ItemTouchHelper.ACTION_STATE_DRAG) {
            ToastUtil.showToastMessage(mActivity, "开始拖动");
        }
    }

    /**
     * component click
     *
     * @param v v
     */
    @OnClick({R.id.common_fragment_search_tvPlaceOfDelivery, R.id.common_fragment_search_tvReceivingPlace, R.id.common_fragment_search_tvStatus, R.id.tv_search,
            R.id.common_fragment_search_imageShowMessageNumber, R.id.common_fragment_search_tvShowMessageNumber, R.id.fragment_waybill_lyWaybillStartTime, R.id.fragment_waybill_lyWaybillEndTime})
    @Override
    public void onClick(View v) {
        // ButterKnife routes taps on the ids listed above here; each filter branch resets to page
        // 1 before reloading.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_fragment_search_imageShowMessageNumber:
            case R.id.common_fragment_search_tvShowMessageNumber:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.common_fragment_search_tvPlaceOfDelivery:
                chooseAddress(true);
                break;
            case R.id.common_fragment_search_tvReceivingPlace:
                chooseAddress(false);
                break;
            case R.id.common_fragment_search_tvStatus:
                try {
                    iModelSourceStatus = (IModel) Class.forName(PopWindowSourceStatusModel.class.getName()).newInstance();
                } catch (java.lang.InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                // The popup is built once and reused, but its confirm listener is replaced on
                // every tap.
                if (popupWindowForSourceStatus == null) {
                    popupWindowForSourceStatus = new PopupWindowForSourceStatus(mActivity, PopWindowSourceStatusModel.class.getName(), 1);
                }
                popupWindowForSourceStatus.showPopupWindow(lySearch);
                popupWindowForSourceStatus.setPopupWindowBtnClickListener(new PopupWindowForSourceStatus.onBtnClickCallBack() {
                    @Override
                    public void onSureClick(SourceStatusBean sourceStatusBean) {
                        // statusType is stored as the filter (-1 for all, 0 to 4 for the states
                        // listed on isDeal) and also drives the button title.
                        isDeal = sourceStatusBean.statusType;
                        showStatusTitle(sourceStatusBean.statusType);
                        currentPageNumber = 1;
                        getWayBillList();
                    }
                });
                break;
            case R.id.tv_search:
                currentPageNumber = 1;
                // getWayBillList reads the keyword straight from edtSearch, so typed text also
                // applies to any later refresh, not only to this button.
                searchWord = edtSearch.getText().toString().trim();
                getWayBillList();
                break;
            case R.id.fragment_waybill_lyWaybillStartTime:
                // The same picker serves both rows; this flag decides where the chosen date lands.
                isBegin = true;
                if (timePickerView != null) {
                    timePickerView.show();
                }
                break;
            case R.id.fragment_waybill_lyWaybillEndTime:
                isBegin = false;
                if (timePickerView != null) {
                    timePickerView.show();
                }
                break;
        }
    }

    private void chooseAddress(final boolean isChooseSendAddress) {

        // With no province data loaded the popup is not opened and a toast is shown instead.
        if (Global.getInstance().getProvinceList().size() == 0) {
            ToastUtil.showToastMessage(mActivity, getResourcesString(R.string.toastNoCityData));
        } else {
            try {

                iModelAddress = (IModel) Class.forName(PopWindowChooseAddressModel.class.getName()).newInstance();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // Static flag on the popup class, set before every show so the bottom buttons appear.
            PopupWindowForChooseAddress.isShowBottomBtn = true;
            if (popupWindowForChooseAddress == null) {
                popupWindowForChooseAddress = new PopupWindowForChooseAddress(mActivity, PopWindowChooseAddressModel.class.getName());
            }

            if (isChooseSendAddress) {
                // True when any of the three stored levels is null, which tells the popup to clear
                // its selection instead of restoring it; the single | evaluates all three tests.
                boolean cleanListSelectedData = currentSelectedProvinceBeanPlaceOfDelivery == null | currentSelectedCityBeanPlaceOfDelivery == null | currentSelectedAreaBeanPlaceOfDelivery == null;
                popupWindowForChooseAddress.setIsCleanListSelectedData(cleanListSelectedData, currentSelectedProvinceBeanPlaceOfDelivery, currentSelectedCityBeanPlaceOfDelivery, currentSelectedAreaBeanPlaceOfDelivery);

            } else {
                boolean cleanListSelectedData = currentSelectedProvinceBeanReceivingPlace == null | currentSelectedCityBeanReceivingPlace == null | currentSelectedAreaBeanReceivingPlace == null;
                popupWindowForChooseAddress.setIsCleanListSelectedData(cleanListSelectedData, currentSelectedProvinceBeanReceivingPlace, currentSelectedCityBeanReceivingPlace, currentSelectedAreaBeanReceivingPlace);
            }
            popupWindowForChooseAddress.setPopupWindowFullScreen(false);
            LinearLayout llPosition = ((LinearLayout) popupWindowForChooseAddress.getPopupWindowView().findViewById(R.id.popup_anima));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setLayoutDirection(Gravity.TOP);
            llPosition.setLayoutParams(layoutParams);

            popupWindowForChooseAddress.showPopupWindow(lySearch);
            popupWindowForChooseAddress.setPopupWindowBtnClickListener(new PopupWindowForChooseAddress.onBtnClickCallBack() {
                @Override
                public void onSureClick(String strSpinner1, ProvinceBean provinceBean, CityBean cityBean, AreaBean areaBean) {


                    // A null first value means the user cleared the choice: the button text goes
                    // back to its default, that side's beans and labels are reset, and the list
                    // reloads.
                    if (strSpinner1 == null) {
                        if (isChooseSendAddress) {
                            tvPlaceOfDelivery.setText("发货地");
                            currentSelectedProvinceBeanPlaceOfDelivery = null;
                            startProvince = "";
                            currentSelectedCityBeanPlaceOfDelivery = null;
                            startCity = "";
                            currentSelectedAreaBeanPlaceOfDelivery = null;
                            startArea = "";
                        } else {
                            tvReceivingPlace.setText("收货地");
                            currentSelectedProvinceBeanReceivingPlace = null;
                            endProvince = "";
                            currentSelectedCityBeanReceivingPlace = null;
                            endCity = "";
                            currentSelectedAreaBeanReceivingPlace = null;
                            endArea = "";
                        }
                        currentPageNumber = 1;
                        getWayBillList();
                        return;
                    }

                    // The button shows the most precise chosen level: province "不限" shows "不限";
                    // city "不限" shows the province, e.g. a province with city "不限"; area "不限"
                    // shows the city; the three province codes marked below show the province;
                    // otherwise the area label.
                    String strSpinner3 = areaBean.label;

                    if ("不限".equals(provinceBean.label)) {
                        strSpinner3 = "不限";
                    } else if ("不限".equals(cityBean.label)) {
                        strSpinner3 = provinceBean.label;
                    } else if ("不限".equals(areaBean.label)) {
                        strSpinner3 = cityBean.label;
                    } else if (provinceBean.value.equals("810000")) {//香港
                        strSpinner3 = provinceBean.label;
                    } else if (provinceBean.value.equals("820000")) {//澳门
                        strSpinner3 = provinceBean.label;
                    } else if (provinceBean.value.equals("710000")) {//台湾
                        strSpinner3 = provinceBean.label;
                    }

                    if (isChooseSendAddress) {
                        tvPlaceOfDelivery.setText(strSpinner3);
                        placeOfDeliveryTitle = strSpinner3;
                        // Fresh beans holding only label and value are stored, together with the
                        // label strings that getWayBillList checks.
                        currentSelectedProvinceBeanPlaceOfDelivery = new ProvinceBean();
                        currentSelectedProvinceBeanPlaceOfDelivery.label = provinceBean.label;
                        startProvince = provinceBean.label;
                        currentSelectedProvinceBeanPlaceOfDelivery.value = provinceBean.value;
                        currentSelectedCityBeanPlaceOfDelivery = new CityBean();
                        currentSelectedCityBeanPlaceOfDelivery.label = cityBean.label;
                        startCity = cityBean.label;
                        currentSelectedCityBeanPlaceOfDelivery.value = cityBean.value;
                        currentSelectedAreaBeanPlaceOfDelivery = new AreaBean();
                        currentSelectedAreaBeanPlaceOfDelivery.label = areaBean.label;
                        startArea = areaBean.label;
                        currentSelectedAreaBeanPlaceOfDelivery.value = areaBean.value;

                    } else {
                        tvReceivingPlace.setText(strSpinner3);
                        receivingPlaceTitle = strSpinner3;
                        currentSelectedProvinceBeanReceivingPlace = new ProvinceBean();
                        currentSelectedProvinceBeanReceivingPlace.label = provinceBean.label;
                        endProvince = provinceBean.label;
                        currentSelectedProvinceBeanReceivingPlace.value = provinceBean.value;
                        currentSelectedCityBeanReceivingPlace = new CityBean();
                        currentSelectedCityBeanReceivingPlace.label = cityBean.label;
                        endCity = cityBean.label;
                        currentSelectedCityBeanReceivingPlace.value = cityBean.value;
                        currentSelectedAreaBeanReceivingPlace = new AreaBean();
                        currentSelectedAreaBeanReceivingPlace.label = areaBean.label;
                        endArea = areaBean.label;
                        currentSelectedAreaBeanReceivingPlace.value = areaBean.value;
                    }

                    // Either side's change restarts paging from page 1 with both address filters
                    // applied.
                    currentPageNumber = 1;
                    getWayBillList();
                }
            });
        }
    }

    /**
     * 获取运单列表
     */
    private void getWayBillList() {
        WayBillListRequestVO wayBillListRequestVO = new WayBillListRequestVO();
        wayBillListRequestVO.setPageNum(currentPageNumber);
        wayBillListRequestVO.setPageSize(10);
        // -1 means every status, so no status is sent; otherwise the number is sent as text, e.g.
        // 2 becomes "2".
        if (isDeal != -1) {
            wayBillListRequestVO.setStatus(isDeal + "");
        }

        // An empty or all-space keyword is left out of the request.
        if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
            wayBillListRequestVO.setKeyword(edtSearch.getText().toString().trim());
        }

        // The date views hold either their placeholder text or a date written by the picker; only
        // the latter is sent.
        if (!TextUtils.isEmpty(tvWaybillStartTime.getText().toString().trim())) {
            if (!tvWaybillStartTime.getText().toString().trim().equals("开始时间")) {
                wayBillListRequestVO.setBegin(tvWaybillStartTime.getText().toString().trim());
            }
        }

        if (!TextUtils.isEmpty(tvWaybillEndTime.getText().toString().trim())) {
            if (!tvWaybillEndTime.getText().toString().trim().equals("结束时间")) {
                wayBillListRequestVO.setEnd(tvWaybillEndTime.getText().toString().trim());
            }
        }

        // Each level is sent as its code, and only if its bean exists, its code and label are
        // non-empty and the label is not "不限"; e.g. a province with city "不限" sends only
        // fromPlaceProvince.
        if (currentSelectedProvinceBeanPlaceOfDelivery != null) {
            if (!TextUtils.isEmpty(currentSelectedProvinceBeanPlaceOfDelivery.value) && !TextUtils.isEmpty(startProvince)) {
                if (!startProvince.equals("不限")) {
                    wayBillListRequestVO.setFromPlaceProvince(currentSelectedProvinceBeanPlaceOfDelivery.value);
                }
            }
        }
        if (currentSelectedCityBeanPlaceOfDelivery != null) {
            if (!TextUtils.isEmpty(currentSelectedCityBeanPlaceOfDelivery.value) && !TextUtils.isEmpty(startCity)) {
                if (!startCity.equals("不限")) {
                    wayBillListRequestVO.setFromPlaceCity(currentSelectedCityBeanPlaceOfDelivery.value);
                }
            }
        }
        if (currentSelectedAreaBeanPlaceOfDelivery != null) {
            if (!TextUtils.isEmpty(currentSelectedAreaBeanPlaceOfDelivery.value) && !TextUtils.isEmpty(startArea)) {
                if (!startArea.equals("不限")) {
                    wayBillListRequestVO.setFromPlaceCounty(currentSelectedAreaBeanPlaceOfDelivery.value);
                }
            }
        }

        if (currentSelectedProvinceBeanReceivingPlace != null) {
            if (!TextUtils.isEmpty(currentSelectedProvinceBeanReceivingPlace.value) && !TextUtils.isEmpty(endProvince)) {
                if (!endProvince.equals("不限")) {
                    wayBillListRequestVO.setToPlaceProvince(currentSelectedProvinceBeanReceivingPlace.value);
                }
            }
        }
        if (currentSelectedCityBeanReceivingPlace != null) {
            if (!TextUtils.isEmpty(currentSelectedCityBeanReceivingPlace.value) && !TextUtils.isEmpty(endCity)) {
                if (!endCity.equals("不限")) {
                    wayBillListRequestVO.setToPlaceCity(currentSelectedCityBeanReceivingPlace.value);
                }
            }
        }
        if (currentSelectedAreaBeanReceivingPlace != null) {
            if (!TextUtils.isEmpty(currentSelectedAreaBeanReceivingPlace.value) && !TextUtils.isEmpty(endArea)) {
                if (!endArea.equals("不限")) {
                    wayBillListRequestVO.setToPlaceCounty(currentSelectedAreaBeanReceivingPlace.value);
                }
            }
        }


        // With requests 3 and 4 both pending, the reply to 3 arrives after requestSerial became 4
        // and is ignored, so a slow old page cannot overwrite newer rows.
        final int serial = ++requestSerial;
        HttpMethod.getInstance()
                .create(ApiService.class)
                .getWayBillList(wayBillListRequestVO)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(getActivity()))
                .subscribe(new BaseObserver<WayBillListResponseVO>(getActivity(), getResourcesString(R.string.dataLoading)) {
                    @Override
                    public void onSuccess(BaseInfo<WayBillListResponseVO> wayBillListResponseVOBaseInfo) {
                        // A reply to a request that a newer one replaced is dropped.
                        if (serial != requestSerial) {
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        // The last loadMoreFinish call decides the footer: a full page of 10
                        // leaves it in the (false, true) form for more loading, fewer than 10 rows
                        // use (true, false), and an empty reply keeps the (true, false) call made
                        // just before the size check.
                        swipeMenuRecyclerView.loadMoreFinish(false, true);
                        // Page 1 replaces the list; higher pages append after the rows already
                        // shown.
                        if (currentPageNumber == 1) {
                            itemList.clear();
                        }
                        swipeMenuRecyclerView.loadMoreFinish(true, false);
                        // A missing result or missing list adds no rows but still refreshes the
                        // adapter, so a page-1 reply with no data leaves the list empty.
                        if (!(wayBillListResponseVOBaseInfo.result == null || wayBillListResponseVOBaseInfo.result.getList() == null)) {
                            List<WayBillListResponseVO.ListBean> list = wayBillListResponseVOBaseInfo.result.getList();
                            if (list != null && list.size() > 0) {
                                if (list.size() < 10) {
                                    swipeMenuRecyclerView.loadMoreFinish(true, false);
                                } else {
                                    swipeMenuRecyclerView.loadMoreFinish(false, true);
                                }
                                for (WayBillListResponseVO.ListBean listBean : list)
                                    itemList.add(new BaseItemBean(listBean));
                            }
                        }
                        // Wraps every returned row in a BaseItemBean before this refresh, so the
                        // adapter sees the whole updated itemList at once.
                        iModel.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (serial != requestSerial) {
                            return;
                        }
                        ToastUtil.showToastMessage(mActivity, errorMsg);
                        swipeRefreshLayout.setRefreshing(false);
                        // A failed page shows the load-more error row. currentPageNumber steps
                        // back so a retry asks for the same page again.
                        if (currentPageNumber > 1) {
                            currentPageNumber--;
                        }
                        swipeMenuRecyclerView.loadMoreError(-1, errorMsg);
                    }
                });
    }

    /**
     * Maps 0 to 4 to their state labels; -1 and any value outside 0 to 4 show the default status
     * string.
     */
    private void showStatusTitle(int sourceStatus) {
        String title = getResourcesString(R.string.status);
        switch (sourceStatus) {
            case 0:
                title = "待签到";
                break;
            case 1:
                title = "待起运";
                break;
            case 2:
                title = "运输中";
                break;
            case 3:
                title = "待签收";
                break;
            case 4:
                title = "已签收";
                break;
            case -1:
                title = getResourcesString(R.string.status);
                break;
            default:
                break;
        }
        tvStatus.setText(title);
    }

    @Override
    public void onItemClick(ViewHolder holder, Object o, int position) {
        Bundle bundle = new Bundle();
        // position indexes itemList, whose wrapped object is the response row; its waybill number
        // goes to the detail screen, started with request code 1.
        bundle.putString("waybillNo", ((WayBillListResponseVO.ListBean) itemList.get(position).object).getWaybillNo());
        jumpActivity(mActivity, WayBillDetailActivity.class, bundle, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from a started screen, whatever its result code, reloads the list from page
        // 1.
        super.onActivityResult(requestCode, resultCode, data);
        //获取运单列表
        currentPageNumber = 1;
        getWayBillList();
    }

    @Override
    public void disposeMessage(Object object) {

    }

    private void getMessage() {
        HttpMethod.getInstance()
                .create(ApiService.class)
                .messageAmountStatistics()
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(getActivity()))
                .subscribe(new BaseObserver<List<AllMessageResponseVO>>(getActivity(), "") {

                    @Override
                    public void onSuccess(BaseInfo<List<AllMessageResponseVO>> listBaseInfo) {
                        // The badge shows the sum of messageAmount over all entries; an empty
                        // list, a zero total or a failed request hides it.
                        List<AllMessageResponseVO> list = listBaseInfo.result;
                        if (list != null && list.size() > 0) {
                            messageNumber.setVisibility(View.VISIBLE);
                            int count = 0;
                            for (int i = 0; i < list.size(); i++) {
                                count += list.get(i).getMessageAmount();
                            }
                            // e.g. amounts 60 and 50 add up to 110, which is shown as "99+"; 42
                            // would be shown as "42".
                            if (count > 99) {
                                messageNumber.setText("99+");
                            } else {
                                messageNumber.setText(count + "");
                            }
                            if (count == 0) {
                                messageNumber.setVisibility(View.GONE);
                            }
                        } else {
                            messageNumber.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        messageNumber.setVisibility(View.GONE);
                    }
                });

    }

    //时间选择
    private void initTimePickerView() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 1, 1);

        // One picker serves both date rows; isBegin, set by the row tapped, decides which text
        // view receives the choice.
        timePickerView = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Dates are written as yyyy-MM-dd, the same text getWayBillList later sends as
                // begin or end.
                String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(date.getTime()));
                if (isBegin) {
                    tvWaybillStartTime.setText(time);
                } else {
                    tvWaybillEndTime.setText(time);
                }

                // Picking either date restarts paging from page 1 with both dates applied.
                currentPageNumber = 1;
                getWayBillList();

            }
        })
                .setRangDate(startDate, null)
                .setCancelText(getString(R.string.CancelTv))
                .setSubmitText(getString(R.string.OkTv))
                .setSubmitColor(getResources().getColor(R.color.theme))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setTitleBgColor(getResources().getColor(R.color.color_F8F8F8))
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        // The picker opens on the current day; the null end of the range above leaves no upper
        // bound.
        timePickerView.setDate(Calendar.getInstance());
    }
}
