/*
 * Shows one goods source in detail and acts on it: the list entry passed in the launch intent
 * gives the cargo number, and findSourceHallDetail loads the full record. On success, loadUIData
 * fills the views and the quote list, startTime runs the auto-deal countdown, and getCarrierDetail
 * loads carrier quotes into rvAssign. Users of type "4" may take the source off the shelf. For
 * other users, when the pickup way is "1" and the deal status is not 1, an assign entry opens a
 * paged, searchable carrier picker dialog that posts the chosen carrier. Shared state ties these
 * together: the sort codes feed each detail request, itemList feeds the list adapter, and num,
 * loadMore and assignList drive the picker's paging.
 */
package com.brabezo.consignor.ui.source;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.AssignCarrierDetailAdapter;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.SelectCarrierAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.request.AssignCarrierRequestVO;
import com.brabezo.consignor.bean.request.CarrierListRequestVO;
import com.brabezo.consignor.bean.response.CarrierListResponseVO;
import com.brabezo.consignor.bean.response.CarrierQuoteListResponseVO;
import com.brabezo.consignor.bean.response.GoodsSourceListResponseVO;
import com.brabezo.consignor.bean.response.GoodsSourceResponseVO;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.model.IModel;
import com.brabezo.consignor.model.SourceGoodsDetailModel;
import com.brabezo.consignor.utils.DateUtils;
import com.brabezo.consignor.utils.DialogMaterialUtil;
import com.brabezo.consignor.utils.RecyclerViewUtil;
import com.brabezo.consignor.utils.StorageUtil;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.SystemUtil;
import com.brabezo.consignor.utils.ToastUtil;
import com.brabezo.consignor.view.CustomDialog;
import com.brabezo.consignor.view.MaxRecyclerView;
import com.brabezo.consignor.view.PopWindowForSourceGoodsDetailSort;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description: 货源详情
 */
