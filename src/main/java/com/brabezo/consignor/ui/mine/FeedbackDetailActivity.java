/*
 * Loads one feedback entry by the "id" extra and fills the screen from the reply. The reply block
 * and the phone line are shown only when their text is non-empty, and the image title and grid
 * only when the entry has images. initRecyclerView attaches a two-column image adapter to imgLis,
 * and the success callback adds the image URLs to that same list and then notifies the adapter.
 * Taps on images do nothing.
 */
package com.brabezo.consignor.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.MyBackImgAdapter;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.response.FeedbackDetailResponseVO;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * *************************************
 *
 * @Package com.brabezo.consignor.ui.mine
 * @Description: 查看意见反馈信息
 * **************************************
 */
public class FeedbackDetailActivity extends BaseActivity implements MyBackImgAdapter.Listener {

    TextView tvMyOpinion;//意见内容

    RecyclerView rvImg;//图片列表
    private MyBackImgAdapter myImgAdapter;
    /**
     * The same list object backs myImgAdapter; it starts empty and is filled once from the loaded
     * entry.
     */
    private List<String> imgLis = new ArrayList<>();
    TextView tvReply;//回复
    TextView tvImgTitle;
    TextView tvTitlePhone;
    RelativeLayout rlReply;

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleShow("查看意见反馈");
        // FeedbackActivity passes this extra from the tapped row.
        String id = getIntent().getStringExtra("id");
        HttpMethod.getInstance().create(ApiService.class).feedBackDetail(id)
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<FeedbackDetailResponseVO>(this, "信息加载中...") {
                    @Override
                    public void onSuccess(BaseInfo<FeedbackDetailResponseVO> baseInfo) {
                        // When the result is null nothing is set, and the views keep their layout
                        // defaults.
                        if (baseInfo.result != null) {
                            FeedbackDetailResponseVO feedbackDetail = baseInfo.result;
                            // TextUtils.isEmpty is true for both null and "", so either hides the
                            // whole reply block.
                            if (TextUtils.isEmpty(feedbackDetail.getReplyComments())) {
                                rlReply.setVisibility(View.GONE);
                            } else {
                                rlReply.setVisibility(View.VISIBLE);
                                tvReply.setText(feedbackDetail.getReplyComments());
                            }
                            if (TextUtils.isEmpty(feedbackDetail.getContactTel())) {
                                tvTitlePhone.setVisibility(View.GONE);
                            } else {
                                tvTitlePhone.setVisibility(View.VISIBLE);
                                // The number is shown after a fixed label.
                                tvTitlePhone.setText("联系电话:" + feedbackDetail.getContactTel());
                            }
                            tvMyOpinion.setText(feedbackDetail.getComments());
                            if (feedbackDetail.getImgList() != null && feedbackDetail.getImgList().size() > 0) {
                                tvImgTitle.setVisibility(View.VISIBLE);
                                rvImg.setVisibility(View.VISIBLE);
                                // The list starts empty and one request is made in initData, so it
                                // ends up holding only this entry's images.
                                imgLis.addAll(feedbackDetail.getImgList());
                                myImgAdapter.notifyDataSetChanged();
                            } else {
                                tvImgTitle.setVisibility(View.GONE);
                                rvImg.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtil.showToastMessage(FeedbackDetailActivity.this, errMsg);
                    }
                });
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Two images per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvImg.setLayoutManager(layoutManager);
        // A horizontal-orientation divider using the app's own drawable separates the two columns.
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divideritem_decoration_h));
        rvImg.addItemDecoration(decoration);
        myImgAdapter = new MyBackImgAdapter(this, this, imgLis);
        rvImg.setAdapter(myImgAdapter);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_feed_back_detail;
    }

    /**
     * Image taps have no action on this read-only screen.
     */
    @Override
    public void onItemClick(int position) {

    }
}
