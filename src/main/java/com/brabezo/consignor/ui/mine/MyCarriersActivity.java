/*
 * Shows a paged list of the shipper's carriers with pull-to-refresh, load-more and a search box,
 * and in select mode lets the user tick one carrier and hand it back to the caller. initData loads
 * page 1 and then builds the list model, whose adapter renders the shared itemList. Refresh,
 * search, load-more and the add-carrier result each reset or advance currentPageNumber before
 * calling getList or, in select mode, getAllList. Both post a request through the HttpManger
 * singleton. In the callback they fill itemList, set the load-more footer and stop the refresh
 * spinner.
 */
package com.brabezo.consignor.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.PageInfo;
import com.brabezo.consignor.bean.request.HallListRequestBean;
import com.brabezo.consignor.bean.response.MyCarrierBean;
import com.brabezo.consignor.http.HttpManger;
import com.brabezo.consignor.model.IModel;
import com.brabezo.consignor.model.MyCarrierModel;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Item clicks come from the model's adapter and only change anything in select mode.
 */
public class MyCarriersActivity<T> extends BaseActivity implements CommonAdapter.OnItemClickListener {
    SwipeRefreshLayout swipeRefreshLayout;
    SwipeMenuRecyclerView recyclerView;
    TextView addDriver;
    EditText edtSearch;
    ImageView ivSearch;
    ImageView ivSearchBtn;
    /**
     * Backing list shared with the model's adapter; it is cleared and refilled in place, so every
     * change is followed by notifyDataSetChanged rather than handing the adapter a new list.
     */
    List<BaseItemBean> itemList;
    /**
     * 1-based page sent as pageNum; refresh, search and reset set it to 1, load-more increments
     * it, and a failed request moves it back by one while it is above 1.
     */
    int currentPageNumber;
    IModel iModel;
    /**
     * Read from the launching intent's boolean extra "needSelect" in initSwipeMenuRecyclerView;
     * when true, the title, the right-hand button and item clicks switch to picking one carrier.
     */
    boolean needSelect = false; //是否需要选择该选项

