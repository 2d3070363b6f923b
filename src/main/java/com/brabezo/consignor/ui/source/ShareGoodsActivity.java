package com.brabezo.consignor.ui.source;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.response.GoodsSourceResponseVO;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.utils.DateUtils;
import com.brabezo.consignor.utils.QRCodeUtil;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.ToastUtil;
import com.brabezo.consignor.view.QRCodeDialog;

import io.reactivex.schedulers.Schedulers;

/**
 * 分享货源: the goods source from the extra "result", shared with the type from the extra "type".
 * The link that shareCargo returns is shown as a QR code (a tap opens it with a save button) and
 * can be sent to another app.
 */
public class ShareGoodsActivity extends BaseActivity {
    private GoodsSourceResponseVO result;
    private String summary;
    private String shareLink;
    private Bitmap qrCode;
    private ImageView ivQRCode;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_share_goods;
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
        ivQRCode = findViewById(R.id.activity_share_goods_ivQRCode);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleShow("分享货源");
        result = (GoodsSourceResponseVO) getIntent().getSerializableExtra("result");
        if (result == null) {
            ToastUtil.showToastMessage(this, "货源信息未加载，请稍后再分享");
            finish();
            return;
        }
        summary = StringUtils.nullToString(result.getFromPlace()) + " → " + StringUtils.nullToString(result.getToPlace())
                + "\n" + DateUtils.getSimpleTime(result.getPickUpTime()) + "  装货  " + StringUtils.nullToString(result.getCargoClassify())
                + "\n货源编号：" + StringUtils.nullToString(result.getCargoSourceNo());
        ((TextView) findViewById(R.id.activity_share_goods_tvGoodsInfo)).setText(summary);
        shareCargo(getIntent().getStringExtra("type"));
    }

    @Override
    protected void initListener() {
        super.initListener();
        ivQRCode.setOnClickListener(this);
        findViewById(R.id.activity_share_goods_tvShare).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (shareLink == null) {
            ToastUtil.showToastMessage(this, "分享链接获取中，请稍后");
            return;
        }
        switch (v.getId()) {
            case R.id.activity_share_goods_ivQRCode:
                new QRCodeDialog.Builder(this).setQRCodeBitmap(qrCode).create().show();
                break;
            case R.id.activity_share_goods_tvShare:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, summary + "\n" + shareLink);
                startActivity(Intent.createChooser(intent, "分享货源"));
                break;
            default:
                break;
        }
    }

    /**
     * The result is taken as the link to share.
     */
    private void shareCargo(String type) {
        HttpMethod.getInstance().create(ApiService.class).shareCargo(result.getCargoSourceNo(), type)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<Object>(this, getResourcesString(R.string.dataLoading)) {
                    @Override
                    public void onSuccess(BaseInfo<Object> info) {
                        if (info.result == null) {
                            ToastUtil.showToastMessage(ShareGoodsActivity.this, "分享链接获取失败");
                            return;
                        }
                        shareLink = info.result.toString();
                        int size = getResources().getDisplayMetrics().widthPixels * 2 / 3;
                        qrCode = QRCodeUtil.createQRCodeBitmap(shareLink, size, size);
                        ivQRCode.setImageBitmap(qrCode);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtil.showToastMessage(ShareGoodsActivity.this, errMsg);
                    }
                });
    }
}
