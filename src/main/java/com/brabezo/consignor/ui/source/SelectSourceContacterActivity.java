/*
 * Shows a paged, searchable list of sender contacts for the current shipper and hands the tapped
 * contact back to the launching activity as its result. Search, pull-to-refresh and load-more all
 * call getListData, and they share the pageNum counter. A true clear flag restarts at page 1 and
 * replaces the rows, while false appends the next page. Each request carries the shipper id from
 * StorageUtil as the consignor number. Rows whose id equals the "idSource" intent extra are
 * flagged as selected.
 */
package com.brabezo.consignor.ui.source;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.SelectSourceContactAdapter;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.request.ContacterSendListRequestVO;
import com.brabezo.consignor.bean.response.ContacterSendResponseVO;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.utils.StorageUtil;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.ToastUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectSourceContacterActivity<T> extends BaseActivity implements SelectSourceContactAdapter.Listener {
    SwipeMenuRecyclerView swvMessage;
    SwipeRefreshLayout refreshLayout;
    TextView noData;
    private SelectSourceContactAdapter selectSourceAdapter;
    private ContacterSendResponseVO.ListBean sedDTO;
    /**
     * The adapter is built with this exact instance, so it is only changed in place.
     */
    private List<ContacterSendResponseVO.ListBean> list = new ArrayList<>();
    /**
     * pageNum is 1-based and counts pages requested so far; pageSize is fixed at 10 in initView.
     */
    private int pageNum, pageSize;
    private String idSource;
    EditText edtSearch;
    ImageView ivSearch;
    ImageView ivSearchBtn;


    @Override
    protected int getLayoutResource() {
        // Uses the same layout as the SKU picker, so both share the same view ids and the same
        // binding.
        return R.layout.activity_select_source;
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
        // If the extra is absent, idSource is null and equals(null) is false, so no contact is
        // flagged.
        idSource = getIntent().getStringExtra("idSource");
        // The keyboard's editor action hides the soft keyboard and restarts at page 1 with the
        // current text; returning true consumes the action.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            Log.e("=======>", actionId + "/2");
            InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            pageNum = 1;
            getListData(true);
            return true;
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only toggles the plain search icon and the tappable search button as the text
                // changes; typing alone sends no request.
                if (!StringUtils.isEmpty(editable.toString())) {
                    ivSearchBtn.setVisibility(View.VISIBLE);
                    ivSearch.setVisibility(View.GONE);
                } else {
                    ivSearch.setVisibility(View.VISIBLE);
                    ivSearchBtn.setVisibility(View.GONE);
                }
            }
        });

        swvMessage.setHasFixedSize(true);
        swvMessage.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration mDivider = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(getResources().getDrawable(R.drawable.divideritem_decoration_v));
        swvMessage.addItemDecoration(mDivider);
        refreshLayout.setOnRefreshListener(mRefreshListener);
        // Passing this as the listener routes row taps to onItemClick below.
        selectSourceAdapter = new SelectSourceContactAdapter(this, list, this);
        swvMessage.setAdapter(selectSourceAdapter);
        // Turns on the library's load-more footer, which triggers mLoadMoreListener at the end of
        // the list and shows the state set in the callbacks.
        swvMessage.useDefaultLoadMore();
        swvMessage.setLoadMoreListener(mLoadMoreListener);
        // These must be set before the first getListData, which copies them into the request.
        pageNum = 1;
        pageSize = 10;
        getListData(true);
    }

    /**
     下拉刷新回调Listener。
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Restarts paging, replacing the rows only once the new first page succeeds.
            pageNum = 1;
            getListData(true);
        }
    };

    /**
     加载更多回调Listener。
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Increments before requesting, and onFailure decrements again, so a failed page 3
            // leaves pageNum at 2 for the next try.
            pageNum++;
            getListData(false);
        }
    };


    /**
     * Builds one page request and merges the reply into list. clear=true comes from the first
     * load, refresh and search; false comes from load-more and appends.
     */
    private void getListData(final boolean clear) {
        ContacterSendListRequestVO sourceSkuRequestVO = new ContacterSendListRequestVO();
        sourceSkuRequestVO.setPageNum(pageNum);
        sourceSkuRequestVO.setPageSize(pageSize);
        // Scopes the contacts to the shipper id kept in StorageUtil for this context.
        sourceSkuRequestVO.setConsignorNo(StorageUtil.getShipperId(this));
        // Whitespace-only text trims to empty, so no keyword is sent and every contact is
        // requested.
        if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
            sourceSkuRequestVO.setKeyword(edtSearch.getText().toString().trim());
        }
        // The call runs on Schedulers.io(), and the stream is then composed through RxSchedulers
        // with this activity before BaseObserver calls onSuccess or onFailure.
        HttpMethod.getInstance().create(ApiService.class).getContacterSendList(sourceSkuRequestVO)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<ContacterSendResponseVO>(this, "数据加载中...") {
                    @Override
                    public void onSuccess(BaseInfo<ContacterSendResponseVO> result) {
                        // Clearing on success, not before the request, keeps the old rows if the
                        // call fails.
                        if (clear) {
                            list.clear();
                        }
                        // This first notify redraws after a possible clear and before the new page
                        // is added; the notify below covers the added rows.
                        selectSourceAdapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                        boolean isBottom = list.size() == 0;
                        if (result.result.getList() != null && result.result.getList().size() > 0) {

                            List<ContacterSendResponseVO.ListBean> listTemp = result.result.getList();
                            list.addAll(listTemp);
                            // The list is non-empty here after addAll, so isBottom is false. It
                            // stays true only for a null or empty page while no rows are shown.
                            isBottom = list.size() == 0;

                            // Checks every accumulated row, including earlier pages, and only ever
                            // sets the flag to true.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getId().equals(idSource)) {
                                    list.get(i).setSelectSku(true);
                                    Log.e("==========>", list.get(i).isSelectSku() + "");
                                }

                            }
                        }
                        selectSourceAdapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                        // Load-more stays enabled while the rows shown are fewer than the server
                        // total: with total 13, the first page gives 10 (more remain) and the
                        // second gives 13 (done).
                        if (list.size() < result.result.getTotal()) {
                            swvMessage.loadMoreFinish(isBottom, true);
                        } else {
                            swvMessage.loadMoreFinish(isBottom, false);
                        }

                    }

                    @Override
                    public void onFailure(String e) {
                        // Only a failed load-more undoes the page increment; refresh and search
                        // stay on page 1.
                        if (!clear) {
                            pageNum--;
                        }
                        refreshLayout.setRefreshing(false);
                        // Shows the failure text in the load-more footer.
                        swvMessage.loadMoreError(-1, e);
                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleShow("选择装货人");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The emptiness test is untrimmed, so spaces pass here, but getListData then omits the
            // keyword.
            case R.id.fragment_waybill_ivSearchBtn:

                if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                    ToastUtil.showToastMessage(SelectSourceContacterActivity.this, "请输入名称或电话进行搜索");
                } else {
                    pageNum = 1;
                    getListData(true);
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the same list the adapter shows.
        ContacterSendResponseVO.ListBean contacterSendResponseVO = list.get(position);

        Intent intent = new Intent();
        // The ListBean goes through a putExtra overload that requires it to be Serializable or
        // Parcelable.
        intent.putExtra("contacterSendResponseVO", contacterSendResponseVO);
        // The result is set before finish() so the caller gets RESULT_OK with this intent.
        setResult(RESULT_OK, intent);
        finish();

    }
}
