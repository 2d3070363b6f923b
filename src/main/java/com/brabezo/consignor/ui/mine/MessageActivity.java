/*
 * Shows the user's messages as a paged list with pull-to-refresh, load-more, swipe-to-delete and a
 * clear-all action in the title bar. Every list change goes through getListData, which asks for
 * page pageNum of size pageSize. On a refresh it replaces list; on a load-more it appends to it.
 * list is handed to the adapter once and then edited in place before each notifyDataSetChanged.
 * Refresh, delete and clear-all set pageNum back to 1 and reload. Load-more raises pageNum first
 * and lowers it again if the request fails.
 */
package com.brabezo.consignor.ui.mine;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.MessageAdapter;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.request.MessageRequestVO;
import com.brabezo.consignor.bean.response.MessageListResponseVO;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.utils.ToastUtil;
import com.brabezo.consignor.view.DefineLoadMoreView;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends RxAppCompatActivity implements OnItemStateChangedListener, MessageAdapter.Listener {
    /**
     * These views are set by MessageActivity_ViewBinding during ButterKnife.bind in onCreate, so
     * they are null until that call.
     */
    ImageView commonTitleMainBackImg;
    TextView commonTitleMainTitleName;
    TextView commonTitleMainRightTv;
    SwipeMenuRecyclerView swvMessage;
    SwipeRefreshLayout refreshLayout;
    TextView noData;

    /**
     * The rows on screen, in adapter order. The delete handler relies on this order when it maps a
     * swiped adapter position to a message id.
     */
    private List<MessageListResponseVO.ListBean> list = new ArrayList<>();
    private MessageAdapter messageAdapter;



    /**
     * The 1-based page that the next request asks for. pageSize is fixed at 10 in initView.
     */
    private int pageNum;
    private int pageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_message);
        // Binding has to come before the title set-up and initView, which both use the bound
        // views.
        ButterKnife.bind(this);
        commonTitleMainTitleName.setText("消息中心");
        commonTitleMainRightTv.setVisibility(View.VISIBLE);
        commonTitleMainRightTv.setText("全部清空");
        commonTitleMainRightTv.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        // initView ends by sending the first page request, so the list loads as the screen opens.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initView() {
        swvMessage.setHasFixedSize(true);
        swvMessage.setLayoutManager(new LinearLayoutManager(this));
        swvMessage.setOnItemStateChangedListener(this); //监听拖拽和侧滑删除，更新UI。
        DividerItemDecoration mDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(getResources().getDrawable(R.drawable.divideritem_decoration_v));
        swvMessage.addItemDecoration(mDivider);
        // The creator, menu click listener, refresh listener and load-more listener are field
        // initializers. They already exist when initView runs, because field initializers run
        // before onCreate.
        swvMessage.setSwipeMenuCreator(mSwipeMenuCreator);
        swvMessage.setSwipeMenuItemClickListener(mMenuItemClickListener);
        refreshLayout.setOnRefreshListener(mRefreshListener);
        messageAdapter = new MessageAdapter(this, this, list);
        swvMessage.setAdapter(messageAdapter);
        // The same view is added as the footer and set as the load-more view, so the
        // loadMoreFinish and loadMoreError calls update the visible footer.
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(this);
        swvMessage.addFooterView(loadMoreView);                 // 添加为Footer。
        swvMessage.setLoadMoreView(loadMoreView);               // 设置LoadMoreView更新。
        swvMessage.setLoadMoreListener(mLoadMoreListener);      // 加载更多的监听。
        // Both values must be set before the first getListData. The initial request is page 1 with
        // 10 rows.
        pageNum = 1;
        pageSize = 10;
        getListData(true);

    }



    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A toast appears only when a drag starts; swipe and idle states do nothing.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            ToastUtil.showToastMessage(this, "开始拖动");
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    //刷新监听。
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // A pull-to-refresh always reloads from the first page and, on success, replaces every
            // loaded row.
            pageNum = 1;
            getListData(true);
        }
    };
    //加载更多的监听。
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {

            // For example, after pages 1 and 2 have loaded, pageNum becomes 3 and that page is
            // appended. If the request fails, onFailure brings pageNum back to 2.
            pageNum++;
            getListData(false);

        }
    };

    /**
     * Called by the binding for the back image and the right title text. The back image closes the
     * screen. The right text asks the server to clear all messages and reloads page 1 once that
     * succeeds.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_title_main_backImg:
                finish();
                break;
            case R.id.common_title_main_rightTv:
                HttpMethod.getInstance()
                        .create(ApiService.class)
                        .emptyMessage("")
                        .subscribeOn(Schedulers.io())
                        .compose(RxSchedulers.compose(this))
                        .subscribe(new BaseObserver<Object>(this, "消息清空中...") {

                            @Override
                            public void onSuccess(BaseInfo<Object> info) {
                                pageNum = 1;
                                getListData(true);
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtil.showToastMessage(MessageActivity.this, msg);
                            }
                        });
                break;

        }
    }


    /**
     * 侧滑菜单的创建。
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu,
                                 SwipeMenu swipeRightMenu,
                                 int viewPosition) {

            // The menu width is the dp_70 dimension converted to pixels.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {

                // Every row gets the same single red delete item on its right side; viewPosition
                // is not consulted.
                SwipeMenuItem deleteItem = new SwipeMenuItem(MessageActivity.this)
                        .setBackground(R.color.color_FB7673)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setTextSize(16)
                        .setImage(R.mipmap.delete_login)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
            }
        }
    };


    /**
     * RecyclerView的Item的Menu点击监听。
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge) {

            swipeMenuBridge.closeMenu();        // 关闭被点击的菜单。
            int direction = swipeMenuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = swipeMenuBridge.getAdapterPosition();
            int position = swipeMenuBridge.getPosition(); // 菜单的索引，在菜单中的位置。

            // Only the right direction sends a delete; any other direction does nothing after the
            // menu closes.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                HttpMethod.getInstance()
                        .create(ApiService.class)
                        .detMessage(list.get(adapterPosition).getId())
                        .subscribeOn(Schedulers.io())
                        .compose(RxSchedulers.compose(MessageActivity.this))
                        .subscribe(new BaseObserver<Object>(MessageActivity.this, "消息删除中...") {

                            @Override
                            public void onSuccess(BaseInfo<Object> info) {
                                // After a delete the list reloads from page 1, so rows from later
                                // pages drop off until they are loaded again.
                                pageNum = 1;
                                getListData(true);
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtil.showToastMessage(MessageActivity.this, msg);
                            }
                        });

            }
        }
    };

    /**
     * Requests one page, using pageNum and pageSize as they are when the call is made. isRefresh
     * decides whether a success first clears list and whether a failure steps pageNum back.
     * Success and failure both stop the refresh spinner, so pull-to-refresh never stays spinning
     * after a response.
     */
    private void getListData(boolean isRefresh) {
        MessageRequestVO messageRequestVO = new MessageRequestVO();
        messageRequestVO.setPageNum(pageNum);
        messageRequestVO.setPageSize(pageSize);
        HttpMethod.getInstance()
                .create(ApiService.class)
                .getMessageList(messageRequestVO)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<MessageListResponseVO>(this, "数据加载中...") {

                    @Override
                    public void onSuccess(BaseInfo<MessageListResponseVO> info) {
                        if (isRefresh){
                            list.clear();
                        }

                        // The adapter is told about the clear before new rows are added, so it
                        // never sees the stale rows mixed with the new ones.
                        messageAdapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                        List<MessageListResponseVO.ListBean> mlist = null;
                        // isEmpty is true only when no rows are shown. It becomes loadMoreFinish's
                        // data-empty flag.
                        boolean isEmpty = list.size() == 0;
                        // A null or empty page adds nothing, and isEmpty keeps the value it had
                        // after the optional clear.
                        if (info.result.getList() != null && info.result.getList().size() > 0) {
                            mlist = info.result.getList();
                            list.addAll(mlist);
                            isEmpty = list.size() == 0;
                        }
                        messageAdapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                        // This sets the hasMore flag. For example, with a total of 25: after two
                        // pages list has 20 rows, 20 < 25, so load-more stays active. After the
                        // third page it has 25, so hasMore is false and the footer stops asking
                        // for more.
                        if (list.size() < info.result.getTotal()) {
                            swvMessage.loadMoreFinish(isEmpty, true);
                        } else {
                            swvMessage.loadMoreFinish(isEmpty, false);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed load-more steps pageNum back so the next attempt asks for the
                        // same page. The footer shows the server message through loadMoreError.
                        if (!isRefresh) {
                            pageNum--;
                        }
                        refreshLayout.setRefreshing(false);
                        // The footer receives -1 as the error code and shows the server's message.
                        swvMessage.loadMoreError(-1, msg);
                    }
                });

    }

    /**
     * Tapping a row has no effect here; only the swipe menu acts on rows.
     */
    @Override
    public void onItemClick(int position) {
    }






}
