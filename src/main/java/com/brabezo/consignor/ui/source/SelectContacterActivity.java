/*
 * Shows a paged, searchable list of contacts for the shipper's user group and returns the row the
 * user taps to the calling activity. initView connects the search box, pull-to-refresh and
 * load-more to getListData, which sends a request built from pageNum, pageSize and the trimmed
 * keyword, then merges the response into list, the same list given to the adapter. pageNum is
 * shared state: refresh and search reset it to 1, load-more raises it before the call, and a
 * failed load-more lowers it again. On each load, rows whose id equals the idContacter extra are
 * marked selected.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.SelectContacterAdapter;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.request.ContacterListRequestVO;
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

public class SelectContacterActivity<T> extends BaseActivity implements SelectContacterAdapter.Listener {


    SwipeMenuRecyclerView   swvMessage;
    SwipeRefreshLayout      refreshLayout;
    TextView                noData;
    EditText                edtSearch;
    ImageView               ivSearch;
    ImageView               ivSearchBtn;

    /**
     * Rows shown by the adapter; each change made here is followed by notifyDataSetChanged.
     */
    private List<ContacterSendResponseVO.ListBean> list = new ArrayList<>();
    private SelectContacterAdapter     selectSourceAdapter;
    /**
     * Id passed in by the caller; rows whose id equals it are marked selected.
     */
    private String                     idContacter;
    private ContacterSendResponseVO.ListBean contacterDTO;
    private int pageNum;
    private int pageSize;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_select_source;
    }

    @Override protected void initView() {
        super.initView();
        setLeftBack();

        idContacter = getIntent().getStringExtra("idContacter");
        //监听软件盘
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Any editor action, not just search, hides the keyboard and reloads from page 1;
            // returning true consumes the action.
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.e("=======>", actionId + "/2");
                InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                pageNum = 1;
                getListData(true);
                return true;
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // When there is text, the tappable ivSearchBtn replaces the plain ivSearch icon;
            // clearing the box swaps them back.
            @Override public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    ivSearchBtn.setVisibility(View.VISIBLE);
                    ivSearch.setVisibility(View.GONE);
                } else {
                    ivSearch.setVisibility(View.VISIBLE);
                    ivSearchBtn.setVisibility(View.GONE);
                }
            }
        });
        //用以优化性能
        swvMessage.setHasFixedSize(true);
        //设置布局管理器
        swvMessage.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider1 = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        divider1.setDrawable(getResources().getDrawable(R.drawable.divideritem_decoration_v));
        swvMessage.addItemDecoration(divider1);
        // mRefreshListener and mLoadMoreListener are field initializers, so they already exist
        // when initView registers them.
        refreshLayout.setOnRefreshListener(mRefreshListener);
        //设置Adapter
        selectSourceAdapter = new SelectContacterAdapter(this, list, this);
        swvMessage.setAdapter(selectSourceAdapter);
        //设置加载更多
        swvMessage.useDefaultLoadMore();
        swvMessage.setLoadMoreListener(mLoadMoreListener);

        // First load: page 1 with 10 rows a page, replacing whatever list holds.
        pageNum = 1;
        pageSize = 10;
        getListData(true);
    }

    private void getListData(final boolean isRefresh) {
        ContacterListRequestVO contacterListRequestVO = new ContacterListRequestVO();
        contacterListRequestVO.setPageNum(pageNum);
        contacterListRequestVO.setPageSize(pageSize);
        contacterListRequestVO.setUserGroupCode(StorageUtil.getShipperGroupId(this));
        // The keyword is trimmed and left unset when blank, so an empty box returns the unfiltered
        // list.
        if(!TextUtils.isEmpty(edtSearch.getText().toString().trim())){
            contacterListRequestVO.setKeyword(edtSearch.getText().toString().trim());
        }
        ApiService apiService = HttpMethod.getInstance().create(ApiService.class);
        apiService.getContacterList(contacterListRequestVO)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<ContacterSendResponseVO>(this, "数据加载中...") {
                    @Override
                    public void onSuccess(BaseInfo<ContacterSendResponseVO> info) {
                        // The list is cleared only on refresh, so load-more appends. The notify
                        // right after keeps the adapter in step with the cleared list even when
                        // the new page turns out empty.
                        if(isRefresh) {
                            list.clear();
                        }
                        selectSourceAdapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                        boolean isFinsh = list.size() == 0;
                        // A null or empty page leaves isFinsh true only while no rows are shown.
                        // That value is passed as the first argument of loadMoreFinish, which
                        // reports an empty result.
                        if (info.result.getList() != null && info.result.getList().size()>0){
                            List<ContacterSendResponseVO.ListBean> msgs = info.result.getList();
                            list.addAll(msgs);
                            if(list.size() == 0){
                                isFinsh = true;
                            }else {
                                isFinsh = false;
                            }
                            // The whole list is scanned, not only the new page, so earlier rows
                            // are checked again on each load.
                            for(int i = 0;i < list.size(); i ++){
                                if(list.get(i).getId().equals(idContacter)){
                                    list.get(i).setSelectSku(true);
                                }
                            }
                        }
                        selectSourceAdapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                        // The second argument tells the footer whether more pages exist. With a
                        // total of 23 and 10 rows a page, list holds 10 and then 20 while more
                        // follow, then 23, where the count is no longer below total and load-more
                        // ends.
                        if(list.size()<info.result.getTotal()){
                            swvMessage.loadMoreFinish(isFinsh, true);
                        }else {
                            swvMessage.loadMoreFinish(isFinsh, false);
                        }
                    }

                    // The message appears in the load-more footer. A failed load-more steps pageNum
                    // back so the same page is requested again.
                    @Override public void onFailure(String msg) {
                        // A failed refresh keeps pageNum at 1 and only stops the spinner before
                        // showing the error.
                        if (!isRefresh) {
                            pageNum -= 1;
                        }
                        refreshLayout.setRefreshing(false);
                        swvMessage.loadMoreError(-1, msg);
                    }
                });
    }

    @Override protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleShow("选择实际托运人");
    }

    @Override public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.fragment_waybill_ivSearchBtn) {
            // This check uses the untrimmed text, so spaces alone pass it and then load the
            // unfiltered list, because getListData drops a blank keyword.
            if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                ToastUtil.showToastMessage(this, "请输入名称或电话进行搜索");
            } else {
                pageNum = 1;
                getListData(true);
            }
        }
    }

    @Override public void onItemClick(int position) {
        // The tapped row goes back under the extra key contacterResponseVO with RESULT_OK, and the
        // activity closes so the caller receives it in its result Intent.
        ContacterSendResponseVO.ListBean contacterDTO = list.get(position);
        Intent data = new Intent();
        data.putExtra("contacterResponseVO",contacterDTO);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 刷新监听
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override public void onRefresh() {
            Log.e("======>", "onRefresh");
            // Pull-to-refresh restarts at page 1 and replaces the list.
            pageNum = 1;
            getListData(true);
        }
    };

    /**
     * 加载更多.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener =
            new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override public void onLoadMore() {
                    Log.e("======>", "onLoadMore");
                    // pageNum is raised before the request; onFailure lowers it again, so a retry
                    // asks for the same page.
                    pageNum += 1;
                    getListData(false);
                }
            };
}
