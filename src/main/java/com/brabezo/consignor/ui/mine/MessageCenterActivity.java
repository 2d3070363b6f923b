/*
 * Shows the signed-in user's messages as a paged, pull-to-refresh list that can be filtered by
 * message type and by a date range. Every list load goes through getMessageList, which builds a
 * request from the shared page counter, the type filter and the two date fields, and appends the
 * returned page to itemList. The list model renders itemList directly. The type popup, the date
 * picker, the clear action and pull-to-refresh each call reset() before reloading, so each of
 * those reloads starts again at page 1.
 */
package com.brabezo.consignor.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.LoginBean;
import com.brabezo.consignor.bean.MessageStatusBean;
import com.brabezo.consignor.bean.PageInfo;
import com.brabezo.consignor.bean.ZbnMessageBean;
import com.brabezo.consignor.global.Global;
import com.brabezo.consignor.model.IModel;
import com.brabezo.consignor.model.MessageModel;
import com.brabezo.consignor.model.MessageStatusModel;
import com.brabezo.consignor.utils.MessageNumberUtil;
import com.brabezo.consignor.utils.MessageRequestUtil;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.ToastUtil;
import com.brabezo.consignor.view.PopupWindowForMessageStatus;
import com.brabezo.consignor.view.PopupWindowForMessageTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MessageCenterActivity<T> extends BaseActivity {

    @BindView(R.id.fragment_swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.activity_message_center_recyclerView)
    SwipeMenuRecyclerView recyclerView;
    //消息类型
    @BindView(R.id.activity_message_center_lyAll)
    LinearLayout lyAll;
    @BindView(R.id.activity_message_center_tvAll)
    TextView tvAll;
    //消息时间
    @BindView(R.id.activity_message_center_lyMessageTime)
    LinearLayout lyMessageTime;
    @BindView(R.id.activity_message_center_tvMessageTime)
    TextView tvMessageTime;

    //自定义时间选择器
    TimePickerView pvCustomTime;
    /**
     * Assigned inside the picker's customLayout callback, not by view binding. getMessageList
     * reads both fields, so the picker must be built before the first request is made.
     */
    TextView tvStartTime,tvEndTime;
    /**
     * Picks which date field the picker writes into and which one the delete icon clears. It
     * starts on the start date and is switched by tapping either field.
     */
    boolean isStartTime = true;
    /**
     * Backing list for the message adapter; it is handed to iModel through setList, so clearing or
     * appending here changes what is shown once the adapter is notified.
     */
    List<BaseItemBean> itemList;
    PopupWindowForMessageStatus popupWindowForMessageStatus;
    PopupWindowForMessageTime popupWindowForMessageTime;
    IModel iModel, iModelMessageStatus;

    /**
     * Null requests every message type. Otherwise it holds the status type picked in the popup (1,
     * 2 or 3).
     */
    private Integer statusTypeMessage = null;//消息类型参数
    /**
     * One-based page number sent as pageNum. Load-more increments it, and a failed request rolls
     * it back.
     */
    private int currentPageNumber; //当前分页数页码

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
        // The right title text is the clear-messages action; its click arrives in onClick through
        // the title view's id.
        setRightVisible(getResourcesString(R.string.clearMessages));
        setRightTextColor(getResources().getColor(R.color.color_BBBBBB));
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleShow(getResourcesString(R.string.message_center));
        // The list must exist before reset() runs, because reset clears it.
        itemList = new ArrayList<>();
        reset();
        initCustomTimePicker();
    }

    /**
     * 初始化recyclerview
     */
    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        try {
            // The message model is created reflectively and given the same itemList, so its
            // adapter draws the entries that getMessageList adds.
            iModel = (IModel) Class.forName(MessageModel.class.getName()).newInstance();
            iModel.setList(itemList);
            iModel.init(MessageCenterActivity.this);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(iModel.getAdapter());
        // Uses the library's default footer for load-more. The loadMoreFinish(false, true) call
        // then marks the list as not empty with more to load, so scrolling to the end can trigger
        // loading.
        recyclerView.useDefaultLoadMore(); // 使用默认的加载更多View。
        recyclerView.loadMoreFinish(false, true); //收起动画
        // Reaching the end of the list asks for the next page. For example, with page 2 loaded,
        // this requests page 3 and the new results are appended.
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                com.brabezo.consignor.utils.T.d("onloadMore");
                currentPageNumber++;
                getMessageList();
            }
        });
        iModel.getAdapter().setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, Object item, int index) {
                // The click index points into itemList, whose entries wrap ZbnMessageBean objects
                // added by getMessageList.
                final ZbnMessageBean zbnMessageBean = (ZbnMessageBean) itemList.get(index).object;
                Bundle bundle = new Bundle();
                bundle.putSerializable("ZbnMessageBean",zbnMessageBean);
                // Request code 1 is the one onActivityResult checks. The bean is then marked as
                // read locally, and the row is redrawn when the detail screen returns RESULT_OK.
                jumpActivity(MessageCenterDetailActivity.class, bundle, 1);
                zbnMessageBean.msgStatus = 1;
            }
        });
        // Without a login result, the user is sent to login and no list is requested. The refresh
        // listener is also left unattached in that case.
        if (Global.getInstance().getLoginResult() == null) {
            gotoLogin();
            return;
        }
        getMessageList();
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_7876CF));
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
    }

    /**
     * 重置分页参数
     */
    public void reset(){
        // Clears the shown rows and rewinds to page 1. iModel is null if this runs before
        // initRecyclerView has created it, and the guard skips the redraw then.
        itemList.clear();
        if (iModel != null) iModel.getAdapter().notifyDataSetChanged();
        currentPageNumber = 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a successful return from the detail screen, RESULT_OK is passed on to this screen's
        // caller, the read state is redrawn, and the message count is refreshed.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            iModel.getAdapter().notifyDataSetChanged();
            MessageNumberUtil.getInstance().messageNumber(this);
        }
    }
    @Override
    @OnClick({R.id.activity_message_center_lyAll, R.id.activity_message_center_lyMessageTime,R.id.common_title_main_rightTv})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            //消息类型
            case R.id.activity_message_center_lyAll:
                try {
                    // A fresh message-status model is created on every tap of the type filter.
                    iModelMessageStatus = (IModel) Class.forName(MessageStatusModel.class.getName()).newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // The popup is built once and reused. Its confirm listener is registered again on
                // each opening.
                if (popupWindowForMessageStatus == null) {
                    popupWindowForMessageStatus = new PopupWindowForMessageStatus(this, MessageStatusModel.class.getName());
                }
                popupWindowForMessageStatus.showPopupWindow(lyAll);
                popupWindowForMessageStatus.setPopupWindowBtnClickListener(new PopupWindowForMessageStatus.onBtnClickCallBack() {
                    @Override
                    public void onSureClick(MessageStatusBean msg) {
                        reset();
                        // Status types 0 to 3 map to the all, system, quoted-price and waybill
                        // labels; any other value leaves the label unchanged.
                        switch (msg.statusType){
                            case 0:
                                tvAll.setText(R.string.allMessage);
                                break;
                            case 1:
                                tvAll.setText(R.string.systemMessage);
                                break;
                            case 2:
                                tvAll.setText(R.string.quotedPriceMessage);
                                break;
                            case 3:
                                tvAll.setText(R.string.waybillMessage);
                                break;
                        }
                        // Type 0 means no filter, so msgType is sent as null. Any other type is
                        // sent as is, and the list reloads from page 1 because reset() ran above.
                        if (msg.statusType==0) {
                            statusTypeMessage = null;
                            getMessageList();
                        } else {
                            statusTypeMessage = msg.statusType;
                            getMessageList();
                        }
                    }
                });
                break;
            //消息时间
            case R.id.activity_message_center_lyMessageTime:
                // The picker is created in initCustomTimePicker; the null check only skips the tap
                // if it does not exist yet.
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            //清空消息
            case R.id.common_title_main_rightTv:
                clearMessages();
                break;
            default:
                break;
        }
    }
    /**
     * 下拉刷新
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh does the same work as reset() and then reloads page 1. The spinner
            // is stopped in the request callbacks.
            currentPageNumber = 1;
            itemList.clear();
            iModel.getAdapter().notifyDataSetChanged();
            getMessageList();
        }
    };
    /**
     * 初始化自定义时间选择器
     */
    private void initCustomTimePicker() {
        // The chosen date is written into whichever field isStartTime selects. The list is
        // filtered only once both fields hold a date.
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the day is kept. getMessageList adds the start-of-day and end-of-day times
                // when it builds the request.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(new Date(date.getTime()));
                if (isStartTime) {
                    tvStartTime.setText(time);
                } else {
                    tvEndTime.setText(time);
                }
                // A single filled field does not trigger a reload. Once both are filled, the list
                // restarts at page 1 and the header shows "start至end".
                if (!StringUtils.isEmpty(tvStartTime.getText().toString()) && !StringUtils.isEmpty(tvEndTime.getText().toString())){
                    reset();
                    tvMessageTime.setText(tvStartTime.getText().toString()+"至"+tvEndTime.getText().toString());
                    getMessageList();
                }
            }
        })
                .setLayoutRes(R.layout.pop_message_titme, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        LinearLayout lyStartTime = (LinearLayout) v.findViewById(R.id.pop_message_time_lyStartTime);
                        LinearLayout lyEndTime = (LinearLayout) v.findViewById(R.id.pop_message_time_lyEndTime);
                        LinearLayout lyDelectedIcon = (LinearLayout) v.findViewById(R.id.pop_message_time_lyDelectedIcon);
                        tvStartTime = (TextView) v.findViewById(R.id.pop_message_time_tvStartTime);
                        tvEndTime = (TextView) v.findViewById(R.id.pop_message_time_tvEndTime);
                        View startTimeLineView = v.findViewById(R.id.pop_message_time_startTimeLineView);
                        View endTimeLineView = v.findViewById(R.id.pop_message_time_endTimeLineView);
                        TextView tvSureBtn = (TextView) v.findViewById(R.id.pop_message_time_tvBottomSureBtn);
                        TextView tvCancleBtn = (TextView) v.findViewById(R.id.pop_message_time_tvBottomCancleBtn);

                        // The delete icon empties only the field currently being edited and keeps
                        // that field highlighted. It does not reload the list, so the next request
                        // sends that bound as empty.
                        lyDelectedIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isStartTime){
                                    tvStartTime.setText("");
                                    startTimeLineView.setBackgroundColor(getResources().getColor(R.color.color_06C06F));
                                    endTimeLineView.setBackgroundColor(getResources().getColor(R.color.color_E6E6E6));
                                    tvStartTime.setTextColor(getResources().getColor(R.color.color_06C06F));
                                    tvStartTime.setHintTextColor(getResources().getColor(R.color.color_06C06F));
                                    tvEndTime.setTextColor(getResources().getColor(R.color.color_333333));
                                    tvEndTime.setHintTextColor(getResources().getColor(R.color.color_333333));
                                } else {
                                    tvEndTime.setText("");
                                    endTimeLineView.setBackgroundColor(getResources().getColor(R.color.color_06C06F));
                                    startTimeLineView.setBackgroundColor(getResources().getColor(R.color.color_E6E6E6));
                                    tvStartTime.setTextColor(getResources().getColor(R.color.color_333333));
                                    tvStartTime.setHintTextColor(getResources().getColor(R.color.color_333333));
                                    tvEndTime.setTextColor(getResources().getColor(R.color.color_06C06F));
                                    tvEndTime.setHintTextColor(getResources().getColor(R.color.color_06C06F));
                                }
                            }
                        });

                        // Switches editing to the start field, highlights its underline and text
                        // in green, and greys the end field.
                        lyStartTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isStartTime = true;
                                startTimeLineView.setBackgroundColor(getResources().getColor(R.color.color_06C06F));
                                endTimeLineView.setBackgroundColor(getResources().getColor(R.color.color_E6E6E6));
                                tvStartTime.setTextColor(getResources().getColor(R.color.color_06C06F));
                                tvStartTime.setHintTextColor(getResources().getColor(R.color.color_06C06F));
                                tvEndTime.setTextColor(getResources().getColor(R.color.color_333333));
                                tvEndTime.setHintTextColor(getResources().getColor(R.color.color_333333));
                            }
                        });
                        // Mirror of the start-field handler: editing moves to the end field.
                        lyEndTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isStartTime = false;
                                endTimeLineView.setBackgroundColor(getResources().getColor(R.color.color_06C06F));
                                startTimeLineView.setBackgroundColor(getResources().getColor(R.color.color_E6E6E6));
                                tvStartTime.setTextColor(getResources().getColor(R.color.color_333333));
                                tvStartTime.setHintTextColor(getResources().getColor(R.color.color_333333));
                                tvEndTime.setTextColor(getResources().getColor(R.color.color_06C06F));
                                tvEndTime.setHintTextColor(getResources().getColor(R.color.color_06C06F));
                            }
                        });

                        // Confirms the picker for the field being edited. If that field is empty
                        // but the other holds a date, returnData(true) is called and the picker is
                        // dismissed. If both are empty, returnData(false) is called, a toast is
                        // shown and the picker stays open. If that field is filled but the other
                        // is empty, the picker stays open with a toast. If both are filled, it
                        // confirms and dismisses.
                        tvSureBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isStartTime){
                                    if (StringUtils.isEmpty(tvStartTime.getText().toString())){
                                        if (StringUtils.isEmpty(tvEndTime.getText().toString())){
                                            pvCustomTime.returnData(false);
                                            ToastUtil.showToastMessage(MessageCenterActivity.this, "请选择结束时间");
                                        }else {
                                            pvCustomTime.returnData(true);
                                            pvCustomTime.dismiss();
                                        }
                                        return;
                                    }
                                    if (StringUtils.isEmpty(tvEndTime.getText().toString())){
                                        ToastUtil.showToastMessage(MessageCenterActivity.this, "请选择结束时间");
                                        return;
                                    }
                                    pvCustomTime.returnData(true);
                                    pvCustomTime.dismiss();
                                }else {
                                    if (StringUtils.isEmpty(tvEndTime.getText().toString())){
                                        if (StringUtils.isEmpty(tvStartTime.getText().toString())){
                                            pvCustomTime.returnData(false);
                                            ToastUtil.showToastMessage(MessageCenterActivity.this, "请选择开始时间");
                                        }else {
                                            pvCustomTime.returnData(true);
                                            pvCustomTime.dismiss();
                                        }
                                        return;
                                    }
                                    if (StringUtils.isEmpty(tvStartTime.getText().toString())){
                                        ToastUtil.showToastMessage(MessageCenterActivity.this, "请选择开始时间");
                                        return;
                                    }
                                    pvCustomTime.returnData(true);
                                    pvCustomTime.dismiss();
                                }
                            }
                        });

                        // Cancel only closes the picker; the date fields and the list stay as they
                        // were.
                        tvCancleBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setSubmitColor(getResources().getColor(R.color.color_06C06F))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setTitleBgColor(getResources().getColor(R.color.color_F8F8F8))
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        // 默认显示当前日期
        Calendar calendar = Calendar.getInstance();
        // The wheels open on today's date.
        pvCustomTime.setDate(calendar);
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * 清空消息
     * */
    private void clearMessages(){
        // The loading text is passed along with the clear request. On success, the list is emptied
        // and page 1 is requested again.
        String msg = getResourcesString(R.string.dataLoading);
        MessageRequestUtil.getInstance().clearMessages(this,msg);
        // The listener is set on the shared MessageRequestUtil instance right after the request
        // starts. getMessageList registers its own listener the same way.
        MessageRequestUtil.getInstance().setMessageRequestCallBackListener(new MessageRequestUtil.MessageRequestCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> result) {
                reset();
                getMessageList();
            }
            @Override
            public void onFailure(int errorNo, String errorMessage) {
                ToastUtil.showToastMessage(MessageCenterActivity.this, errorMessage);
            }
        });
    }

    /**
     * 获取消息列表
     */
    private void getMessageList() {
        // The date fields hold yyyy-MM-dd text or are empty. Filled ones get " 00:00:00" or "
        // 23:59:59" appended so the range covers whole days, and empty ones are sent as empty
        // strings.
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        startTime = !TextUtils.isEmpty(startTime) ? startTime + " 00:00:00" : startTime;
        endTime = !TextUtils.isEmpty(endTime) ? endTime + " 23:59:59" : endTime;

        // The date strings are built before this check, but nothing is requested without a
        // signed-in user.
        LoginBean loginInfo = Global.getInstance().getLoginResult();
        if (loginInfo == null) {
            return;
        }
        ZbnMessageBean msg = new ZbnMessageBean();
        msg.pageNum = currentPageNumber;
        // The page size of 10 is also the threshold used below to decide whether another page
        // exists.
        msg.pageSize = 10;
        msg.startTime = startTime;
        msg.endTime = endTime;
        msg.msgType = statusTypeMessage;
        // Messages are requested for the signed-in user's id.
        msg.msgTo = loginInfo.id;

        //请求数据
        MessageRequestUtil.getInstance().getMessage(this,msg,"");
        MessageRequestUtil.getInstance().setMessageRequestCallBackListener(new MessageRequestUtil.MessageRequestCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> result) {
                if (result != null && result.data !=null && result.data instanceof PageInfo){
                    ArrayList list = ((PageInfo) result.data).getList();
                    // Page 1 replaces the rows, so a refresh that raced with older results still
                    // starts clean; later pages append.
                    if (currentPageNumber == 1) itemList.clear();
                    recyclerView.loadMoreFinish(true, false);

                    if (list != null) {
                        // A short page ends paging. For example, 7 items on page 3 mark no more
                        // data, while exactly 10 keep load-more active. A null list leaves paging
                        // ended by the call above.
                        if (list.size() < 10) recyclerView.loadMoreFinish(true, false);
                        else recyclerView.loadMoreFinish(false, true);
                        // The page data is cast to ZbnMessageBean items, and each one is wrapped
                        // in a BaseItemBean for the adapter.
                        for (ZbnMessageBean messageBean : (ArrayList<ZbnMessageBean>) list) {
                            itemList.add(new BaseItemBean(messageBean));
                        }
                    }
                    iModel.getAdapter().notifyDataSetChanged();
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(int errorNo, String errorMessage) {
                ToastUtil.showToastMessage(MessageCenterActivity.this,errorMessage);
                // A failed later page rolls the counter back, so the next scroll retries the same
                // page. For example, if page 3 fails, the counter returns to 2 and the next
                // load-more asks for 3 again. A failure on page 1 keeps the counter at 1.
                if (currentPageNumber > 1) {
                    currentPageNumber--;
                    recyclerView.loadMoreFinish(false, true);
                }
                // The refresh spinner is stopped on both success and failure.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
