/*
 * Screen for searching carriers by keyword and showing the results as a paged list, with
 * pull-to-refresh, load-more and an invitation dialog whose confirm button copies a text to the
 * clipboard. The list rows live in itemList, which is handed to a model that builds the adapter,
 * so the activity fills the list and only notifies the adapter. currentPageNumber is the shared
 * cursor: refresh and search set it to 1, load-more increments it, and a failed request steps it
 * back. getList sends the request, and its callback either replaces or extends the rows depending
 * on that page number.
 */
package com.brabezo.consignor.ui.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.PageInfo;
import com.brabezo.consignor.bean.request.HallListRequestBean;
import com.brabezo.consignor.bean.response.MyCarrierBean;
import com.brabezo.consignor.http.HttpManger;
import com.brabezo.consignor.model.AddCarrierModel;
import com.brabezo.consignor.model.IModel;
import com.brabezo.consignor.utils.DialogMaterialUtil;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AddCarriersActivity<T> extends BaseActivity {
    SwipeRefreshLayout swipeRefreshLayout;
    SwipeMenuRecyclerView recyclerView;
    EditText edtSearch;
    ImageView ivSearch;
    ImageView ivSearchBtn;
    LinearLayout lytNoData;

    IModel iModel;
    /**
     * 列表集合
     */
    List<BaseItemBean> itemList;
    /**
     * 当前页数
     */
    int currentPageNumber;//当前页数

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_carriers;
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
        edtSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Set before getList so the first request asks for page 1.
        currentPageNumber = 1;//初始化页数为1
        setTitleShow(getResourcesString(R.string.add_person));
        // Must exist before initSwipeMenuRecyclerView, which passes this same list to the model.
        itemList = new ArrayList<>();
        initSwipeMenuRecyclerView();

        getList();
    }

    protected void initSwipeMenuRecyclerView() {
        try {
            // The model is created reflectively by class name, then given the row list before init
            // so its adapter is built over itemList.
            iModel = (IModel) Class.forName(AddCarrierModel.class.getName()).newInstance();
            iModel.setList(itemList);
            iModel.init(this);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        //配置RecycleView
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(iModel.getAdapter());
        recyclerView.useDefaultLoadMore();
        // The first argument marks the data as empty and the second says more pages remain, so
        // load-more starts enabled.
        recyclerView.loadMoreFinish(false, true);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                com.brabezo.consignor.utils.T.d("onloadMore");
                // The next page is appended; on failure getList's callback steps the number back.
                currentPageNumber++;//加载更多时页数自增
                getList();
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_7876CF));
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //查询按钮
            case R.id.fragment_waybill_ivSearchBtn:
                // Only the page resets here; the old rows stay until the page-1 response clears
                // them.
                currentPageNumber = 1;
                getList();
                break;
            case R.id.send_info:
                // The positive callback copies the invitation text string resource; the object
                // overload is left empty.
                DialogMaterialUtil.getInstance().createInvitationDialog(this, true, R.style.DialogStyle, "","");
                DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
                    @Override
                    public void onPositiveClick() {
                        copyText(getResourcesString(R.string.invitation));
                    }

                    @Override
                    public void onPositiveClick(Object obj) {

                    }
                });
                break;
            default:
                break;
        }
    }


    private void copyText(String txt) {
        //复制文本
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager cm = (ClipboardManager) AddCarriersActivity.this
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(txt);
        } else {
            android.content.ClipboardManager cm = (android.content.ClipboardManager) AddCarriersActivity.this
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", txt);
            cm.setPrimaryClip(mClipData);
        }
        ToastUtil.showToastMessage(AddCarriersActivity.this, "复制成功");
    }

    /**
     * When nothing was added the result is left as it is.
     */
    public void setAddResult(boolean added) {
        if (added)
            setResult(RESULT_OK);
    }

    /**
     * Rows are cleared and the adapter notified before the request, so stale results vanish at
     * once even if the request fails or is skipped.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            currentPageNumber = 1;//刷新页面
            itemList.clear();//清除原有数据，重新加载
            iModel.getAdapter().notifyDataSetChanged();
            getList();
        }
    };


    /**
     * Clears the rows and cursor without notifying the adapter.
     */
    public void reset() {
        itemList.clear();
        currentPageNumber = 1;
    }


    public void getList() {
        // Hidden at the start of each request; the callback shows it again only for an empty
        // result.
        lytNoData.setVisibility(View.GONE);
        String searchWord = StringUtils.nullToString(edtSearch.getText().toString()).trim();
        // With an empty keyword no request is sent; the spinner is stopped so a pull-to-refresh
        // does not hang.
        if (TextUtils.isEmpty(searchWord)) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        HttpManger httpManger = HttpManger.getInstance();
        httpManger.setContext(this);
        HallListRequestBean hallListRequestBean = new HallListRequestBean();
        hallListRequestBean.pageNum = currentPageNumber;
        // Page size 10 is also the threshold the callback uses to decide whether more pages exist.
        hallListRequestBean.pageSize = 10;
        hallListRequestBean.searchWord = searchWord;
        httpManger.getCarriersList(hallListRequestBean, "");
        httpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> info) {
                // Any other payload leaves the rows as they are; only the spinner is stopped.
                if (info != null && info.data != null && info.data instanceof PageInfo) {
                    ArrayList<MyCarrierBean> list = ((PageInfo) info.data).getList();
                    if (currentPageNumber == 1)
                        itemList.clear();
                    // Load-more is first marked finished with no more data, and re-enabled below
                    // only when a full page came back.
                    recyclerView.loadMoreFinish(true, false);// 停止加载数据
                    if (list != null && list.size() > 0) {
                        // Fewer than 10 rows means this was the last page: 7 rows stops load-more,
                        // 10 rows leaves it on.
                        if (list.size() < 10)
                            recyclerView.loadMoreFinish(true, false);// 不足一页，没有更多数据
                        else recyclerView.loadMoreFinish(false, true);
                        for (MyCarrierBean entity : list) {
                            itemList.add(new BaseItemBean(entity));
                        }
                    } else {
                        // If the search box has been emptied since the request, or earlier
                        // results are still shown, the no-data panel stays hidden.
                        if (StringUtils.nullToString(edtSearch.getText().toString()).trim().length() > 0
                                && itemList.isEmpty())
                            lytNoData.setVisibility(View.VISIBLE);
                    }
                    iModel.getAdapter().notifyDataSetChanged();
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.showToastMessage(AddCarriersActivity.this, message);
                // Keeps the cursor on the last loaded page so the next scroll retries the failed
                // one: a failed page 3 goes back to 2 and the next load-more asks for 3 again.
                if (currentPageNumber > 1)
                    currentPageNumber--;
                // Load-more is re-enabled so the user can retry.
                recyclerView.loadMoreFinish(false, true);
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
