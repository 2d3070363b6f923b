/*
 * Screen listing the user's carriers with keyword search, pull-to-refresh, load-more, inviting a
 * carrier by phone number and deleting one after confirmation. Every list request goes through
 * getListData, which reads the shared pageNum and pageSize and the search text. Its flag says
 * whether the response replaces the rows or is appended. Refresh, search, a successful invite and
 * a successful delete all reset pageNum to 1 and reload, while load-more increments it and rolls
 * it back on failure. The adapter wraps the same list instance and reports row clicks back through
 * onItemClick.
 */
package com.brabezo.consignor.ui.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.AssignCarrierAdapter;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.request.AddCarrierRequestVO;
import com.brabezo.consignor.bean.request.CarrierListRequestVO;
import com.brabezo.consignor.bean.response.CarrierListResponseVO;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.utils.DialogMaterialUtil;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.ToastUtil;
import com.brabezo.consignor.view.CustomDialog;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AssignCarrierActivity<T> extends BaseActivity implements AssignCarrierAdapter.Listener{
    ImageView ivSearchBtn;
    ImageView ivSearch;
    EditText etSearch;
    TextView tvTitleInvite;
    SwipeMenuRecyclerView swvAssign;
    SwipeRefreshLayout refreshLayout;
    TextView noData;
    /**
     * The same instance is given to the adapter, so changes here only need a notify.
     */
    private List<CarrierListResponseVO.ListBean> list =new ArrayList<>();
    private AssignCarrierAdapter adapter;
    /**
     * One-based page cursor, set to 1 in initView before the first load.
     */
    private int pageNum;
    private int pageSize;
    private CustomDialog customDialog;

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNum=1;
            // The refresh flag makes a successful response replace the rows instead of appending.
            getListData(true);
        }
    };

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Incremented before the request; getListData's failure path decrements it when the
            // flag is false.
            pageNum =pageNum+1;
            getListData(false);
        }
    };

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSetStatusBar(true);
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_assign_carrier;
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
        //配置RecycleView
        swvAssign.setHasFixedSize(true);
        swvAssign.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(mRefreshListener);
        // The activity is passed as both context and row-click listener, so onItemClick receives
        // the clicked row position.
        adapter = new AssignCarrierAdapter(this,list,this);
        swvAssign.setAdapter(adapter);
        //加载更多
        swvAssign.useDefaultLoadMore();
        swvAssign.setLoadMoreListener(mLoadMoreListener);
        pageNum = 1;
        pageSize = 10;
        getListData(true);
        //键盘回车
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNum=1;
                    getListData(true);
                }
                // Returning false leaves the key event to the default handling after the search
                // starts.
                return false;
            }
        });

    }

    /**
     * 获取列表数据
     */
    private void getListData(final boolean isRefesh) {
        CarrierListRequestVO requestVO =new CarrierListRequestVO();
        requestVO.setPageNum(pageNum);
        requestVO.setPageSize(pageSize);
        // An empty keyword is still sent, so clearing the box and searching reloads the full list.
        requestVO.setKeyword(etSearch.getText().toString().trim());
        HttpMethod.getInstance().create(ApiService.class)
                .getCarrierList(requestVO)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.<BaseInfo<CarrierListResponseVO>>compose(this))
                .subscribe(new BaseObserver<CarrierListResponseVO>(this,"数据加载中...") {
                    @Override
                    public void onSuccess(BaseInfo<CarrierListResponseVO> info) {
                        // The old rows are cleared only once the response succeeds, so a failed
                        // refresh keeps what was shown.
                        if(isRefesh){
                            list.clear();
                        }
                        adapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                        boolean isEmpty=true;
                        if(info.result.getList()!=null&&info.result.getList().size()>0){
                            List<CarrierListResponseVO.ListBean> entities = info.result.getList();
                            list.addAll(entities);
                            if(list.size()!=0){
                                isEmpty=false;
                            }else {
                                isEmpty=true;
                            }
                        }else {
                            // An empty page counts as empty only when nothing was loaded before,
                            // so a short final page does not blank the list.
                            isEmpty=list.size()==0;
                        }
                        adapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                        // More pages remain while fewer rows are held than the server total: with
                        // a total of 23, 20 rows after page 2 keeps load-more on, and 23 after
                        // page 3 turns it off.
                        if(list.size()<info.result.getTotal()){
                            swvAssign.loadMoreFinish(isEmpty,true);
                        }else {
                            swvAssign.loadMoreFinish(isEmpty,false);
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        refreshLayout.setRefreshing(false);
                        if(!isRefesh){
                            // Only a load-more is rolled back; a refresh stays on page 1.
                            pageNum=pageNum-1;
                        }
                        // Shows the server message in the load-more footer instead of a toast.
                        swvAssign.loadMoreError(-1,s);
                    }
                });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleShow("我的承运人");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty box swaps the plain search icon for the clickable search button; an
                // empty box swaps them back.
                if(!StringUtils.isEmpty(s.toString())){
                    ivSearchBtn.setVisibility(View.VISIBLE);
                    ivSearch.setVisibility(View.GONE);
                }else {
                    ivSearch.setVisibility(View.VISIBLE);
                    ivSearchBtn.setVisibility(View.GONE);
                }
            }
        });
    }



    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.ivBackImg:
                finish();
                break;
            case R.id.ivSearchBtn:
                pageNum=1;
                getListData(true);
                break;
            case R.id.tvTitleInvite:
                customDialog = new CustomDialog(this,R.style.DialogStyle);
                customDialog.setResLayoutId(R.layout.dialog_assign_carrier_phone);
                customDialog.setDialogWidth(7,8);
                customDialog.setIsCanceledOnOutside(true);
                View customView = customDialog.getCustomView();
                final EditText etPhone = customView.findViewById(R.id.etPhone);
                TextView leftTv =customView.findViewById(R.id.leftTv);
                TextView rightTv= customView.findViewById(R.id.rightTv);
                customDialog.show();
                //确认
                rightTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An invalid number only shows a toast and leaves the dialog open for
                        // correction.
                        if(StringUtils.isMobileNO(etPhone.getText().toString().trim())){
                            inviteCarrier(etPhone.getText().toString().trim());
                            customDialog.dismiss();
                        }else {
                            ToastUtil.showToastMessage(AssignCarrierActivity.this,"请输入正确手机号");
                        }
                    }
                });
                //取消
                customDialog.show();

                leftTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * 邀请承运人
     * @param phone 承运人手机号
     */
    private void inviteCarrier(String phone){
        AddCarrierRequestVO requestVO = new AddCarrierRequestVO();
        requestVO.setPhone(phone);
        HttpMethod.getInstance().create(ApiService.class)
                .addCarrier(requestVO)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.<BaseInfo<Object>>compose(this))
                .subscribe(new BaseObserver<Object>(this,"邀请中...") {
                    @Override
                    public void onSuccess(BaseInfo<Object> info) {
                        ToastUtil.showToastMessage(AssignCarrierActivity.this,"邀请发送成功");
                        // Reloading from page 1 lets the newly invited carrier appear in the list.
                        pageNum=1;
                        getListData(true);
                    }

                    @Override
                    public void onFailure(String s) {
                        ToastUtil.showToastMessage(AssignCarrierActivity.this,s);
                    }
                });
    }

    @Override
    public void onItemClick(final int position) {
        // The dialog helper is shared, so the callback set next replaces any earlier one.
        DialogMaterialUtil.getInstance().createDetCarrierDialog(this,false,R.style.DialogStyle,
                "请确认是否删除该承运人",getResources().getString(R.string.CancelTv),getResources().getString(R.string.SureTv));
        DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
            @Override
            public void onPositiveClick(Object obj) {
                // The id is read from the list when the user confirms, not when the row was
                // clicked.
                HttpMethod.getInstance().create(ApiService.class)
                        .detCarrier(list.get(position).getId())
                        .subscribeOn(Schedulers.io())
                        .compose(RxSchedulers.<BaseInfo<Object>>compose(AssignCarrierActivity.this))
                        .subscribe(new BaseObserver<Object>(AssignCarrierActivity.this,"删除中...") {
                            @Override
                            public void onSuccess(BaseInfo<Object> info) {
                                ToastUtil.showToastMessage(AssignCarrierActivity.this,"删除成功");
                                // The list is rebuilt from page 1 rather than removing the row
                                // locally, so the paging stays in step with the server.
                                pageNum=1;
                                getListData(true);
                            }

                            @Override
                            public void onFailure(String s) {
                                ToastUtil.showToastMessage(AssignCarrierActivity.this,s);
                            }
                        });
            }

            @Override
            public void onPositiveClick() {

            }
        });
    }
}
