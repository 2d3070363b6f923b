/*
 * Shows a paged list of empty trucks from the server, filtered by keyword, origin and destination
 * address and an overall score sort, and lets the user assign a cargo source to a chosen truck.
 * Any filter change, pull-to-refresh or search sets pageNum to 1 and calls getListData(true),
 * while reaching the list bottom increments pageNum and calls getListData(false) to append. The
 * list field is handed to EmptyCarAdapter and then only cleared or appended to, each change
 * followed by notifyDataSetChanged. Tapping a row stores its id in emptyCarId and loads matching
 * cargo into carList for a dialog, where onItemDialogClick marks one entry and commitAssign sends
 * that entry with emptyCarId before reloading page 1.
 */
package com.brabezo.consignor.ui.source;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.EmptyCarAdapter;
import com.brabezo.consignor.adapter.EmptyDialogAdapter;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.AreaBean;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.CityBean;
import com.brabezo.consignor.bean.ProvinceBean;
import com.brabezo.consignor.bean.SourceStatusBean;
import com.brabezo.consignor.bean.request.AssignEmptyCarRequestVO;
import com.brabezo.consignor.bean.request.EmptyInforRequestVO;
import com.brabezo.consignor.bean.request.GoodsSourceListRequestVO;
import com.brabezo.consignor.bean.response.EmptyCarHallResponseVO;
import com.brabezo.consignor.bean.response.EmptyInforResponseVO;
import com.brabezo.consignor.global.Global;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.model.IModel;
import com.brabezo.consignor.model.PopWindowChooseAddressModel;
import com.brabezo.consignor.model.PopWindowSourceStatusModel;
import com.brabezo.consignor.utils.DialogMaterialUtil;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.ToastUtil;
import com.brabezo.consignor.view.CustomDialog;
import com.brabezo.consignor.view.PopupWindowForChooseAddress;
import com.brabezo.consignor.view.PopupWindowForSourceStatus;

