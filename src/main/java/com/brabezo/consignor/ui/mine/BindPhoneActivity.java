/*
 * Binds a new phone number to the account in two verification steps. Tapping the get-code button
 * first fetches an image captcha for the entered number and shows it in a dialog. Once a code is
 * entered there, it is stored in imgCode and an SMS code is requested. On success, the button is
 * disabled and a countdown runs until it is usable again. Confirming sends the phone and SMS code
 * to the server and saves the number locally when the server accepts it. The countdown calls back
 * into onTimerTick and onTimerFinish, and onStop cancels it and resets the button.
 */
package com.brabezo.consignor.ui.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.request.UpdatePasswordRequestVO;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.utils.CountDownTimerUtil;
import com.brabezo.consignor.utils.StorageUtil;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.SystemUtil;
import com.brabezo.consignor.utils.ToastUtil;
import com.brabezo.consignor.view.CustomDialog;

import io.reactivex.schedulers.Schedulers;

public class BindPhoneActivity extends BaseActivity implements CountDownTimerUtil.onTimerCallBackListener {

    /**
     * These three views are assigned by BindPhoneActivity_ViewBinding before initData runs.
     */
    EditText edtPhone;//新手机号码
    EditText edtCode;//验证码
    TextView tvGetIdentifyingCode;//获取验证码