    /**
     * Pull-to-refresh restarts at page 1 and empties the list before fetching, so old rows vanish
     * at once; in select mode with an empty search box getAllList sends nothing and the list stays
     * empty.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            currentPageNumber = 1;
            itemList.clear();
            iModel.getAdapter().notifyDataSetChanged();
            if (needSelect) {
                getAllList();
            } else {
                getList();
            }
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my_carriers;
    }

    @Override
    protected void initView() {
        super.initView();

        setLeftBack();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData(Bundle mSavedInstanceState) {
        super.initData(mSavedInstanceState);
        currentPageNumber = 1;
        setTitleShow(getResourcesString(R.string.my_person));
        setRightVisible(getResourcesString(R.string.addCarrier));
        setRightTextColor(getResources().getColor(R.color.color_06C06F));


        // The list must exist before getList, whose callback adds to it, and before the model is
        // handed it in initSwipeMenuRecyclerView.
        itemList = new ArrayList<>();
        getList();
        initSwipeMenuRecyclerView();
    }

    protected void initSwipeMenuRecyclerView() {

        needSelect = getIntent().getBooleanExtra("needSelect", false);
        if (needSelect) {
            // In select mode the right-hand title button, bound as addDriver, confirms the pick
            // instead of opening the add screen.
            setTitleShow(getResourcesString(R.string.modify_person));
            addDriver.setText("确定修改");
        }
        try {
            // The model is created by class name and given itemList before init, so its adapter
            // renders the same list this activity fills.
            iModel = (IModel) Class.forName(MyCarrierModel.class.getName()).newInstance();
            iModel.setList(itemList);
            ((MyCarrierModel) iModel).init(this, needSelect);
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
        iModel.getAdapter().setOnItemClickListener(this);

        // Turns on the library's default load-more footer; the next call leaves loading enabled
        // until a short page ends it.
        recyclerView.useDefaultLoadMore(); // 使用默认的加载更多的View。
        recyclerView.loadMoreFinish(false, true);

        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                com.brabezo.consignor.utils.T.d("onloadMore");
                // Advances the page before fetching; getAllList is used only when select mode has
                // search text, otherwise getList sends the search word itself.
                currentPageNumber++;
                if (needSelect && !TextUtils.isEmpty(StringUtils.nullToString(edtSearch.getText().toString()).trim())) {
                    getAllList();
                } else {
                    getList();
                }
            }
        });

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_7876CF));
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            // Search restarts at page 1; old rows are dropped when page 1 arrives, because the
            // success callback clears itemList for page 1.
            case R.id.fragment_waybill_ivSearchBtn:
                currentPageNumber = 1;
                if (needSelect == true) {
                    getAllList();
                } else {
                    getList();
                }
                break;
            // In select mode this returns the checked carrier, otherwise it opens
            // AddCarriersActivity with request code 1, which onActivityResult handles.
            case R.id.common_title_main_rightTv:
                //改变承运人
                if (needSelect) {
                    changeDriver();
                } else {
                    jumpActivity(AddCarriersActivity.class, 1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the add-carrier screen; on RESULT_OK the search is cleared and page 1
        // reloaded so the new carrier appears.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                reset();
                getList();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //重置
    public void reset() {
        // Clearing the search text means the following getList fetches the unfiltered list from
        // page 1.
        edtSearch.setText("");
        itemList.clear();
        currentPageNumber = 1;
    }

    //查询所有含有搜索字段的承运人
    public void getAllList() {
        String s = StringUtils.nullToString(edtSearch.getText().toString()).trim();
        // Without search text no request is sent; only the refresh spinner is stopped.
        if (TextUtils.isEmpty(s)) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        HttpManger instance = HttpManger.getInstance();
        instance.setContext(this);

        HallListRequestBean requestBean = new HallListRequestBean();
        requestBean.pageNum = currentPageNumber;
        // Page size 10 is also the threshold in onSuccess, where a shorter page means the end was
        // reached.
        requestBean.pageSize = 10;
        requestBean.searchWord = s;
        instance.getCarriersList(requestBean, "");
        instance.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> baseInfo) {
                if (baseInfo != null && baseInfo.data != null && baseInfo.data instanceof PageInfo) {
                    ArrayList<MyCarrierBean> list = ((PageInfo) baseInfo.data).getList();


                    // Page 1 replaces the list, later pages append to it.
                    if (currentPageNumber == 1)
                        itemList.clear();

                    // Marks loading finished with nothing more first, so a missing or empty page
                    // ends load-more; a non-empty page overrides this just below.
                    recyclerView.loadMoreFinish(true, false);

                    if (list != null && list.size() > 0) {
                        // Example: a page of 7 rows ends load-more, while a page of exactly 10
                        // keeps it on; the next request then returns an empty page, which ends it
                        // through the earlier call.
                        if (list.size() < 10) {
                            recyclerView.loadMoreFinish(true, false);
                        } else {
                            recyclerView.loadMoreFinish(false, true);
                        }
                        for (MyCarrierBean orderBean : list)
                            itemList.add(new BaseItemBean(orderBean));

                    }

                    iModel.getAdapter().notifyDataSetChanged();
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToastMessage(MyCarriersActivity.this, error);
                // Rolls back the page that failed so the next load-more asks for it again; page 3
                // failing leaves currentPageNumber at 2, and load-more stays enabled for the
                // retry.
                if (currentPageNumber > 1)
                    currentPageNumber--;
                recyclerView.loadMoreFinish(false, true);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    //查询承运人信息
    public void getList() {
        HttpManger instance = HttpManger.getInstance();
        instance.setContext(this);

        HallListRequestBean requestBean = new HallListRequestBean();
        requestBean.pageNum = currentPageNumber;
        requestBean.pageSize = 10;
        // Unlike getAllList, this always sends a request, passing the trimmed search text,
        // possibly empty, as searchWord.
        requestBean.searchWord = StringUtils.nullToString(edtSearch.getText().toString()).trim();
        // getMyCarriersList is used here and getCarriersList in getAllList; paging and result
        // handling are the same in both.
        instance.getMyCarriersList(requestBean, "");
        instance.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> baseInfo) {
                if (baseInfo != null && baseInfo.data != null && baseInfo.data instanceof PageInfo) {
                    ArrayList<MyCarrierBean> list = ((PageInfo) baseInfo.data).getList();


                    if (currentPageNumber == 1)
                        itemList.clear();

                    recyclerView.loadMoreFinish(true, false);

                    if (list != null && list.size() > 0) {
                        if (list.size() < 10) {
                            recyclerView.loadMoreFinish(true, false);
                        } else {
                            recyclerView.loadMoreFinish(false, true);
                        }
                        for (MyCarrierBean orderBean : list)
                            itemList.add(new BaseItemBean(orderBean));

                    }

                    iModel.getAdapter().notifyDataSetChanged();
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToastMessage(MyCarriersActivity.this, error);
                if (currentPageNumber > 1)
                    currentPageNumber--;
                recyclerView.loadMoreFinish(false, true);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * @param holder   ViewHolder
     * @param data     数据
     * @param position 点击的position
     */
    @Override
    public void onItemClick(ViewHolder holder, Object data, int position) {
        // Single-choice toggle: the tapped carrier flips isChecked and the previously tapped one,
        // if different, is cleared. Example: oldChecked 2, tap 5 gives 5 checked, 2 cleared,
        // oldChecked 5; tapping 5 again unchecks it and oldChecked stays 5.
        if (needSelect) {
            // Ignores positions past the end, such as a click arriving after the list was cleared.
            if (itemList == null || position > itemList.size() - 1) {
                return;
            }
            MyCarrierBean cb1 = (MyCarrierBean) itemList.get(position).object;
            cb1.isChecked = !cb1.isChecked;  //切换选中状态
            // -1 means nothing tapped yet; an index past the end, left over after the list shrank,
            // is treated the same so get never goes out of range.
            if (oldChecked == -1 || oldChecked >= itemList.size()) {
                oldChecked = position;
            } else {
                if (oldChecked != position) {
                    MyCarrierBean cb2 = (MyCarrierBean) itemList.get(oldChecked).object;
                    cb2.isChecked = false;
                    oldChecked = position;
                }
            }
            iModel.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Index in itemList of the last tapped carrier, or -1 before any tap.
     */
    private int oldChecked = -1;

    private void changeDriver() {
        // Returns the first carrier with isChecked set to the caller under extras carrierId,
        // carrierName and cellPhone with RESULT_OK, then finishes; with none checked it only shows
        // a prompt.
        if (!needSelect || itemList == null || itemList.size() < 1) return;
        MyCarrierBean checkedBean = null;

        for (BaseItemBean baseItemBean : itemList) {
            MyCarrierBean cb2 = (MyCarrierBean) baseItemBean.object;
            if (cb2.isChecked) {
                checkedBean = cb2;
                break;
            }
        }

        if (checkedBean == null) {
            ToastUtil.showToastMessage(MyCarriersActivity.this, "请先选择承运人");
            return;
        }

        if (checkedBean.isChecked) {
            Intent intent = new Intent();
            intent.putExtra("carrierId", checkedBean.carrierId);
            intent.putExtra("carrierName", checkedBean.carrierName);
            intent.putExtra("cellPhone", checkedBean.cellPhone);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