public class SourceGoodsDetailActivity<T> extends BaseActivity
    implements CommonAdapter.OnItemClickListener {

    /**
     * Tapping this asks for read/write permission and opens the share screen; initData always
     * makes it visible.
     */
    TextView tvCode;
    String hallId;
    String endTime;
    String startTime;

    TextView tvShowSourceStatus;
    TextView tvShowSourceCode;
    TextView tvCrm;
    TextView tvShowPlaceOfDelivery;
    TextView tvShowReceivingPlace;
    /**
     * Countdown block; findSourceHallDetail shows it only when the remaining auto-deal time is a
     * positive number.
     */
    View block_time;

    View block_other;
    TextView tvShowLoadingGoods;
    TextView tvShowGoodsClassify;
    TextView tvShowGoodsBriefIntroduction;
    TextView tvShowGoodsName;

    TextView tvPublishTime;

    TextView sendAddress;

    TextView sendName;

    //收货地址
    TextView receiveAddress;
    //收货名称
    TextView receiveName;

    //剩余时间
    TextView tvHour;//小时
    TextView tvMinute;//分钟
    TextView tvSecond;//秒

    TextView block_item3;

    TextView suggestTotal;

    TextView suggestPrice;

    View block_item4;

    /**
     * Routes clicks for the expand toggle, the two sort headers, the off-shelf button, the share
     * code and the two contact names; super.onClick runs first so the base class still handles its
     * own views.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_source_goods_detail_lyExpandedInformation:
                isExpanded = !isExpanded;
                setIsExpanded();
                break;
            case R.id.activity_source_goods_detail_lyQuotationAmount:
                // One popup is created lazily and shared by both sort headers. It is dismissed if
                // already open, then reconfigured, so each open shows the mode and current
                // direction of the header that was tapped.
                if (popWindowForSourceGoodsDetailSort == null) {
                    popWindowForSourceGoodsDetailSort =
                        new PopWindowForSourceGoodsDetailSort(SourceGoodsDetailActivity.this);
                }
                if (popWindowForSourceGoodsDetailSort.isShowing()) {
                    popWindowForSourceGoodsDetailSort.dismiss();
                }
                popWindowForSourceGoodsDetailSort.showType(1);
                popWindowForSourceGoodsDetailSort.setCurrentSelcetedSortStatus(isSortASCForAmount);
                popWindowForSourceGoodsDetailSort.showPopupWindow(lyQuotationAmount);
                // The callback is replaced on each open, so only the header opened last decides
                // which sort key changes.
                popWindowForSourceGoodsDetailSort.setOnSortClickCallBack(
                    new PopWindowForSourceGoodsDetailSort.OnSortClickCallBack() {
                        @Override
                        public void onClickCallBack(String selected) {
                            // For amount, "1" from the popup means ascending and sends amountSort
                            // "1"; any other value sends "2". Clearing timeSort means the next
                            // request carries only the amount order.
                            if (selected.equals("1")) {
                                isSortASCForAmount = true;
                                amountSort = "1";
                            } else {
                                isSortASCForAmount = false;
                                amountSort = "2";
                            }
                            timeSort = null;
                            findSourceHallDetail();
                        }
                    });
                // The arrow of the tapped header is highlighted as soon as the popup opens,
                // whether or not the user then picks a direction.
                ivQuotationAmount.setImageResource(R.mipmap.drop_down_arrow_selected);
                ivQuotationTime.setImageResource(R.mipmap.drop_down_arrow_gray);
                break;
            case R.id.activity_source_goods_detail_lyQuotationTime:
                if (popWindowForSourceGoodsDetailSort == null) {
                    popWindowForSourceGoodsDetailSort =
                        new PopWindowForSourceGoodsDetailSort(SourceGoodsDetailActivity.this);
                }
                if (popWindowForSourceGoodsDetailSort.isShowing()) {
                    popWindowForSourceGoodsDetailSort.dismiss();
                }
                popWindowForSourceGoodsDetailSort.showType(0);
                popWindowForSourceGoodsDetailSort.setCurrentSelcetedSortStatus(isSortASCForTime);
                popWindowForSourceGoodsDetailSort.showPopupWindow(lyQuotationTime);
                popWindowForSourceGoodsDetailSort.setOnSortClickCallBack(
                    new PopWindowForSourceGoodsDetailSort.OnSortClickCallBack() {
                        @Override
                        public void onClickCallBack(String selected) {
                            // For time, an ascending choice sends timeSort "2" and a descending
                            // one sends "1", the reverse of the amount codes; amountSort is
                            // cleared so only the time order is sent.
                            if (selected.equals("1")) {
                                isSortASCForTime = true;
                                timeSort = "2";
                            } else {
                                isSortASCForTime = false;
                                timeSort = "1";
                            }
                            amountSort = null;
                            findSourceHallDetail();
                        }
                    });
                ivQuotationTime.setImageResource(R.mipmap.drop_down_arrow_selected);
                ivQuotationAmount.setImageResource(R.mipmap.drop_down_arrow_gray);
                break;
            case R.id.activity_source_goods_detail_lySupplyDownShelf:
                // Only user type "4" may take a source off the shelf; anyone else gets a toast and
                // no dialog.
                if (!StorageUtil.getUserType(this).equals("4")) {
                    ToastUtil.showToastMessage(this, "货源企业才能下架该货源");
                    return;
                }
                DialogMaterialUtil.getInstance()
                    .createSourceOffTheShelfDialog(this, false,
                        R.style.DialogStyle,
                        getResources().getString(R.string.CancelTv),
                        getResources().getString(R.string.SureTv),
                        getResources().getString(R.string.isTheSourceOfTheGoodsOffTheShelf),
                        getResources().getString(R.string.transactionPromptContent));
                // The callback is set on the shared dialog helper right after the dialog is built;
                // the request is sent only through the no-argument positive handler.
                DialogMaterialUtil.getInstance()
                    .setOnPositiveClickCallBack(
                        new DialogMaterialUtil.onPositiveClickCallBack() {
                            @Override
                            public void onPositiveClick(Object param) {

                            }

                            @Override
                            public void onPositiveClick() {
                                //执行网络请求-下架货源操作
                                offShelfSourceHallDetail();
                            }
                        });
                break;
            case R.id.activity_source_goods_detail_tvCode:
                // The share screen gets the loaded detail as "result" with type "2"; result is
                // still null if the detail request has not yet succeeded.
                getPermissionReadAndWrite();
                Intent intent = new Intent(this, ShareGoodsActivity.class);
                intent.putExtra("result", result);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.receive_name_tv:
                // Both name rows dial through callPhone, which only acts after the detail has
                // loaded and only when the phone text is not empty.
                if (result != null) callPhone(result.getConsigneePhone());
                break;
            case R.id.send_name_tv:
                if (result != null) callPhone(result.getLoadingContactPhone());
                break;
            default:
                break;
        }
    }

    LinearLayout llQuoted;

    MaxRecyclerView recyclerView;
    LinearLayout noDataShow;

    RelativeLayout lyGoodsInfo;//货物信息
    ImageView ivExpandedInformationArrow;//箭头
    TextView tvExpandedInformationExplain;//收起展开说明

    //价格
    LinearLayout lyQuotationAmount;

    //报价实时
    LinearLayout lyQuotationTime;

    //下架按钮
    LinearLayout lySupplyDonwShelf;

    ImageView ivQuotationAmount;//箭头
    ImageView ivQuotationTime;//箭头

    TextView tvAssign;
    RecyclerView rvAssign;
    private RecyclerView rvAssignDialog;
    /**
     * Carriers shown in the picker dialog. getCarrierList appends each page here, and the search
     * paths clear it before loading page 1 again.
     */
    private List<CarrierListResponseVO.ListBean> assignList = new ArrayList<>();

    private SelectCarrierAdapter dialogAdapter;
    /**
     * 设置每屏加载页面的索引
     */
    private int num;
    /**
     * Set by getCarrierList to true only when a page comes back full, which is 10 items; a shorter
     * or empty page stops further scroll loading.
     */
    private boolean loadMore = true;//是否可以继续加载更多
    private CustomDialog customDialog;
    private EditText etSearch;
    IModel iModel;

    /**
     * Full detail from the last successful detail request. It is null until then, and both
     * off-shelf and assign read its cargo number.
     */
    private GoodsSourceResponseVO result;// 货源详情

    /**
     * Backing list for the quote adapter; loadUIData clears it and refills it with one
     * BaseItemBean per quote.
     */
    ArrayList<BaseItemBean> itemList;

    /**
     * List entry passed in by the launching screen. Its cargo number keys every detail request,
     * and its pickup way and deal status decide whether assigning is offered.
     */
    GoodsSourceListResponseVO.ListBean sourceGoodsBean;

    PopWindowForSourceGoodsDetailSort popWindowForSourceGoodsDetailSort;

    /**
     * These flags only tell the popup which direction to mark as current; the codes in amountSort
     * and timeSort are what the server receives.
     */
    boolean isSortASCForAmount;//是否是升序（按金额）
    boolean isSortASCForTime;//是否是升序（按时间）
    String amountSort;
    String timeSort;

    /**
     * Toggled by the expand row; setIsExpanded maps it to the visibility of the goods info block,
     * its arrow and its caption.
     */
    boolean isExpanded;//是否是展开状态（默认，未展开）

    int pageNumber;//第几页

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        itemList = new ArrayList<>();
        isExpanded = false;
        pageNumber = 1;
        amountSort = "1";
        timeSort = "1";
        isSortASCForAmount = true;
        isSortASCForTime = true;
        Bundle bundle = getIntent().getExtras();
        sourceGoodsBean = (GoodsSourceListResponseVO.ListBean) bundle.getSerializable("sourceGoodsBean");
        // Without a source entry the title stays unset, and findSourceHallDetail returns at once
        // without a request.
        if (sourceGoodsBean != null) {
            setTitleShow(sourceGoodsBean.getFromPlace() + "→" + sourceGoodsBean.getToPlace());
            setTitleSize(2, 12);
        }
        findSourceHallDetail();
        setIsExpanded();

        // Hides the off-shelf button for non-type-"4" users before the detail arrives; loadUIData
        // applies the same rule again after each load.
        if (!StorageUtil.getUserType(this).equals("4")) {
            lySupplyDonwShelf.setVisibility(View.GONE);
        }
        tvCode.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        try {
            // The model is built by reflection from its class name. It receives the same itemList
            // that loadUIData refills, so notifying its adapter shows the new quotes without
            // handing over a new list.
            iModel = (IModel) Class.forName(SourceGoodsDetailModel.class.getName()).newInstance();
            iModel.setList(itemList);
            iModel.init(this);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        RecyclerViewUtil.initLinearLayoutVERTICAL(this, recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(iModel.getAdapter());
        iModel.getAdapter().setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(ViewHolder holder, Object item, int position) {
    }

    /**
     * Applies isExpanded to the view: expanded shows the goods info with an up arrow and the
     * collapse caption, and collapsed hides it with a down arrow and the expand caption.
     */
    private void setIsExpanded() {
        if (isExpanded) {
            lyGoodsInfo.setVisibility(View.VISIBLE);
            ivExpandedInformationArrow.setImageResource(R.mipmap.upward_arrow);
            tvExpandedInformationExplain.setText(
                getResourcesString(R.string.unExpandedInformation));
        } else {
            lyGoodsInfo.setVisibility(View.GONE);
            ivExpandedInformationArrow.setImageResource(R.mipmap.downward_arrow);
            tvExpandedInformationExplain.setText(getResourcesString(R.string.expandedInformation));
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_source_goods_detail;
    }

    @Override
    protected void onDestroy() {
        // The timer runs on its own thread and keeps posting text updates, so it is cancelled
        // before the views go away.
        if (timer != null) timer.cancel();//倒计时关闭

        super.onDestroy();
    }

    /**
     * 下架货源
     */
    private void offShelfSourceHallDetail() {
        // Sends the cargo number of the loaded detail. It is reached only from the off-shelf
        // dialog, which only type "4" users can open.
        HttpMethod.getInstance()
            .create(ApiService.class)
            .offGoodsSource(result.getCargoSourceNo())
            .compose(RxSchedulers.compose(this))
            .subscribe(new BaseObserver<Object>(SourceGoodsDetailActivity.this, "提交中...") {
                @Override
                public void onSuccess(BaseInfo<Object> o) {
                    ToastUtil.showToastMessage(SourceGoodsDetailActivity.this,
                        !StringUtils.isEmpty(o.remark) ? o.remark : "下架成功");
                    // Tells the caller the source was taken off the shelf.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.showToastMessage(SourceGoodsDetailActivity.this, msg);
                }
            });
    }

    /**
     * 获取货源详情信息
     */
    private void findSourceHallDetail() {
        if (sourceGoodsBean == null) return;
        HttpMethod.getInstance()
            .create(ApiService.class)
            .getDetailGoodsSource(sourceGoodsBean.getCargoSourceNo(), amountSort, timeSort)
            .compose(RxSchedulers.compose(this))
            .subscribe(new BaseObserver<GoodsSourceResponseVO>(SourceGoodsDetailActivity.this,
                getResourcesString(R.string.dataLoading)) {
                @Override
                public void onSuccess(BaseInfo<GoodsSourceResponseVO> o) {
                    result = o.result;
                    if (result != null) {
                        loadUIData();
                        // The remaining time arrives as a string of milliseconds. Integer division
                        // turns it into whole seconds, so "90500" starts a countdown from 90.
                        // Empty, zero, negative or missing values hide the countdown block.
                        if (!TextUtils.isEmpty(result.getAutoDealResidueMillisecond())) {
                            if (Integer.valueOf(result.getAutoDealResidueMillisecond()) > 0) {
                                block_time.setVisibility(View.VISIBLE);
                                startTime(Integer.valueOf(result.getAutoDealResidueMillisecond())
                                    / 1000);
                            } else {
                                block_time.setVisibility(View.GONE);
                            }
                        } else {
                            block_time.setVisibility(View.GONE);
                        }
                    } else {
                        block_time.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.showToastMessage(SourceGoodsDetailActivity.this, msg);
                }
            });
        // Runs as soon as the request is sent, not when it returns. The quote panel stays hidden
        // until getCarrierDetail finds at least one quote.
        rvAssign.setVisibility(View.GONE);
    }
    /**
     * A new adapter over a new empty list is attached each time, so repeated calls do not stack
     * old rows. Page size 9999 asks for all quotes of this cargo number in one page.
     */
    private void getCarrierDetail() {
        rvAssign.setLayoutManager(new LinearLayoutManager(this));
        List<CarrierQuoteListResponseVO.ListBean> list = new ArrayList<>();
        list.clear();
        AssignCarrierDetailAdapter adapter = new AssignCarrierDetailAdapter(this, list);
        rvAssign.setAdapter(adapter);

        CarrierListRequestVO vo = new CarrierListRequestVO();
        vo.setPageNum(1);
        vo.setPageSize(9999);
        vo.setCargoSourceNo(sourceGoodsBean.getCargoSourceNo());
        HttpMethod.getInstance()
            .create(ApiService.class)
            .getQuoteList(vo)
            .compose(RxSchedulers.compose(this))
            .subscribe(new BaseObserver<CarrierQuoteListResponseVO>(this, "") {
                @Override
                public void onSuccess(BaseInfo<CarrierQuoteListResponseVO> o) {
                    // The observer fills the same list the adapter holds and shows the panel only
                    // when at least one quote came back; an empty result leaves the panel hidden.
                    if (o.result.getList() != null && o.result.getList().size() > 0) {
                        rvAssign.setVisibility(View.VISIBLE);
                        List<CarrierQuoteListResponseVO.ListBean> data = o.result.getList();
                        list.clear();
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(String msg) {

                }
            });
    }

    Timer timer = null;
    int perSecond;

    /**
     * 倒计时
     *
     * @param sec 秒
     */
    private void startTime(final int sec) {
        this.perSecond = sec;
        // Each detail reload, including a re-sort, calls this again. Cancelling the old timer
        // keeps two tasks from decrementing the same perSecond.
        if (timer != null) timer.cancel();
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The test reads perSecond before the decrement, while the display uses the value
                // after it. With sec = 3 the ticks show 2, then 1, then 0, and the timer is
                // cancelled once the old value is already below zero.
                if (perSecond-- < 0) {
                    timer.cancel();
                } else {
                    //时间格式处理
                    final String time = DateUtils.secToTime(perSecond);
                    // Timer tasks run off the main thread, so the text views are set through
                    // runOnUiThread. The formatted time must have three colon-separated parts for
                    // arr[0] to arr[2].
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String[] arr = time.split(":");
                            tvHour.setText(arr[0]);
                            tvMinute.setText(arr[1]);
                            tvSecond.setText(arr[2]);
                        }
                    });
                }
            }
        };
        // The first tick runs at once, then every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    private void initRatingBarAnimation() {

    }

    private void setRatingBarData() {

    }

    /**
     * Turns the loaded detail into screen content. It rebuilds the quote list, decides between the
     * quote list and the assign entry, fills the address, goods and price rows, rebinds the assign
     * click to the current cargo number, and finally reloads carrier quotes.
     */
    private void loadUIData() {
        if (result == null) return;
        itemList.clear();
        if (result.getQuoteList() != null) {
            for (GoodsSourceResponseVO.QuoteListBean quoteListBean : result.getQuoteList()) {
                itemList.add(new BaseItemBean(quoteListBean));
            }
        }

        // An empty quote list shows the empty view in place of the list; a non-empty one notifies
        // the shared adapter.
        if (itemList.size() > 0) {
            noDataShow.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            iModel.getAdapter().notifyDataSetChanged();
        } else {
            noDataShow.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Assigning is offered only when the list entry's pickup way is "1", the user is not type
        // "4" and the entry's deal status is not 1. In that case the quote list, its empty view
        // and the quoted header are all hidden.
        if (sourceGoodsBean.getPickUpWay() != null && sourceGoodsBean.getPickUpWay().equals("1")
            && !StorageUtil.getUserType(this).equals("4")
            && sourceGoodsBean.getDealStatus() != 1) {
            tvAssign.setVisibility(View.VISIBLE);
            noDataShow.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            llQuoted.setVisibility(View.GONE);
        } else {
            tvAssign.setVisibility(View.GONE);

        }

        tvPublishTime.setVisibility(View.GONE);
        tvShowSourceStatus.setText(result.getDealStatusName());//状态
        tvShowSourceCode.setText(
            "货源编号：" + StringUtils.nullToString(result.getCargoSourceNo()));//单号
        tvCrm.setText("外部订单号：" + StringUtils.nullToString(result.getCrmNo()));//外部订单号
        tvShowPlaceOfDelivery.setText(StringUtils.nullToString(result.getFromPlace()));
        tvShowReceivingPlace.setText(StringUtils.nullToString(result.getToPlace()));
        tvShowLoadingGoods.setText(DateUtils.getSimpleTime(result.getPickUpTime()));
        tvShowGoodsClassify.setText(StringUtils.nullToString(result.getCargoClassify()));//货物类别

        // A weight of "12" becomes "12吨"; an empty weight adds nothing. Vehicle length, vehicle
        // type and packing are then appended through nullToStringPlus.
        String stowageWeight =
            TextUtils.isEmpty(result.getStowageWeight()) ? "" : (result.getStowageWeight() + "吨");
        tvShowGoodsBriefIntroduction.setText(
            stowageWeight + StringUtils.nullToStringPlus(result.getVehicleLength())
                + StringUtils.nullToStringPlus(result.getVehicleType())
                + StringUtils.nullToStringPlus(result.getPackingType()));

        // 发货人信息模块
        sendName.setText(StringUtils.nullToString(result.getLoadingContact())
            + StringUtils.nullToStringPlus(result.getLoadingContactPhone()));
        // Spaces are removed from the place text before the street address is appended, so the
        // place and address run together as one string.
        sendAddress.setText(StringUtils.nullToString(result.getLoadingPlace()).replace(" ", "")
            + StringUtils.nullToString(result.getLoadingAddress()));

        // 获取收货信息
        receiveName.setText(StringUtils.nullToString(result.getConsigneeName())
            + StringUtils.nullToStringPlus(result.getConsigneePhone()));
        receiveAddress.setText(StringUtils.nullToString(result.getConsigneePlace()).replace(" ", "")
            + StringUtils.nullToString(result.getConsigneeAddress()));
        // 其他信息模块
        block_other.setVisibility(View.VISIBLE);
        block_item3.setText(StringUtils.nullToString(result.getRemark()));//备注

        // Unit code 1 means per ton and any other value means per vehicle; a price of 300 with
        // unit 1 shows "300元/吨". A null price shows an empty string.
        String unit = result.getReferencePriceUnit() == 1 ? "元/吨" : "元/车";
        suggestPrice.setText(
            result.getReferencePrice() == null ? "" : (result.getReferencePrice() + unit));
        suggestTotal.setText(result.getReferencePriceTotal() != null ? (result.getReferencePriceTotal() + "元") : "");
        if (result.getQuoteList() != null) {
            result.getQuoteList().size();
        }
        if (!StorageUtil.getUserType(this).equals("4")) {
            lySupplyDonwShelf.setVisibility(View.GONE);
        }

        // The listener is set again on every load, so it always opens the picker for the cargo
        // number of the latest detail.
        tvAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSelectCarrier(result.getCargoSourceNo());
            }
        });

        getCarrierDetail();

    }

    /**
     * Does nothing for an empty number. Otherwise it asks for confirmation, and dialing happens in
     * the positive handler that takes a parameter.
     */
    private void callPhone(final String phone) {
        if (TextUtils.isEmpty(phone)) return;
        DialogMaterialUtil.getInstance()
            .createContactMyCustomerDialog(this, false, R.style.DialogStyle, "拨打" + phone,
                getResources().getString(R.string.CancelTv),
                getResources().getString(R.string.SureTv));
        DialogMaterialUtil.getInstance()
            .setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
                @Override
                public void onPositiveClick(Object param) {
                    param.toString();

                    SystemUtil.callPhone(SourceGoodsDetailActivity.this, phone);
                }

                @Override
                public void onPositiveClick() {
                }
            });
    }
    /**
     * Builds a fresh dialog on each call and starts from page 1 with an empty list. loadMore keeps
     * its previous value until the first page response sets it.
     */
    private void openSelectCarrier(String cargoSourceNo) {
        //初始化进入后第一页从1开始
        num = 1;
        customDialog = new CustomDialog(this, R.style.DialogStyle);
        customDialog.setResLayoutId(R.layout.dialog_select_carrier);
        // The values 7,8 and 3,4 are passed to the dialog's own sizing methods.
        customDialog.setDialogWidth(7,8);
        customDialog.setDialogHeight(3, 4);
        customDialog.setIsCanceledOnOutside(true);

        View view = customDialog.getCustomView();
        //车辆recycleview、指派、头部关闭、搜索框、搜索图标
        rvAssignDialog = view.findViewById(R.id.rvAssign);
        Button btAssign = view.findViewById(R.id.btAssign);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        final ImageView ivSearch = view.findViewById(R.id.ivSearch);
        final ImageView ivSearchBtn = view.findViewById(R.id.ivSearchBtn);
        etSearch = view.findViewById(R.id.etSearch);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        rvAssignDialog.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItem = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItem.setDrawable(getResources().getDrawable(R.drawable.divideritem_decoration_car_v));
        rvAssignDialog.addItemDecoration(dividerItem);

        assignList.clear();
        dialogAdapter = new SelectCarrierAdapter(this, assignList);
        rvAssignDialog.setAdapter(dialogAdapter);

        // The dialog is shown before the first page is requested, so the list fills in after the
        // response arrives.
        customDialog.show();
        getCarrierList();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action restarts from page 1 with a cleared list. Returning
                // false leaves the event to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    num = 1;
                    assignList.clear();
                    dialogAdapter.notifyDataSetChanged();
                    getCarrierList();
                }
                return false;
            }
        });
        rvAssignDialog.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                int lastVisibleItemPosition = -1;
                // Paging is checked only when scrolling stops. The last visible position is read
                // by layout type, and it stays -1 for an unknown layout manager, so no load starts
                // then.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        //因为StaggeredGridLayoutManager的特殊性可能导致最后显示的item存在多个，所以这里取到的是一个数组
                        //得到这个数组后再取到数组中position值最大的那个就是最后显示的position值了
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                        lastVisibleItemPosition = findMax(lastPositions);
                    }

                    // A load is due when the last item is visible: with 10 items the last index is
                    // 9, so page 2 is requested while loadMore is true.
                    if (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {

                        if (loadMore) {
                            num++;
                            getCarrierList();
                        }
                        //滑动到末尾的时候数据分页加载出来，需要判断是否是末页,更新RecycleView；
                    }

                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Swaps the idle search icon for the tappable search button whenever the box holds
                // text.
                if (!StringUtils.isEmpty(editable.toString())) {
                    //有字符
                    ivSearchBtn.setVisibility(View.VISIBLE);
                    ivSearch.setVisibility(View.GONE);
                } else {
                    ivSearch.setVisibility(View.VISIBLE);
                    ivSearchBtn.setVisibility(View.GONE);
                }
            }
        });

        ivSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the search button does the same as the keyboard search action: page 1, a
                // cleared list, then a new request.
                num = 1;
                assignList.clear();
                dialogAdapter.notifyDataSetChanged();
                getCarrierList();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        btAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A request is sent for each selected carrier in the list, so several selections
                // mean several requests. isSelected only decides whether the "choose a carrier"
                // toast appears.
                boolean isSelected = false;
                for (int i = 0; i < assignList.size(); i++) {
                    if (assignList.get(i).isSelect() == true) {
                        AssignCarrierRequestVO assignCarrierRequestVO = new AssignCarrierRequestVO();
                        assignCarrierRequestVO.setCargoSourceNo(cargoSourceNo);
                        assignCarrierRequestVO.setCarrierNo(assignList.get(i).getCarrierNo());
                        HttpMethod.getInstance()
                                .create(ApiService.class)
                                .assignCarrier(assignCarrierRequestVO)
                                .subscribeOn(Schedulers.io())
                                .compose(RxSchedulers.compose(SourceGoodsDetailActivity.this))
                                .subscribe(new BaseObserver<Object>(SourceGoodsDetailActivity.this, "指派中...") {
                                    @Override
                                    public void onSuccess(BaseInfo<Object> info) {
                                        ToastUtil.showToastMessage(SourceGoodsDetailActivity.this, "操作成功");
                                        // On success the quote panel is reloaded to show the new
                                        // assignment, and the dialog is closed.
                                        getCarrierDetail();
                                        customDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        ToastUtil.showToastMessage(SourceGoodsDetailActivity.this, msg);
                                    }
                                });
                        isSelected = true;
                    }
                }

                if (!isSelected) {
                    ToastUtil.showToastMessage(SourceGoodsDetailActivity.this, "请选择承运人");
                }
            }
        });
    }

    /**
     * Requests page num with 10 per page, using the trimmed search text as keyword. etSearch must
     * already be set, which openSelectCarrier does before its first call.
     */
    private void getCarrierList() {

        CarrierListRequestVO carrierListRequestVO = new CarrierListRequestVO();
        carrierListRequestVO.setPageNum(num);
        carrierListRequestVO.setPageSize(10);
        carrierListRequestVO.setKeyword(etSearch.getText().toString().trim());
        HttpMethod.getInstance()
                .create(ApiService.class)
                .getCarrierList(carrierListRequestVO)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<CarrierListResponseVO>(this, "") {
                    @Override
                    public void onSuccess(BaseInfo<CarrierListResponseVO> info) {
                        // Results are appended, not replaced, so callers clear assignList before
                        // asking for page 1. A full page of 10 keeps loadMore true; 7 items or an
                        // empty page set it false.
                        if (info.result.getList() != null && info.result.getList().size() > 0) {

                            List<CarrierListResponseVO.ListBean> data = info.result.getList();

                            assignList.addAll(data);

                            if (info.result.getList().size() == 10) {

                                loadMore = true;
                            } else {
                                loadMore = false;
                            }
                        } else {

                            loadMore = false;
                        }
                        dialogAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToastMessage(SourceGoodsDetailActivity.this, msg);
                    }
                });
    }

    /**
     * Returns the largest entry: for the positions [5, 7, 6] it returns 7. The array needs at
     * least one element, which holds when the span count is at least 1.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }
}
