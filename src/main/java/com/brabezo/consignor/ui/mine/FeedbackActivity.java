/*
 * Shows the user's feedback entries as a paged list filtered by reply state, with pull-to-refresh
 * and load-more on a swipe-menu list. Every refresh path sets currentPageNumber to 1 and calls
 * getFeedbackData(true), which replaces the rows on success. onLoadMore advances the page and
 * calls getFeedbackData(false), which appends. listFeedback is the same list object the adapter
 * draws, so each change to it is followed by a notify call. Tapping a row opens
 * FeedbackDetailActivity with that row's id, and the submit view opens FeedbackInputActivity.
 */
package com.brabezo.consignor.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.FeedBackAdapter;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.FeedBackDTO;
import com.brabezo.consignor.bean.request.FeedBackListRequestVO;
import com.brabezo.consignor.bean.response.FeedBackListResponseVO;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.utils.ToastUtil;
import com.brabezo.consignor.view.DefineLoadMoreView;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * *************************************
 *
 * @Package com.brabezo.consignor.ui.mine
 * @Description: 意见反馈页面
 * **************************************
 */
public class FeedbackActivity extends BaseActivity implements FeedBackAdapter.Listener, SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {

    /**
     * These view fields are filled by FeedbackActivity_ViewBinding and set back to null by its
     * unbind, so they are only usable between bind and unbind.
     */
    SwipeMenuRecyclerView srvFeedBack;
    SwipeRefreshLayout srlFeedBack;
    TextView tvFeedBackBtn;
    TextView tvReplyNot;
    TextView tvReplyEnd;

    /**
     * 1-based page index sent with each request: every refresh sets it to 1, onLoadMore raises it
     * before fetching, and a failed load-more lowers it again.
     */
    private int currentPageNumber = 1;
    /**
     * Reply filter sent as the request's reply field: tvReplyNot selects 0 and tvReplyEnd selects
     * 1, and the value lasts until the other one is tapped.
     */
    private int state = 0;
    private FeedBackAdapter feedBackAdapter;
    /**
     * Shared by reference with feedBackAdapter, so rows are added and cleared here and then
     * announced with notifyDataSetChanged.
     */
    private List<FeedBackDTO> listFeedback = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleShow("意见反馈");
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        srvFeedBack.setHasFixedSize(true);
        srvFeedBack.setLayoutManager(new LinearLayoutManager(this));
        feedBackAdapter = new FeedBackAdapter(this, this, listFeedback);
        srvFeedBack.setAdapter(feedBackAdapter);
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(this);
        // The same load-more view is added as the footer and registered as the load-more view, so
        // the loading, no-more and error states appear below the last row.
        srvFeedBack.addFooterView(loadMoreView);
        srvFeedBack.setLoadMoreView(loadMoreView);
        srvFeedBack.setLoadMoreListener(this);
        srlFeedBack.setColorSchemeColors(getResources().getColor(R.color.color_7876CF));
        srlFeedBack.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_feed_back;
    }

    /**
     * Called by the binding for the three clickable views. A filter switch restarts at page 1 with
     * isRefresh true, so the other filter's rows are cleared once the first page arrives.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvFeedBackBtn:
                startActivity(new Intent(FeedbackActivity.this, FeedbackInputActivity.class));
                break;
            case R.id.tvReplyNot:
                state = 0;
                currentPageNumber = 1;
                tvReplyNot.setTextColor(getResources().getColor(R.color.theme));
                tvReplyEnd.setTextColor(getResources().getColor(R.color.color_333333));
                srlFeedBack.setRefreshing(true);
                getFeedbackData(true);
                break;
            case R.id.tvReplyEnd:
                state = 1;
                currentPageNumber = 1;
                tvReplyNot.setTextColor(getResources().getColor(R.color.color_333333));
                tvReplyEnd.setTextColor(getResources().getColor(R.color.theme));
                getFeedbackData(true);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, FeedbackDetailActivity.class);
        // The click position is used directly as an index into listFeedback.
        intent.putExtra("id", listFeedback.get(position).getId());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on each return to this screen, for example after
        // FeedbackInputActivity finishes, so page 1 is fetched again for the current filter.
        currentPageNumber = 1;
        srlFeedBack.setRefreshing(true);
        getFeedbackData(true);
    }

    @Override
    public void onRefresh() {
        currentPageNumber = 1;
        getFeedbackData(true);
    }

    /**
     * Builds a request from the current page, a fixed page size of 10 and the current filter. The
     * fields are read when the call is made, so callers must set currentPageNumber and state
     * first.
     */
    private void getFeedbackData(boolean isRefresh) {
        FeedBackListRequestVO feedBackListRequestVO = new FeedBackListRequestVO();
        feedBackListRequestVO.setPageNum(currentPageNumber);
        feedBackListRequestVO.setPageSize(10);
        feedBackListRequestVO.setReply(state);
        HttpMethod.getInstance().create(ApiService.class).feedBackPageList(feedBackListRequestVO)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<FeedBackListResponseVO>(this, "数据加载中...") {
                    @Override
                    public void onSuccess(BaseInfo<FeedBackListResponseVO> baseInfo) {
                        srlFeedBack.setRefreshing(false);
                        // The rows are cleared only after a successful reply, so a failed refresh
                        // leaves the old rows on screen.
                        if (isRefresh) {
                            listFeedback.clear();
                            feedBackAdapter.notifyDataSetChanged();
                        }
                        // True when the page came back null or empty and no rows are shown. It is
                        // passed on as the empty flag of loadMoreFinish.
                        boolean isNull = false;
                        // A null or empty page adds nothing. For example, a second page of 3 rows
                        // after a first page of 10 grows the list to 13.
                        if (baseInfo.result.getList() != null && baseInfo.result.getList().size() > 0) {
                            List<FeedBackListResponseVO.ListBean> list = baseInfo.result.getList();
                            for (int i = 0; i < list.size(); i++) {
                                FeedBackDTO feedBackDTO = new FeedBackDTO(list.get(i));
                                listFeedback.add(feedBackDTO);
                            }
                            feedBackAdapter.notifyDataSetChanged();
                        } else {
                            srvFeedBack.loadMoreFinish(true, true);
                            isNull = listFeedback.isEmpty();
                        }

                        // Decides whether more pages exist by comparing shown rows with the
                        // server's total. With a total of 23, pages 1 and 2 give 10 and 20 rows,
                        // so more remain; page 3 gives 23 rows, so none remain.
                        if (listFeedback.size() < baseInfo.result.getTotal()) {
                            srvFeedBack.loadMoreFinish(isNull, true);
                        } else {
                            srvFeedBack.loadMoreFinish(isNull, false);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        srlFeedBack.setRefreshing(false);
                        // On a refresh the page is already 1, so it is left as it is.
                        if (!isRefresh) {
                            // The failed page is requested again on the next load-more.
                            currentPageNumber -= 1;
                        }
                        // Puts the footer into its error state with code -1 and the server
                        // message.
                        srvFeedBack.loadMoreError(-1, errMsg);
                        ToastUtil.showToastMessage(FeedbackActivity.this, errMsg);
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so getFeedbackData asks for the next page.
        currentPageNumber += 1;
        getFeedbackData(false);
    }

}