import butterknife.BindView;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EmptyCarActivity<T> extends BaseActivity implements EmptyCarAdapter.Listener, EmptyDialogAdapter.Listener {

    /**
     * Holds the dialog built by the latest successful onItemClick; commitAssign dismisses it after
     * a successful assignment, so assignment is only reachable once such a dialog has been built.
     */
    private CustomDialog customDialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_empty_car;
    }

    @BindView(R.id.swvEmpty)
    SwipeMenuRecyclerView swvEmpty;
    @BindView(R.id.ivBackImg)
    ImageView backImg;
    @BindView(R.id.common_fragment_search_tvPlaceOfDelivery)
    TextView tvPlaceOfDelivery;
    @BindView(R.id.common_fragment_search_tvReceivingPlace)
    TextView tvReceivingPlace;
    @BindView(R.id.common_fragment_search_tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvTitleStatus)
    TextView tvTitleStatus;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.fragment_waybill_ivSearchBtn)
    ImageView ivSearchBtn;
    @BindView(R.id.llState)
    LinearLayout llState;
    @BindView(R.id.tvNoData)
    TextView noData;

    /**
     * One-based page index sent with every list request: initView, refresh, search and filter
     * changes set it to 1, load-more increments it before requesting, and a failed load-more steps
     * it back.
     */
    private int pageNum;
    /**
     * Rows per page, fixed at 10 in initView before the first request reads it.
     */
    private int pageSize;
    String searchWord;

    /**
     * Rows shown by EmptyCarAdapter; a refresh clears it before adding the new page, a load-more
     * appends to it, and its size is compared with the server total to decide whether more pages
     * exist.
     */
    private List<EmptyCarHallResponseVO.ListBean> list = new ArrayList<>();
    private EmptyCarAdapter adapter;

    PopupWindowForSourceStatus popupWindowForSourceStatus;

    IModel iModelAddress;
    IModel iModelSourceStatus;


    /**
     * Labels of the selected origin and destination levels; an empty string means nothing chosen,
     * and getListData sends a level only when its label is non-empty and not "不限". onSureClick
     * resets all three of a side to "" when the selection is cleared.
     */
    String startProvince = "";
    String startCity = "";
    String startArea = "";
    String endProvince = "";
    String endCity = "";
    String endArea = "";


    //选择地址
    ProvinceBean currentSelectedProvinceBeanPlaceOfDelivery;    //发货地当前所选择的省
    CityBean currentSelectedCityBeanPlaceOfDelivery;    //发货地当前所选择的市
    AreaBean currentSelectedAreaBeanPlaceOfDelivery;    //发货地当前所选择的县区
    ProvinceBean currentSelectedProvinceBeanReceivingPlace;         //收货地当前所选择的省
    CityBean currentSelectedCityBeanReceivingPlace; //收货地当前所选择的市
    AreaBean currentSelectedAreaBeanReceivingPlace; //收货地当前所选择的县区
    PopupWindowForChooseAddress popupWindowForChooseAddress;


    /**
     * Sort order sent as overallScoreSort: empty until the status popup is confirmed, then "asc"
     * for statusType 1 and "desc" for any other type.
     */
    private String score = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSetStatusBar(true);
        // Hides the inherited toolbar; the back action comes from ivBackImg in onClick and the
        // sort popup anchors to rlTitle.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
        // Handles any editor action, as actionId is only logged and never checked: it hides the
        // keyboard if the input method is active, reloads page 1 with the current keyword and
        // returns true to consume the event.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.e("=======>", actionId + "/2");
                //软键盘下面的搜索
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // 得到InputMethodManager的实例
                if (imm.isActive()) {
                    // 如果开启
                    //获取焦点后隐藏软键盘
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                pageNum = 1;
                getListData(true);
                return true;
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text swaps the plain ivSearch icon for ivSearchBtn, which onClick
                // treats as a search trigger; clearing the text swaps them back.
                if (!StringUtils.isEmpty(s.toString())) {
                    ivSearchBtn.setVisibility(View.VISIBLE);
                    ivSearch.setVisibility(View.GONE);
                } else {
                    ivSearch.setVisibility(View.VISIBLE);
                    ivSearchBtn.setVisibility(View.GONE);
                }
            }
        });
        swvEmpty.setHasFixedSize(true);
        swvEmpty.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = getResources().getDrawable(R.drawable.divideritem_decoration_v);
        dividerItemDecoration.setDrawable(drawable);
        // The divider drawable replaces the default one before the decoration is attached, so
        // every row gap uses it.
        swvEmpty.addItemDecoration(dividerItemDecoration);//添加分割线

        refreshLayout.setOnRefreshListener(mRefreshListener);

        adapter = new EmptyCarAdapter(this, list, this);
        swvEmpty.setAdapter(adapter);
        // Enables the library's default load-more footer; reaching it calls mLoadMoreListener, and
        // the footer state is updated later by loadMoreFinish or loadMoreError in getListData.
        swvEmpty.useDefaultLoadMore();
        swvEmpty.setLoadMoreListener(mLoadMoreListener);

        // Paging values must be set before this first getListData call, because the request reads
        // pageNum and pageSize directly.
        pageNum = 1;
        pageSize = 10;

        getListData(true);


    }

    /**
     * 下啦刷新
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Pull-to-refresh restarts at page 1 so the success path clears old rows instead of
            // appending.
            pageNum = 1;
            getListData(true);

        }
    };
    /**
     * 上拉加载
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Incremented before the request so the call asks for the next page; after page 1 this
            // requests page 2, and if that fails onFailure drops pageNum back to 1.
            pageNum++;
            getListData(false);

        }
    };

    /**
     * Builds the list request from pageNum, pageSize, the score sort, the keyword and the address filters.
     * isRefresh true replaces the list on success, and false appends to it. Callers must set
     * pageNum first: 1 for a fresh load, or the next page for load-more.
     */
    private void getListData(boolean isRefresh) {
        GoodsSourceListRequestVO str = new GoodsSourceListRequestVO();

        str.setPageNum(pageNum);
        str.setPageSize(pageSize);
        str.setOverallScoreSort(score);
        // The keyword is trimmed, so surrounding spaces never reach the server and blank input is
        // sent as an empty keyword.
        str.setKeyword(edtSearch.getText().toString().trim());

        //起点
        if (currentSelectedProvinceBeanPlaceOfDelivery != null &&
                !TextUtils.isEmpty(currentSelectedProvinceBeanPlaceOfDelivery.value) &&
                !TextUtils.isEmpty(startProvince) && !startProvince.equals("不限"))
            str.setFromPlaceProvince(currentSelectedProvinceBeanPlaceOfDelivery.value);

        // Each origin and destination level follows the same rule as the province check above: the
        // bean and its value must be non-empty and its label must be set and not "不限". For
        // example, a province with city "不限" sends only the province value, leaving city and
        // county out of the request.
        if (currentSelectedCityBeanPlaceOfDelivery != null &&
                !TextUtils.isEmpty(currentSelectedCityBeanPlaceOfDelivery.value) &&
                !TextUtils.isEmpty(startCity) && !startCity.equals("不限"))
            str.setFromPlaceCity(currentSelectedCityBeanPlaceOfDelivery.value);

        if (currentSelectedAreaBeanPlaceOfDelivery != null &&
                !TextUtils.isEmpty(currentSelectedAreaBeanPlaceOfDelivery.value) &&
                !TextUtils.isEmpty(startArea) && !startArea.equals("不限"))
            str.setFromPlaceCounty(currentSelectedAreaBeanPlaceOfDelivery.value);
        // 终点
        if (currentSelectedProvinceBeanReceivingPlace != null &&
                !TextUtils.isEmpty(currentSelectedProvinceBeanReceivingPlace.value) &&
                !TextUtils.isEmpty(endProvince) && !endProvince.equals("不限"))
            str.setToPlaceProvince(currentSelectedProvinceBeanReceivingPlace.value);

        if (currentSelectedCityBeanReceivingPlace != null &&
                !TextUtils.isEmpty(currentSelectedCityBeanReceivingPlace.value) &&
                !TextUtils.isEmpty(endCity) && !endCity.equals("不限"))
            str.setToPlaceCity(currentSelectedCityBeanReceivingPlace.value);

        if (currentSelectedAreaBeanReceivingPlace != null &&
                !TextUtils.isEmpty(currentSelectedAreaBeanReceivingPlace.value) &&
                !TextUtils.isEmpty(endArea) && !endArea.equals("不限"))
            str.setToPlaceCounty(currentSelectedAreaBeanReceivingPlace.value);

        // The request runs on the io scheduler; the callbacks below update the list, the adapter,
        // the refresh spinner and the load-more footer.
        HttpMethod.getInstance().create(ApiService.class)
                .getEmptyCarHall(str)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<EmptyCarHallResponseVO>(this, "数据加载中...") {
                    @Override
                    public void onSuccess(BaseInfo<EmptyCarHallResponseVO> value) {
                        // Clearing only on refresh makes page 1 replace earlier rows, while later
                        // pages accumulate after them.
                        if (isRefresh) {
                            list.clear();
                        }

                        adapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);

                        boolean isEmptyList = false;
                        // A null or empty page appends nothing, and marks the load as empty while
                        // no rows are shown.
                        if (value.result.getList() != null && value.result.getList().size() > 0) {

                            List<EmptyCarHallResponseVO.ListBean> searchListBeans = value.result.getList();//数据
                            list.addAll(searchListBeans);
                            isEmptyList = list.size() == 0;
                        } else
                            isEmptyList = list.size() == 0;

                        adapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                        //数据完成
                        if (list.size() < value.result.getTotal()) {
                            // 如果你不确定知道准备了多少的page，那么可以不传告诉组件全部加载完毕，就传入true，如果你准备了全部的page数据，你肯定知道是第几页是最后一页，那么可以传入false。
                            swvEmpty.loadMoreFinish(isEmptyList, true);
                        } else {
                            // Reached once the list holds the server total or more, telling the
                            // footer there is no further page. With total 25 and pageSize 10,
                            // pages 1 and 2 leave 10 and 20 rows (hasMore true), and page 3 brings
                            // 25, so 25 < 25 is false and this branch runs.
                            swvEmpty.loadMoreFinish(isEmptyList, false);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        refreshLayout.setRefreshing(false);
                        // A failed load-more steps pageNum back so the same page is requested again.
                        if (!isRefresh && pageNum > 1) {
                            pageNum--;
                        }
                        // Shows the error message on the load-more footer with code -1, whether
                        // the failed call was a refresh or a load-more.
                        swvEmpty.loadMoreError(-1, errMsg);
                    }

                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Sets the header title to the empty-truck hall text.
        setTitleShow("空车大厅");
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivBackImg:
                finish();
                break;
            // The delivery and receiving place views share chooseAddress, with the flag choosing
            // which side's fields it reads and writes.
            case R.id.common_fragment_search_tvPlaceOfDelivery:
                //发货地
                chooseAddress(true);
                break;
            case R.id.common_fragment_search_tvReceivingPlace:
                //收货地
                chooseAddress(false);
                break;
            // Both the status view and the title status view open the same score sort popup.
            case R.id.common_fragment_search_tvStatus:
            case R.id.tvTitleStatus:
                //综合评分排序选择
                try {
                    iModelSourceStatus = (IModel) Class.forName(PopWindowSourceStatusModel.class.getName()).newInstance();
                } catch (java.lang.InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // The popup is built once and reused; the click listener is set again on every
                // open, replacing the previous one.
                if (null == popupWindowForSourceStatus) {
                    popupWindowForSourceStatus = new PopupWindowForSourceStatus<>(this, PopWindowSourceStatusModel.class.getName(), 2);
                }
                popupWindowForSourceStatus.showPopupWindow(rlTitle);
                //回调
                popupWindowForSourceStatus.setPopupWindowBtnClickListener(new PopupWindowForSourceStatus.onBtnClickCallBack() {
                    @Override
                    public void onSureClick(SourceStatusBean bean) {
                        // Any confirmed status resets to page 1 so the newly sorted results
                        // replace the current list.
                        if (bean.statusType == 1) {
                            //升序
                            score = "asc";
                        } else {
                            score = "desc";
                        }
                        pageNum = 1;
                        getListData(true);

                    }
                });
                break;
            case R.id.fragment_waybill_ivSearchBtn:
                // The search button is rejected with a toast when the field is empty; otherwise it
                // reloads page 1 with the keyword.
                if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                    ToastUtil.showToastMessage(this, "请输入手机号/姓名/车牌号进行搜索");
                    return;
                }
                pageNum = 1;
                getListData(true);
                break;

            default:
                break;
        }
    }

    /**
     * Id of the truck row last tapped; commitAssign sends it with the selected cargo, so a later
     * row tap overwrites it.
     */
    private String emptyCarId = "";

    @Override
    public void onItemClick(int position) {

        // position comes from EmptyCarAdapter and is used directly as an index into list.
        emptyCarId = list.get(position).getId();

        EmptyInforRequestVO vo = new EmptyInforRequestVO();

        // Each address part of the tapped row is copied into the cargo query only when it is
        // non-empty and not "000"; parts that fail the check are left unset.
        if (!TextUtils.isEmpty(list.get(position).getFromPlaceCounty()) && !list.get(position).getFromPlaceCounty().equals("000"))
            vo.setFromPlaceCounty(list.get(position).getFromPlaceCounty());
        if (!TextUtils.isEmpty(list.get(position).getFromPlaceCity()) && !list.get(position).getFromPlaceCity().equals("000"))
            vo.setFromPlaceCity(list.get(position).getFromPlaceCity());
        if (!TextUtils.isEmpty(list.get(position).getFromPlaceProvince()) && !list.get(position).getFromPlaceProvince().equals("000"))
            vo.setFromPlaceProvince(list.get(position).getFromPlaceProvince());

        if (!TextUtils.isEmpty(list.get(position).getToPlaceCounty()) && !list.get(position).getToPlaceCounty().equals("000"))
            vo.setToPlaceCounty(list.get(position).getToPlaceCounty());
        if (!TextUtils.isEmpty(list.get(position).getToPlaceCity()) && !list.get(position).getToPlaceCity().equals("000"))
            vo.setToPlaceCity(list.get(position).getToPlaceCity());
        if (!TextUtils.isEmpty(list.get(position).getToPlaceProvince()) && !list.get(position).getToPlaceProvince().equals("000"))
            vo.setToPlaceProvince(list.get(position).getToPlaceProvince());

        // Fetches cargo sources matching the tapped truck's route, to be chosen from in the
        // assignment dialog.
        HttpMethod.getInstance().create(ApiService.class)
                .getCargoForEmptyCar(vo)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<List<EmptyInforResponseVO>>(this, "数据加载中...") {
                    @Override
                    public void onSuccess(BaseInfo<List<EmptyInforResponseVO>> response) {
                        // Three outcomes: a null response or result shows a load failure toast, an
                        // empty result shows a no-data toast, and any entries open the dialog.
                        if (null != response && null != response.result) {

                            if (response.result.size() > 0) {

                                // A new dialog is built on each successful tap and replaces
                                // customDialog, so commitAssign dismisses the latest one.
                                customDialog = new CustomDialog(EmptyCarActivity.this, R.style.DialogStyle);
                                customDialog.setResLayoutId(R.layout.dialog_empty_car);
                                customDialog.setDialogWidth(7, 8);
                                customDialog.setDialogHeight(3, 4);
                                customDialog.setIsCanceledOnOutside(true);
                                View emptyCarView = customDialog.getCustomView();
                                RecyclerView rvEmpty = (RecyclerView) emptyCarView.findViewById(R.id.rvEmpty);
                                Button btnAssign = (Button) emptyCarView.findViewById(R.id.btAssign);
                                rvEmpty.setLayoutManager(new LinearLayoutManager(EmptyCarActivity.this));
                                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(EmptyCarActivity.this, DividerItemDecoration.VERTICAL);
                                Drawable drawable = getResources().getDrawable(R.drawable.divideritem_decoration_car_v);
                                dividerItemDecoration.setDrawable(drawable);
                                rvEmpty.addItemDecoration(dividerItemDecoration);

                                // carList is rebuilt from the response each time, so selections
                                // made in an earlier dialog do not carry over; the same list is
                                // shared with dialogAdapter and read by commitAssign.
                                carList = new ArrayList<>();
                                carList.addAll(response.result);
                                dialogAdapter = new EmptyDialogAdapter(EmptyCarActivity.this, carList, EmptyCarActivity.this);
                                rvEmpty.setAdapter(dialogAdapter);

                                customDialog.show();

                                // Assign opens a confirmation dialog on the shared
                                // DialogMaterialUtil instance; only the one-argument
                                // onPositiveClick callback calls commitAssign, while the
                                // no-argument one does nothing.
                                btnAssign.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //确认指派
                                        DialogMaterialUtil.getInstance().createContactMySureDialog(EmptyCarActivity.this, false, R.style.DialogStyle, "您是否与承运人沟通好线路、运费\n\n等相关信息！确认空车指派后将自动\n\n成交，生成运单信息，请确认！", getResources().getString(R.string.CancelTv), getResources().getString(R.string.SureTv));
                                        //点击取消或者确定之后的回调
                                        DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
                                            @Override
                                            public void onPositiveClick() {

                                            }

                                            @Override
                                            public void onPositiveClick(Object str) {
                                                commitAssign();
                                            }
                                        });
                                    }
                                });
                            } else
                                ToastUtil.showToastMessage(EmptyCarActivity.this, "暂时没有指派空车数据");

                        } else
                            ToastUtil.showToastMessage(EmptyCarActivity.this, "指派空车数据获取失败");
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtil.showToastMessage(EmptyCarActivity.this, errMsg);
                    }

                });
    }

    //确认指派空车
    private void commitAssign() {

        // Guards against assigning before any cargo has been loaded; carList stays null until the
        // first dialog is filled.
        if (this.carList == null || this.carList.size() == 0) {
            ToastUtil.showToastMessage(this, "请选择要指派空车货源信息");
            return;
        }

        boolean isSelect = false;
        String cargoSourceNo = "";
        // Scans every entry and keeps the cargoSourceNo of the last selected one;
        // onItemDialogClick leaves exactly one entry selected, so normally only one matches.
        for (int i = 0; i < this.carList.size(); i++) {
            if (carList.get(i).isSelect()) {
                isSelect = true;
                cargoSourceNo = carList.get(i).getCargoSourceNo();
            }
        }
        if (!isSelect) {
            ToastUtil.showToastMessage(this, "请选择要指派空车货源信息");
            return;
        }
        AssignEmptyCarRequestVO vo = new AssignEmptyCarRequestVO();
        vo.setCargoSourceNo(cargoSourceNo);
        // Pairs the chosen cargo with the truck from the last row tap.
        vo.setEmptyCarId(emptyCarId);

        HttpMethod.getInstance().create(ApiService.class)
                .assignEmptyCar(vo)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<Object>(this, "请求中...") {
                    @Override
                    public void onSuccess(BaseInfo<Object> value) {
                        ToastUtil.showToastMessage(EmptyCarActivity.this, "指派空车成功");
                        // On success the dialog closes and page 1 reloads, so the list reflects
                        // the assignment.
                        customDialog.dismiss();
                        pageNum = 1;
                        getListData(true);

                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtil.showToastMessage(EmptyCarActivity.this, errMsg);
                    }

                });
    }


    /**
     * 选择发货地和收货地
     *
     * @param isChooseSendAddress true 为发货地，false 为收货地
     */
    private void chooseAddress(boolean isChooseSendAddress) {
        //没有省市数据时不弹出选择框
        boolean isNoData = Global.getInstance().getProvinceList().size() == 0;
        // Without province data from Global the picker cannot be filled, so the method shows a
        // toast and returns before any popup is built.
        if (isNoData) {
            ToastUtil.showToastMessage(EmptyCarActivity.this, getResourcesString(R.string.toastNoCityData));
            return;
        }

        try {
            iModelAddress = (IModel) Class.forName(PopWindowChooseAddressModel.class.getName()).newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // isShowBottomBtn is a static field on the popup class, so this sets it for the class as a
        // whole on every call.
        PopupWindowForChooseAddress.isShowBottomBtn = true;

        // One popup serves both origin and destination; the calls below load whichever side's
        // previous selection is needed before showing it.
        if (null == popupWindowForChooseAddress) {
            popupWindowForChooseAddress = new PopupWindowForChooseAddress<>(EmptyCarActivity.this, PopWindowChooseAddressModel.class.getName());
        }
        boolean isCleanListSelectedData = true;
        if (isChooseSendAddress) {
            // True when any of the three saved beans is null; onSureClick sets or clears all three
            // together, so they are normally all null or all set, and a null set tells the popup
            // to start without a selection.
            isCleanListSelectedData = currentSelectedProvinceBeanPlaceOfDelivery == null | currentSelectedCityBeanPlaceOfDelivery == null | currentSelectedAreaBeanPlaceOfDelivery == null;
            popupWindowForChooseAddress.setIsCleanListSelectedData(isCleanListSelectedData, currentSelectedProvinceBeanPlaceOfDelivery, currentSelectedCityBeanPlaceOfDelivery, currentSelectedAreaBeanPlaceOfDelivery);
        } else {
            isCleanListSelectedData = currentSelectedProvinceBeanReceivingPlace == null | currentSelectedCityBeanReceivingPlace == null | currentSelectedAreaBeanReceivingPlace == null;
            popupWindowForChooseAddress.setIsCleanListSelectedData(isCleanListSelectedData, currentSelectedProvinceBeanReceivingPlace, currentSelectedCityBeanReceivingPlace, currentSelectedAreaBeanReceivingPlace);
        }
        popupWindowForChooseAddress.setPopupWindowFullScreen(false);

        LinearLayout popAnima = (LinearLayout) popupWindowForChooseAddress.getPopupWindowView().findViewById(R.id.popup_anima);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setLayoutDirection(Gravity.TOP);
        popAnima.setLayoutParams(layoutParams);

        // The popup is anchored to the llState filter bar.
        popupWindowForChooseAddress.showPopupWindow(llState);

        popupWindowForChooseAddress.setPopupWindowBtnClickListener(new PopupWindowForChooseAddress.onBtnClickCallBack() {
            @Override
            public void onSureClick(String str, ProvinceBean provinceBean, CityBean cityBean, AreaBean areaBean) {

                //未选择地址时清空当前的选择
                if (null == str) {
                    // A null result means the user cleared the choice: this side's label text,
                    // beans and label strings are reset, and page 1 reloads without that filter.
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
                    pageNum = 1;
                    getListData(true);

                    return;
                }
                // Picks the text shown in the filter view: the county label by default, "不限" when
                // the province is "不限", the province label when the city is "不限", and the city
                // label when the county is "不限". The three listed province values also show the
                // province label. For example, province A, city B and county "不限" display B.
                String provinceStr = areaBean.label;
                if ("不限".equals(provinceBean.label)) {
                    provinceStr = "不限";

                } else if ("不限".equals(cityBean.label)) {
                    provinceStr = provinceBean.label;
                } else if ("不限".equals(areaBean.label)) {
                    provinceStr = cityBean.label;
                } else if (provinceBean.value.equals("810000")) {
                    provinceStr = provinceBean.label;
                } else if (provinceBean.value.equals("820000")) {
                    provinceStr = provinceBean.label;
                } else if (provinceBean.value.equals("710000")) {
                    provinceStr = provinceBean.label;
                }

                // New bean objects receive copies of each label and value, and the chained
                // assignment stores the same label in startProvince, startCity and startArea,
                // which getListData checks alongside the beans.
                if (isChooseSendAddress) {
                    tvPlaceOfDelivery.setText(provinceStr);
                    currentSelectedProvinceBeanPlaceOfDelivery = new ProvinceBean();
                    startProvince = currentSelectedProvinceBeanPlaceOfDelivery.label = provinceBean.label;
                    currentSelectedProvinceBeanPlaceOfDelivery.value = provinceBean.value;
                    currentSelectedCityBeanPlaceOfDelivery = new CityBean();
                    startCity = currentSelectedCityBeanPlaceOfDelivery.label = cityBean.label;
                    currentSelectedCityBeanPlaceOfDelivery.value = cityBean.value;
                    currentSelectedAreaBeanPlaceOfDelivery = new AreaBean();
                    startArea = currentSelectedAreaBeanPlaceOfDelivery.label = areaBean.label;
                    currentSelectedAreaBeanPlaceOfDelivery.value = areaBean.value;
                } else {
                    tvReceivingPlace.setText(provinceStr);
                    currentSelectedProvinceBeanReceivingPlace = new ProvinceBean();
                    endProvince = currentSelectedProvinceBeanReceivingPlace.label = provinceBean.label;
                    currentSelectedProvinceBeanReceivingPlace.value = provinceBean.value;
                    currentSelectedCityBeanReceivingPlace = new CityBean();
                    endCity = currentSelectedCityBeanReceivingPlace.label = cityBean.label;
                    currentSelectedCityBeanReceivingPlace.value = cityBean.value;
                    currentSelectedAreaBeanReceivingPlace = new AreaBean();
                    endArea = currentSelectedAreaBeanReceivingPlace.label = areaBean.label;
                    currentSelectedAreaBeanReceivingPlace.value = areaBean.value;
                }


                // Any confirmed address change reloads from page 1 with the new filter.
                pageNum = 1;
                getListData(true);
            }
        });
    }

    /**
     * Cargo entries shown in the assignment dialog; null until the first dialog, then replaced by
     * each successful onItemClick.
     */
    private List<EmptyInforResponseVO> carList;
    private EmptyDialogAdapter dialogAdapter;

    @Override
    public void onItemDialogClick(int position) {

        // Selects only the tapped entry and clears every other one; with three entries, tapping
        // position 1 leaves false, true, false, and tapping an already selected entry keeps it
        // selected.
        for (int i = 0; i < carList.size(); i++) {
            if (position == i) {
                carList.get(i).setSelect(true);
            } else {
                carList.get(i).setSelect(false);
            }
        }
        dialogAdapter.notifyDataSetChanged();
    }
}
