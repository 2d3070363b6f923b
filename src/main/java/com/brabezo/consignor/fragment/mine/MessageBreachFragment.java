/*
 * Shows a paged, pull-to-refresh list of messages in a swipe-menu RecyclerView, where each row's
 * right-side swipe menu holds a delete button. Pull-to-refresh, becoming visible, a successful
 * delete and a successful clear all set pageNum to 1 and call getListData(true). Scrolling to the
 * footer advances pageNum and calls getListData(false). The list is shared with MessageAdapter, so
 * each load changes it in place and then notifies the adapter. After a delete or clear succeeds,
 * the host activity is told through Listener.onItemDet. Clear requests arrive as EventBus strings
 * and are only received between onStart and onStop.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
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

public class MessageBreachFragment extends Fragment implements MessageAdapter.Listener, OnItemStateChangedListener {
    @BindView(R.id.swvMessage)
    SwipeMenuRecyclerView swvMessage;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.no_data)
    TextView noData;
    /**
     * Set in onCreateView by casting the host context; its onItemDet runs after each successful
     * delete or clear.
     */
    private Listener listener;
    /**
     * Handed to MessageAdapter by reference, so loads clear and append to this same object;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<MessageListResponseVO.ListBean> list = new ArrayList<>();
    /**
     * 1-based page number to request; onLoadMore raises it before the request, and a failed
     * load-more lowers it again.
     */
    private int pageNum;
    /**
     * Always 10, set in onCreateView and again in setUserVisibleHint.
     */
    private int pageSize;
    private MessageAdapter messageAdapter;

    // 刷新的时候请求网络中的数据。
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNum = 1;
            // Refresh mode makes a successful response replace the shown items instead of
            // extending them.
            getListData(true);
        }
    };

    // 加载更多的时候去请求网络中的数据。
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Advanced before the request, so with 20 items already loaded (pages 1 and 2) this
            // asks for page 3.
            pageNum = pageNum + 1;
            getListData(false);
        }
    };
    //add right menu
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // The button width is the dp_70 dimension in pixels, and its height fills the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.color.color_FB7673)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setImage(R.mipmap.delete_login)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the right menu gets an item, so the left menu stays empty and a left swipe
            // reveals nothing.
            rightMenu.addMenuItem(deleteItem);

        }
    };
    //set right menu onClick
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // Only the right menu has an item, the delete, so only its direction triggers a delete.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) { // 右侧菜单。
                // adapterPosition is used directly as an index into list to get the message id. On
                // success the row is not removed locally; the whole list is reloaded from page 1.
                HttpMethod.getInstance().create(ApiService.class).detMessage(list.get(adapterPosition).getId())
                        .subscribeOn(Schedulers.io()).compose(RxSchedulers.<Object>compose(getActivity()))
                        .subscribe(new BaseObserver<Object>(getActivity(), "消息删除中...") {
                            @Override
                            public void onSuccess(BaseInfo<Object> info) {
                                pageNum = 1;
                                getListData(true);
                                listener.onItemDet();
                            }

                            @Override
                            public void onFailure(String msg) {
                                // On failure, list and pageNum are left unchanged and only the
                                // returned message is shown.
                                ToastUtil.showToastMessage(getActivity(), msg);
                            }
                        });

            }


        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_list, container, false);
        ButterKnife.bind(this, view);
        // Throws ClassCastException unless the host context implements this fragment's Listener.
        listener = (Listener) getContext();
        swvMessage.setHasFixedSize(true);
        swvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        swvMessage.setOnItemStateChangedListener(this);
        // 添加分割线。
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), LinearLayout.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divideritem_decoration_v));
        swvMessage.addItemDecoration(itemDecoration);
        // 设置菜单创建器。
        swvMessage.setSwipeMenuCreator(mSwipeMenuCreator);
        // 设置菜单Item点击监听。
        swvMessage.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // 下拉刷新。
        refreshLayout.setOnRefreshListener(mRefreshListener);
        // The adapter reads the same list object, and the fragment is also passed as the adapter's
        // click listener.
        messageAdapter = new MessageAdapter(getActivity(), this, list);
        swvMessage.setAdapter(messageAdapter);

        // One view serves as both footer and load-more indicator; loadMoreFinish and loadMoreError
        // in getListData update it.
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(getActivity());
        swvMessage.addFooterView(loadMoreView); // 添加为Footer。
        swvMessage.setLoadMoreView(loadMoreView); // 设置LoadMoreView更新监听。
        swvMessage.setLoadMoreListener(mLoadMoreListener); // 加载更多的监听。
        pageNum = 1;
        pageSize = 10;
        // Loads now only if the page is already visible; otherwise setUserVisibleHint starts the
        // first load once the views exist.
        if (getUserVisibleHint()) {
            getListData(true);
        }
        return view;
    }


    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null before onCreateView has bound the views, and onCreateView handles that
        // case itself. Otherwise, each time the page becomes visible it reloads from page 1.
        if (isVisibleToUser && getView() != null) {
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
     * Requests page pageNum of size pageSize and merges it into list. Refresh clears first and
     * load-more appends. hasMore is whether list is still shorter than total. With total 25, pages
     * 1, 2 and 3 leave 10, 20 and 25 items, so hasMore is true, true, then false, and the footer
     * stops loading.
     */
    private void getListData(final boolean isRefresh) {
        MessageRequestVO messageRequestVO = new MessageRequestVO();
        messageRequestVO.setPageNum(pageNum);
        messageRequestVO.setPageSize(pageSize);
        HttpMethod.getInstance().create(ApiService.class).getMessageList(messageRequestVO)
                .subscribeOn(Schedulers.io()).compose(RxSchedulers.<MessageListResponseVO>compose(getActivity()))
                .subscribe(new BaseObserver<MessageListResponseVO>(getActivity(), "数据加载中...") {
                    @Override
                    public void onSuccess(BaseInfo<MessageListResponseVO> info) {
                        // The clear happens only on success, so a failed refresh keeps the old
                        // items on screen.
                        if (isRefresh) {
                            list.clear();
                        }
                        // True only when the list holds no items, and is passed as the empty flag
                        // to loadMoreFinish.
                        boolean dataEmpty = list.size() == 0;
                        messageAdapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                        // A null or empty page adds nothing, so list keeps what it held after the
                        // optional clear.
                        if (info.result.getList() == null || info.result.getList().size() <= 0) {
                        } else {
                            list.addAll(info.result.getList());
                            dataEmpty = list.size() == 0;
                        }
                        messageAdapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                        if (list.size() < info.result.getTotal()) {
                            swvMessage.loadMoreFinish(dataEmpty, true);
                        } else {
                            swvMessage.loadMoreFinish(dataEmpty, false);
                        }

                    }

                    @Override
                    public void onFailure(String msg) {

                        refreshLayout.setRefreshing(false);
                        // Undoes the increment from onLoadMore so the next scroll asks for the
                        // same page again; a refresh already used page 1 and needs no rollback.
                        if (!isRefresh) {
                            pageNum = pageNum - 1;
                        }
                        swvMessage.loadMoreError(-1, msg);

                    }


                });
    }

    @Override
    public void onStart() {
        // Registration here and removal in onStop mean clear events posted while the fragment is
        // stopped are not delivered to it.
        super.onStart();
        // 注册到事件订阅者
        EventBus.getDefault().register(this);
    }


    /**
     * Called on the main thread for every posted String. Only an exact match with ClearMessage5
     * sends the clear request with argument "5"; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) {
        if (message.equals("ClearMessage5")) {
            Log.e("2======>", "测试" + message);
            HttpMethod.getInstance().create(ApiService.class).emptyMessage("5")
                    .subscribeOn(Schedulers.io()).compose(RxSchedulers.<Object>compose(getActivity()))
                    .subscribe(new BaseObserver<Object>(getActivity(), "消息清空中...") {
                        @Override
                        public void onSuccess(BaseInfo<Object> info) {
                            // After the server clears the messages, page 1 is reloaded so the list
                            // and footer reflect the cleared state, and then the host is notified.
                            pageNum = 1;
                            getListData(true);
                            listener.onItemDet();

                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.showToastMessage(getActivity(), msg);
                        }
                    });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the drag state shows a toast; every other action state falls through and does
        // nothing.
        switch (actionState) {
            case ACTION_STATE_DRAG: {
                ToastUtil.showToastMessage(getActivity(), "开始拖动");
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Must be implemented by the host activity, because onCreateView casts the context to it.
     */
    public interface Listener {
        void onItemDet();
    }
}
