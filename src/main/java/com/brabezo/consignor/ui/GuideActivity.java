/*
 * Splash screen that asks for privacy consent on first use, then sends the user to LoginActivity
 * after a five-second countdown while a banner shows up to three advertising images. initData
 * picks the path: with no stored SPRIVACY preference it shows the consent dialog, whose agree
 * action stores the flag and starts the countdown; otherwise the countdown starts at once. The
 * advertisement request runs in both cases, fills imgs and then sets up the banner. The skip text,
 * the banner's enter view and the timer's finish each open LoginActivity and close this screen,
 * and onDestroy cancels the timer if one was created.
 */
package com.brabezo.consignor.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.response.AdvertisementResponseVO;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.ui.mine.AgreementActivity;
import com.brabezo.consignor.ui.mine.PrivacyActivity;
import com.brabezo.consignor.utils.StatusBarUtil;
import com.brabezo.consignor.utils.ToastUtil;
import com.brabezo.consignor.utils.Utils;
import com.brabezo.consignor.view.MyPrivacyDialog;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 闪屏页
 */
public class GuideActivity extends BaseActivity {

    private AdvertisementResponseVO advertisementResponseVO;
    BGABanner baBanner;
    TextView tvSkip;
    TextView tvGo;
    TextView tvTime;
    /**
     * Created only by setCountDown, so it stays null while the privacy dialog is open.
     */
    private CountDownTimer timer;
    /**
     * Image URLs in the order link 1, 2, 3, with empty links left out.
     */
    private List<String> imgs = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the base toolbar and applies a status bar style for the full-screen splash.
        setToolBarInVisable();
        StatusBarUtil.setStatusBar1(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // An empty stored value means consent has not been given. The agree button writes
        // "SPRIVACY" under the same key, so later launches skip the dialog.
        if (TextUtils.isEmpty(Utils.readConfigFromSharedPreferences(this, "SPRIVACY"))) {
            showPrivacy();
        } else {
            setCountDown();
        }
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first stops the timer's own onFinish from opening LoginActivity a
                // second time.
                timer.cancel();
                Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // The banner treats the view with id tvGo as its enter control, and tapping it leaves the
        // screen the same way skip does.
        baBanner.setEnterSkipViewIdAndDelegate(R.id.tvGo, 0, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                timer.cancel();
                Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        getBanner();
    }

    private void setCountDown() {
        tvTime.setVisibility(View.VISIBLE);
        // Five seconds with one-second ticks. The label shows whole seconds by integer division,
        // so 3400 ms left shows "3秒"; a tick with under a second left gives 0 and hides the label.
        timer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvTime.setText((millisUntilFinished / 1000) + "秒");
                if (millisUntilFinished / 1000 == 0) {
                    tvTime.setVisibility(View.GONE);
                }
            }

            public void onFinish() {
                timer.cancel();
                Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();

            }
        }.start();
    }

    private void showPrivacy() {
        MyPrivacyDialog privacyDialog = new MyPrivacyDialog(this);
        privacyDialog.setCancelable(false);
        // The agreement and privacy links open their pages on top of this screen, and
        // setCancelable(false) stops the back key from dismissing the dialog.
        privacyDialog.setAgreementOnClickListener(new MyPrivacyDialog.AgreementOnClickListener() {
            @Override
            public void onAgreementClick(MyPrivacyDialog dialog) {
                jumpActivity(AgreementActivity.class);
            }
        });
        privacyDialog.setPrivacyOnClickListener(new MyPrivacyDialog.PrivacyOnClickListener() {
            @Override
            public void onPrivacyClick(MyPrivacyDialog dialog) {
                jumpActivity(PrivacyActivity.class);
            }
        });
        // Declining finishes the activity and ends the whole process with System.exit(0), so the
        // app does not go on without consent.
        privacyDialog.setCancel("暂不使用", new MyPrivacyDialog.IOnCancelListener() {
            @Override
            public void onCancel(MyPrivacyDialog dialog) {
                finish();
                System.exit(0);
            }
        });
        // The flag is stored before the countdown starts, so the choice is kept even if the user
        // leaves during the countdown.
        privacyDialog.setConfirm("同意", new MyPrivacyDialog.IOnConfirmListener() {
            @Override
            public void onConfirm(MyPrivacyDialog dialog) {
                Utils.writeConfig2SharedPreferences(GuideActivity.this, "SPRIVACY", "SPRIVACY");
                privacyDialog.dismiss();
                setCountDown();
            }
        });
        privacyDialog.show();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
    }

    /**
     * 获取广告
     */
    private void getBanner() {
        // Passes an empty loading message. A null result leaves the banner unset, and a failure
        // only shows the error toast.
        HttpMethod
                .getInstance()
                .create(ApiService.class)
                .getShipperAdvertisementRun()
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<AdvertisementResponseVO>(this, "") {
                    @Override
                    public void onSuccess(BaseInfo<AdvertisementResponseVO> info) {
                        if (info.result != null) {
                            advertisementResponseVO = info.result;
                            if (!TextUtils.isEmpty(advertisementResponseVO.getLinkImg1())) {
                                imgs.add(advertisementResponseVO.getLinkImg1());
                            }
                            if (!TextUtils.isEmpty(advertisementResponseVO.getLinkImg2())) {
                                imgs.add(advertisementResponseVO.getLinkImg2());
                            }
                            if (!TextUtils.isEmpty(advertisementResponseVO.getLinkImg3())) {
                                imgs.add(advertisementResponseVO.getLinkImg3());
                            }
                            setBanner();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtil.showToastMessage(GuideActivity.this, errorMsg);
                    }
                });
    }

    private void setBanner() {
        // With zero or one image, auto-play is turned off because there is nothing to rotate to.
        if (imgs.size() <= 1) {
            baBanner.setAutoPlayAble(false);
        }
        baBanner.setData(imgs, null);
        baBanner.setAdapter(new BGABanner.Adapter() {

            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {

                // Each page loads its URL model with Glide, showing empty_img while loading and on
                // error, center-cropped with no fade-in.
                Glide.with(GuideActivity.this)
                        .load(model)
                        .placeholder(R.mipmap.empty_img)
                        .error(R.mipmap.empty_img)
                        .centerCrop()
                        .dontAnimate()
                        .into((ImageView) view);
            }
        });
        baBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // Every page opens the same linkUrl through an ACTION_VIEW intent. Any exception,
                // such as no app being able to handle the link, is caught and ignored.
                if (advertisementResponseVO != null && advertisementResponseVO.getLinkUrl() != null) {
                    try {
                        Uri uri = Uri.parse(advertisementResponseVO.getLinkUrl());
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(uri);
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            }
        });
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The timer is null if the privacy dialog was never accepted, which is why it is checked
        // here.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