    private CountDownTimer countDownTimer;
    /**
     * Holds the image captcha typed in the dialog and sent with the SMS request; it starts empty
     * and is overwritten each time a dialog accepts input.
     */
    private String imgCode = "";

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setTitleShow("绑定手机号");
        tvGetIdentifyingCode.setText(getResourcesString(R.string.getIdentifyingCode));
        // This prepares a 60-second countdown that ticks each second and routes its callbacks
        // here; it only starts once an SMS has been sent.
        CountDownTimerUtil.getInstance().initCountDownTimer(60000L, 1000L);
        CountDownTimerUtil.getInstance().setTimerCallBackListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }


    @Override
    public void onClick(final View v) {
        super.onClick(v);
        // All bound views' clicks arrive here; ids without a case do nothing.
        switch (v.getId()) {
            case R.id.activity_update_phone_ivDeletePhone:
                edtPhone.setText("");//删除新手机号码
                break;
            case R.id.activity_update_phone_tvGetIdentifyingCode:
                // The phone is required before a captcha is fetched, because the captcha request
                // sends that number.
                if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    ToastUtil.showToastMessage(BindPhoneActivity.this, "请输入绑定手机号");
                    return;
                }
                getImgCode(edtPhone.getText().toString().trim());
                break;
            case R.id.activity_update_phone_tvSureUpdate: //确认更新点击
                if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    ToastUtil.showToastMessage(BindPhoneActivity.this, "请输入绑定手机号");
                    return;
                }
                // Both fields only need to be non-empty; no format check is done before
                // bindPhone().
                if (TextUtils.isEmpty(edtCode.getText().toString().trim())) {
                    ToastUtil.showToastMessage(BindPhoneActivity.this, "请输入绑定手机号的验证码");
                    return;
                }
                bindPhone();
                break;
            default:
                break;
        }
    }

    /**
     * 获取图形验证码
     */
    private void getImgCode(final String mobile) {
        // The request runs on the io scheduler. A success with a null result is treated as a
        // failure, and otherwise the Base64 image text goes to setCodeImgView.
        HttpMethod.getInstance().create(ApiService.class).getImgCode(mobile)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.<BaseInfo<String>>compose(this))
                .subscribe(new BaseObserver<String>(this, "图像验证码获取中...") {
                    @Override
                    public void onSuccess(BaseInfo<String> info) {
                        if (info.result == null) {
                            ToastUtil.showToastMessage(BindPhoneActivity.this, "图像验证码获取失败，请重新获取");
                            return;
                        }
                        setCodeImgView(info.result);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtil.showToastMessage(BindPhoneActivity.this, "图像验证码获取失败，请重新获取");
                    }
                });
    }

    /**
     * Builds a dialog showing the decoded captcha, cancellable by tapping outside, and accepts the
     * typed code either as it is typed or on Enter.
     */
    private void setCodeImgView(String imgCode) {
        final CustomDialog customDialog = new CustomDialog(this, R.style.DialogStyle);
        customDialog.setResLayoutId(R.layout.dialog_register_code);
        customDialog.setDialogWidth(5, 6);
        customDialog.setIsCanceledOnOutside(true);

        View contentView = customDialog.getCustomView();
        ImageView ivImg = (ImageView) contentView.findViewById(R.id.ivImg);
        final EditText etCode = (EditText) contentView.findViewById(R.id.etCode);
        // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray
        // returns null when the bytes are not an image, which leaves the ImageView empty.
        byte[] imgByte = Base64.decode(imgCode, Base64.DEFAULT);
        Bitmap mPhoto = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
        ivImg.setImageBitmap(mPhoto);

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit. As soon as the trimmed text exceeds three characters,
                // e.g. at the fourth character typed, it stores the code, requests the SMS and
                // closes the dialog.
                if (!TextUtils.isEmpty(s.toString().trim()) && s.toString().trim().length() > 3) {
                    SystemUtil.hideSoftInput(BindPhoneActivity.this, etCode);
                    BindPhoneActivity.this.imgCode = s.toString().trim();
                    //发送带图形验证码的请求获取验证码
                    getIdentifyingCode();
                    customDialog.dismiss();
                }
            }
        });

        etCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter follows the same path with the same length rule; a shorter entry only
                // shows a toast and the dialog stays open. Returning false lets the key event
                // continue to default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(etCode.getText().toString().trim()) && etCode.getText().toString().trim().length() > 3) {
                        SystemUtil.hideSoftInput(BindPhoneActivity.this, etCode);
                        BindPhoneActivity.this.imgCode = etCode.getText().toString().trim();
                        //发送带图形验证码的请求获取验证码
                        getIdentifyingCode();
                        customDialog.dismiss();
                        return false;
                    }
                    ToastUtil.showToastMessage(BindPhoneActivity.this, "请输入正确验证码");
                }
                return false;
            }
        });
        customDialog.show();
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        // For 59000 ms, valueTime is "59" (length 2), so the span runs from index 2 to the end of
        // timeText. This colours the text after the digits gray.
        String valueTime = String.valueOf(millisUntilFinished / 1000);
        String timeText = (millisUntilFinished / 1000) + getResources().getString(R.string.ReacquisitionSMSIdentifyingCodeTitle);
        tvGetIdentifyingCode.setText(StringUtils.addForeColorSpan(timeText, getResources().getColor(R.color.color_999999), valueTime.length(), timeText.length()));
    }

    @Override
    public void onTimerFinish() {
        // When the countdown ends, the original label returns and the button can request a new
        // code.
        tvGetIdentifyingCode.setText(getResources().getString(R.string.getIdentifyingCode));
        tvGetIdentifyingCode.setClickable(true);
    }

    /**
     * 获取验证码的网络请求
     */
    private void getIdentifyingCode() {
        // Sends the trimmed phone, type "1" and the captcha held in imgCode. The button is
        // disabled and the countdown started only on success, so a failed send leaves it clickable
        // for a retry.
        HttpMethod.getInstance().create(ApiService.class).sendsms(edtPhone.getText().toString().trim(), "1", imgCode)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.<BaseInfo<Object>>compose(this))
                .subscribe(new BaseObserver<Object>(this, "验证码获取中...") {
                    @Override
                    public void onSuccess(BaseInfo<Object> info) {
                        tvGetIdentifyingCode.setClickable(false);//设置获取验证码按钮不可点击
                        //开启倒计时
                        CountDownTimerUtil.getInstance().startCountDownTimer();
                        ToastUtil.showToastMessage(BindPhoneActivity.this, "短信验证码已经发送");
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtil.showToastMessage(BindPhoneActivity.this, errMsg);
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen stops the countdown and resets the button, so on return a new code
        // can be requested at once rather than after the remaining wait.
        CountDownTimerUtil.getInstance().cancelCountDownTimer();
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        tvGetIdentifyingCode.setText(getResources().getString(R.string.getIdentifyingCode));
        tvGetIdentifyingCode.setClickable(true);
    }

    /**
     * 绑定手机号
     */
    private void bindPhone() {
        // UpdatePasswordRequestVO serves as the request body, carrying code, phone and type "1".
        UpdatePasswordRequestVO upLoadBean = new UpdatePasswordRequestVO();
        upLoadBean.setCode(edtCode.getText().toString().trim());
        upLoadBean.setPhone(edtPhone.getText().toString().trim());
        upLoadBean.setType("1");
        HttpMethod.getInstance().create(ApiService.class).bindPhone(upLoadBean)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.<BaseInfo<Object>>compose(this))
                .subscribe(new BaseObserver<Object>(this, getResourcesString(R.string.dataLoading)) {
                    @Override
                    public void onSuccess(BaseInfo<Object> info) {
                        ToastUtil.showToastMessage(BindPhoneActivity.this, "绑定成功");
                        // The phone is stored locally only after the server confirms, and then the
                        // screen closes.
                        StorageUtil.saveShipperPhone(BindPhoneActivity.this, edtPhone.getText().toString().trim());
                        finish();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtil.showToastMessage(BindPhoneActivity.this, errMsg);
                    }
                });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_bind_phone;
    }
}
