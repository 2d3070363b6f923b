/*
 * Shows a paged, searchable list of SKUs loaded from the server and hands the tapped row back to
 * the launching activity as its result. The search field, pull-to-refresh and load-more all funnel
 * into getListData, and they share the pageNum counter. A true clear flag restarts at page 1 and
 * replaces the rows, while false appends the next page. The adapter holds the same list instance
 * that onSuccess changes, so each change ends with notifyDataSetChanged. Rows whose SKU code
 * equals the "code" intent extra are flagged as selected.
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
import com.brabezo.consignor.adapter.SelectSourceAdapter;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.request.SourceSkuRequestVO;
import com.brabezo.consignor.bean.response.SourceSkuResponseVO;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.ToastUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectSourceActivity<T> extends BaseActivity implements SelectSourceAdapter.Listener {
    SwipeMenuRecyclerView swvMessage;
    SwipeRefreshLayout refreshLayout;
    TextView noData;
    private SelectSourceAdapter selectSourceAdapter;
    /**
     * The adapter receives this exact instance in initView, so rows are only ever added or cleared
     * in place and never reassigned.
     */
    private List<SourceSkuResponseVO.ListBean> list = new ArrayList<>();
    /**
     * pageNum is 1-based and counts the pages already requested; pageSize stays 10 after initView.
     */
    private int pageNum, pageSize;
    private String code;
    EditText edtSearch;
    ImageView ivSearch;
    ImageView ivSearchBtn;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_select_source;
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
        // If the extra is absent, code is null and String.equals(null) is false, so no row is
        // flagged.
        code = getIntent().getStringExtra("code");
        // The keyboard's editor action hides the soft keyboard, then restarts at page 1 with the
        // current keyword; returning true consumes the action.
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
                // Only swaps icons as the user types, with no request fired. Non-empty text shows
                // the tappable search button that onClick handles, and empty text restores the
                // plain icon.
                if (!StringUtils.isEmpty(editable.toString())) {
                    ivSearchBtn.setVisibility(View.VISIBLE);
                    ivSearch.setVisibility(View.GONE);
                } else {
                    ivSearch.setVisibility(View.VISIBLE);
                    ivSearchBtn.setVisibility(View.GONE);
                }
            }
        });
        edtSearch.setHint("请输入物料名称、编号");

        swvMessage.setHasFixedSize(true);
        swvMessage.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration mDivider = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(getResources().getDrawable(R.drawable.divideritem_decoration_v));
        swvMessage.addItemDecoration(mDivider);
        refreshLayout.setOnRefreshListener(mRefreshListener);
        // Passing this as the listener routes row taps to onItemClick.
        selectSourceAdapter = new SelectSourceAdapter(this, list, this);
        swvMessage.setAdapter(selectSourceAdapter);
        // Enables the library's footer, which calls mLoadMoreListener when the user scrolls to the
        // end and which the success and failure callbacks later update.
        swvMessage.useDefaultLoadMore();
        swvMessage.setLoadMoreListener(mLoadMoreListener);
        // Paging values must be set before the first getListData call, which reads them into the
        // request.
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
            Log.e("======>", "onRefresh");
            // A refresh restarts paging; the old rows stay on screen until the new page arrives.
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
            Log.e("======>", "onLoadMore");
            // The increment happens before the request. If the request fails, onFailure undoes it
            // so the next attempt asks for the same page again, e.g. 2 becomes 3, the load fails,
            // and pageNum is back at 2.
            pageNum++;
            getListData(false);
        }
    };


    /**
     * Builds the request from pageNum, pageSize and the trimmed search text, then merges the
     * response into list. clear=true replaces the rows and is used by refresh, search and the
     * first load; false appends and is used by load-more.
     */
    private void getListData(final boolean clear) {
        SourceSkuRequestVO sourceSkuRequestVO = new SourceSkuRequestVO();
        sourceSkuRequestVO.setPageNum(pageNum);
        sourceSkuRequestVO.setPageSize(pageSize);
        // Text made only of whitespace trims to empty, so no keyword is sent and the full list is
        // requested.
        if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
            sourceSkuRequestVO.setKeyword(edtSearch.getText().toString().trim());
        }

        // subscribeOn(Schedulers.io()) runs the call off the main thread, and the stream is then
        // composed through RxSchedulers with this activity before BaseObserver delivers onSuccess
        // or onFailure.
        HttpMethod.getInstance().create(ApiService.class).getSourceSkuList(sourceSkuRequestVO)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<SourceSkuResponseVO>(this, "数据加载中...") {
                    @Override
                    public void onSuccess(BaseInfo<SourceSkuResponseVO> result) {
                        // Clearing here rather than before the request keeps the old rows visible
                        // during loading and leaves them in place if the request fails.
                        if (clear) {
                            list.clear();
                        }
                        refreshLayout.setRefreshing(false);
                        boolean isBottom = list.size() == 0;
                        if (result.result.getList() != null && result.result.getList().size() > 0) {

                            List<SourceSkuResponseVO.ListBean> listTemp = result.result.getList();
                            list.addAll(listTemp);
                            // Inside this branch the list has just received at least one row, so
                            // isBottom is false here. It stays true only when the page came back
                            // null or empty and no rows are shown.
                            isBottom = list.size() == 0;
                            // Walks the whole accumulated list, not only the new page, so earlier
                            // rows are checked again. The flag is only ever set to true here.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getSkuCode().equals(code)) {
                                    list.get(i).setSelectSku(true);
                                    Log.e("==========>", list.get(i).isSelectSku() + "");
                                }

                            }
                        }
                        selectSourceAdapter.notifyDataSetChanged();

                        refreshLayout.setRefreshing(false);
                        // More pages remain while fewer rows are shown than the server's total.
                        // With total 25, two pages give 20 rows and load-more stays on; the third
                        // page gives 25 and load-more stops.
                        if (list.size() < result.result.getTotal()) {
                            swvMessage.loadMoreFinish(isBottom, true);
                        } else {
                            swvMessage.loadMoreFinish(isBottom, false);
                        }

                    }

                    @Override
                    public void onFailure(String e) {
                        // Only a failed load-more moves pageNum back. Refresh and search failures
                        // leave it at 1.
                        if (!clear) pageNum--;
                        refreshLayout.setRefreshing(false);
                        // Shows the failure message in the load-more footer.
                        swvMessage.loadMoreError(-1, e);
                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleShow("选择货品");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The emptiness check is not trimmed, so spaces pass it, but getListData then sends no
            // keyword.
            case R.id.fragment_waybill_ivSearchBtn:

                if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                    ToastUtil.showToastMessage(SelectSourceActivity.this, "请输入物料名称、编号");
                } else {
                    pageNum = 1;
                    getListData(true);
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the same list the adapter displays, so it matches the tapped row.
        SourceSkuResponseVO.ListBean sourceSkuResponseVO = list.get(position);

        Intent intent = new Intent();
        // The ListBean goes into the Intent through a putExtra overload, which requires it to be
        // Serializable or Parcelable.
        intent.putExtra("sourceSkuResponseVO", sourceSkuResponseVO);
        // The result is set before finish() so the caller receives RESULT_OK together with this
        // intent.
        setResult(RESULT_OK, intent);
        finish();

    }
}
