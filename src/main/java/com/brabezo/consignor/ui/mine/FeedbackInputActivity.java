/*
 * Collects a new feedback entry and sends it to the server. Comment text is required; a contact
 * phone, a waybill number taken from the intent, and up to four images are optional. Each image is
 * picked one at a time through TakeAlbumUtil, comes back in onActivityResult, is uploaded by
 * FilePostUtil, and the returned URL is appended to list, which the image grid adapter draws.
 * tvConfirm checks the text, builds CommitFeedbackRequestVO from the fields and list, and closes
 * the screen on success. Unlike the other screens, the views here are bound with @BindView
 * annotations.
 */
package com.brabezo.consignor.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.MyImgAdapter;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.request.CommitFeedbackRequestVO;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.LoadingDialog;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.utils.FilePostUtil;
import com.brabezo.consignor.utils.StatusBarUtil;
import com.brabezo.consignor.utils.TakeAlbumUtil;
import com.brabezo.consignor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * *************************************
 *
 * @Package com.brabezo.consignor.ui.mine
 * @Description: 意见反馈
 * **************************************
 */
public class FeedbackInputActivity extends BaseActivity implements MyImgAdapter.Listener {

    @BindView(R.id.etFeedBackInput)
    EditText etFeedBackInput;//意见反馈内容
    /**
     * Shows the typed length out of 200; the limit itself is not enforced in this class.
     */
    @BindView(R.id.tvLength)
    TextView tvLength;//字数限制
    @BindView(R.id.rvImg)
    RecyclerView rvImg;//意见反馈图片列表
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;//提交按钮
    @BindView(R.id.etPhone)
    EditText etPhone;

    private MyImgAdapter myImgAdapter;
    /**
     * Request code for the picker. onActivityResult only handles results carrying this code.
     */
    private final int IMG_Feed_BACK = 201;

    /**
     * Optional "waybillNo" intent extra; it is sent only when non-empty.
     */
    private String waybillNo;
    /**
     * Holds the server URLs of images that finished uploading, not local paths; it is shared by
     * reference with myImgAdapter.
     */
    private ArrayList<String> list = new ArrayList<>();
    private LoadingDialog loadingDialog = null;

    @Override
    protected void initView() {
        super.initView();
        getPermissionReadAndWrite();
        setLeftBack();
        waybillNo = getIntent().getStringExtra("waybillNo");
        etFeedBackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Input that is only whitespace shows 0/200. Otherwise the count is the full
                // length including spaces, so "  ab " shows 5/200.
                if (editable.toString().trim().equals("")) {
                    tvLength.setText("0/200");
                } else {
                    tvLength.setText(editable.length() + "/200");
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleShow("意见反馈");
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvImg.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divideritem_decoration_h));
        rvImg.addItemDecoration(decoration);
        myImgAdapter = new MyImgAdapter(this, this, list);
        rvImg.setAdapter(myImgAdapter);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_feed_back_input;
    }

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        // Nothing is sent when the trimmed comment is empty; a toast asks for input instead.
        if (TextUtils.isEmpty(etFeedBackInput.getText().toString().trim())) {
            ToastUtil.showToastMessage(FeedbackInputActivity.this, "请输入反馈意见");
            return;
        }
        CommitFeedbackRequestVO commitFeedbackRequestVO = new CommitFeedbackRequestVO();
        commitFeedbackRequestVO.setComments(etFeedBackInput.getText().toString().trim());
        if (list.size() > 0) {
            // The URLs are copied into a new list, so the request does not hold the list the
            // adapter draws. With no images, no image list is set on the request.
            List<String> imgLis = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                imgLis.add(list.get(i));
            }
            commitFeedbackRequestVO.setImgList(imgLis);
        }
        if (!TextUtils.isEmpty(waybillNo)) {
            commitFeedbackRequestVO.setWaybillNo(waybillNo);
        }
        if (!TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            commitFeedbackRequestVO.setContactTel(etPhone.getText().toString().trim());
        }
        // Every submission from this screen is sent with source 1.
        commitFeedbackRequestVO.setSource(1);
        HttpMethod.getInstance().create(ApiService.class).feedBackAdd(commitFeedbackRequestVO)
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<Object>(this, "反馈提交中...") {
                    @Override
                    public void onSuccess(BaseInfo<Object> baseInfo) {
                        // Closes the form. When it was opened from FeedbackActivity, that screen's
                        // onResume then reloads page 1, so the new entry appears.
                        finish();
                        ToastUtil.showToastMessage(FeedbackInputActivity.this, "提交成功");
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtil.showToastMessage(FeedbackInputActivity.this, errMsg);
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        // With four URLs already uploaded, a fifth pick is refused with a toast. Otherwise the
        // tapped position is not used.
        if (list.size() >= 4) {
            ToastUtil.showToastMessage(FeedbackInputActivity.this, "最多选择四张图片");
            return;
        }
        // Asks the picker for a single image, which returns under IMG_Feed_BACK.
        TakeAlbumUtil.selectPicture(this, 1, IMG_Feed_BACK);
    }

    @Override
    public void onItemDetClick(int position) {
        // The adapter position is one ahead of the list index, so position 1 removes the first
        // URL.
        list.remove(position - 1);
        myImgAdapter.notifyDataSetChanged();
    }

    /**
     * 选择图片回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A successful result without data, or one with an empty selection, is ignored; only
            // the first returned path is uploaded.
            if (null == data) {
                return;
            }
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
            if (null != stringArrayListExtra && stringArrayListExtra.size() >= 1) {
                switch (requestCode) {
                    case IMG_Feed_BACK:
                        upImg(stringArrayListExtra.get(0));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 上传反馈图片，成功后加入图片列表
     */
    private void upImg(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("showMsg", "图片上传中...");
        // A loading dialog is shown for the upload, and both upload callbacks dismiss it.
        loadingDialog = LoadingDialog.newInstance(bundle);
        loadingDialog.show(FeedbackInputActivity.this);

        // Uploads the picked file with the tag "feedback"; the image is only added to the form
        // after the server returns its URL.
        FilePostUtil.postFile(FeedbackInputActivity.this, "feedback", path, new FilePostUtil.onFileSuccessListener() {
            @Override
            public void onFileSuccess(BaseInfo info) {
                loadingDialog.dismiss();
                // The result is read as a list of strings, and only the first entry is kept as the
                // image URL. An empty or null result adds nothing and shows no message.
                List<String> liss = (List<String>) info.result;
                if (liss != null && liss.size() > 0) {
                    String imgUrl = liss.get(0);
                    list.add(imgUrl);
                    myImgAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFileFail(String errMsg) {
                loadingDialog.dismiss();
                ToastUtil.showToastMessage(FeedbackInputActivity.this, errMsg);
            }
        });
    }

    @Override
    public void isSetStatusBar(boolean isSet) {
        super.isSetStatusBar(isSet);
        // After the base handling, the status bar is styled by StatusBarUtil.setStatusBar1 for
        // this screen.
        StatusBarUtil.setStatusBar1(FeedbackInputActivity.this);
    }
}
