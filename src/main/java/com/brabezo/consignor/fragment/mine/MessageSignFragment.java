/*
 * Shows a paged list of messages that the user can refresh by pulling, extend by scrolling to the
 * footer, and delete one by one through a right-side swipe menu. Every load goes through
 * getListData, which requests page pageNum of pageSize items and either replaces the list
 * (refresh) or appends to it (load more). Refresh, becoming visible, a delete and the clear event
 * all reset pageNum to 1 before loading. The list field is shared with MessageAdapter, so the
 * adapter is notified after each change. Successful deletes and clears call back to the host
 * through Listener.onItemDet.
 */
package com.brabezo.consignor.fragment.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息 fragment
 */
public class MessageSignFragment extends Fragment implements MessageAdapter.Listener, OnItemStateChangedListener {
    /**
     * Filled by ButterKnife in onCreateView through MessageSignFragment_ViewBinding; null until
     * bind runs.
     */
    SwipeMenuRecyclerView swvMessage;
    SwipeRefreshLayout refreshLayout;
    TextView noData;
    //消息列表
    private List<MessageListResponseVO.ListBean> list = new ArrayList<>();
    /**
     * Created once in onCreateView around the list field, so changes to list appear after
     * notifyDataSetChanged.
     */
    private MessageAdapter messageAdapter;
    //第几页
    private int pageNum;
    //多少条数据
    private int pageSize;
    //监听事件
    private Listener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_list, container, false);
        // Binding must come first because every view field is null until it runs. The cast on the
        // next line requires the host context to implement Listener, otherwise it throws
        // ClassCastException.
        ButterKnife.bind(this, view);
        //监听初始化
        listener = (Listener) getContext();
        //设置可以设置固定大小
        swvMessage.setHasFixedSize(true);
        //设置线性布局
                swvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        //长按拖动
        swvMessage.setOnItemStateChangedListener(this);
        //添加分隔线
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divideritem_decoration_v));
        swvMessage.addItemDecoration(divider);

        //关键代码1：
        swvMessage.setSwipeMenuCreator(mSwipeMenuCreator);
        //关键代码2：
        swvMessage.setSwipeMenuItemClickListener(mMenuItemClickListener);
        //关键代码1：
        refreshLayout.setOnRefreshListener(mRefreshListener);

        messageAdapter = new MessageAdapter(getActivity(), this, list);
        swvMessage.setAdapter(messageAdapter);

        // The same view serves as footer and load-more indicator, so loadMoreFinish and
        // loadMoreError in getListData change what shows at the bottom.
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(getActivity());
        swvMessage.addFooterView(loadMoreView);
        swvMessage.setLoadMoreView(loadMoreView);
        swvMessage.setLoadMoreListener(mLoadMoreListener);

        // Start from the first page of 10. Load now only if already visible, because
        // setUserVisibleHint skips loading while getView is still null.
        pageNum = 1;
        pageSize = 10;
        if (getUserVisibleHint()) {
            getListData(true);
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断Fragment是否可见
        if (isVisibleToUser && getView() != null) {
            // Becoming visible after the view exists reloads from page 1, replacing what was
            // shown.
            pageNum = 1;
            pageSize = 10;
            getListData(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 接收事件方法
     * */

    //开启接收消息
    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so clear events posted while the fragment is
        // stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event)
    {
        // Only the string ClearMessage6 is handled; any other String posted on the bus is ignored.
        // The handler passes "6" to emptyMessage.
        if(event.equals("ClearMessage6"))
        {
            Log.e("3======>","测试"+event);

            //清空消息
            HttpMethod.getInstance().create(ApiService.class)
                    .emptyMessage("6")
                    .subscribeOn(Schedulers.io())
                    .compose(RxSchedulers.compose(getActivity()))
                    .subscribe(new BaseObserver<Object>(getActivity(), "消息清空中...") {
                        @Override
                        public void onSuccess(BaseInfo<Object> result) {
                            // After the server call succeeds, reload from page 1 and tell the
                            // host.
                            pageNum = 1;
                            getListData(true);
                            listener.onItemDet();
                        }
                        @Override
                        public void onFailure(String errorMsg) {
                            ToastUtil.showToastMessage(getActivity(), errorMsg);
                        }
                    });


        }

    }

    //关闭消息接受
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取消息数据
     */
    private void getListData(boolean isRefresh) {
        // Sends the current pageNum and pageSize. Callers set pageNum beforehand; this method
        // changes it only to undo a failed load-more.
        MessageRequestVO requestVO = new MessageRequestVO();
        requestVO.setPageNum(pageNum);
        requestVO.setPageSize(pageSize);

        HttpMethod.getInstance().create(ApiService.class)
                .getMessageList(requestVO)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(getActivity()))
                .subscribe(new BaseObserver<MessageListResponseVO>(getActivity(), "数据加载中...") {
                    @Override
                    public void onSuccess(BaseInfo<MessageListResponseVO> result) {
                        // A refresh drops the old items before the new page is appended; a
                        // load-more keeps them.
                        if (isRefresh) list.clear();
                        messageAdapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                        // isEmpty is true only when the list holds no items, and the footer treats
                        // that as no data.
                        boolean isEmpty = list.size() == 0;
                        // A null or empty page adds nothing, so a refresh that returns nothing
                        // leaves the list empty.
                        if (result.result.getList() != null && result.result.getList().size() > 0) {
                            List<MessageListResponseVO.ListBean> resultList = result.result.getList();
                            list.addAll(resultList);
                            isEmpty = (list.size() == 0);
                        }
                        messageAdapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                        // More pages are assumed while the items held are fewer than the server
                        // total. With a total of 25 and pages of 10, after page 2 the list holds
                        // 20 < 25 and loading stays open; after page 3 it holds 25 and loading
                        // stops.
                        if (list.size() < result.result.getTotal()) {//可以继续加载
                            swvMessage.loadMoreFinish(isEmpty, true);
                        } else {//不能继续加载
                            swvMessage.loadMoreFinish(isEmpty, false);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Undo the increment made by the load-more listener so the next attempt
                        // asks for the same page; e.g. pageNum goes from 2 to 3, the request
                        // fails, and it returns to 2. A failed refresh keeps pageNum at 1.
                        if (!isRefresh) pageNum = pageNum - 1;
                        refreshLayout.setRefreshing(false);
                        swvMessage.loadMoreError(-1, errorMsg);
                    }
                });
    }

    @Override
    public void onItemClick(int position) {

    }

    //监听拖动
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 2 is the drag state of RecyclerView's ItemTouchHelper, so the toast shows when a drag
        // starts.
        if (actionState == 2) {
            ToastUtil.showToastMessage(getActivity(), "开始拖动");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * 刷新的监听。
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh restarts at page 1 and replaces the list.
            pageNum = 1;
            getListData(true);
        }
    };

    /**
     * 加载更多的监听。
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Advance the page before the request; getListData rolls it back if the request fails.
            pageNum = pageNum + 1;
            getListData(false);
        }
    };

    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Item width comes from a dimension resource converted to pixels; the height fills the
            // row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.color.color_FB7673)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setImage(R.mipmap.delete_login)
                    .setWidth(width) // 宽度
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高度
            rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Close the menu first so the row slides back while the delete request runs.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // Only a right menu is created, so this branch is the delete button. The adapter
            // position is used directly as the index into list to find the id sent to detMessage.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                //删除
                HttpMethod.getInstance().create(ApiService.class)
                        .detMessage(list.get(adapterPosition).getId())
                        .subscribeOn(Schedulers.io())
                        .compose(RxSchedulers.compose(getActivity()))
                        .subscribe(new BaseObserver<Object>(getActivity(), "消息删除中...") {
                            @Override
                            public void onSuccess(BaseInfo<Object> result) {
                                // Reload from page 1 instead of removing the row locally, so the
                                // list matches the server after the delete, then notify the host.
                                pageNum = 1;
                                getListData(true);
                                listener.onItemDet();
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                ToastUtil.showToastMessage(getActivity(), errorMsg);
                            }
                        });
            }
        }
    };
    /**
     * Implemented by the host context, cast from getContext in onCreateView, and called after each
     * successful delete or clear.
     */
    public interface Listener {
        void onItemDet();
    }
}
