package com.brabezo.consignor.ui.mine;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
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

/**
 * 修改手机号: shows the bound phone and replaces it with a new one. As on the bind-phone screen,
 * the SMS code for the new phone is sent once the image captcha is answered.
 */
public class UpdatePhoneActivity extends BaseActivity {
    EditText edtPhone;//新手机号码
    EditText edtCode;//验证码
    TextView tvGetIdentifyingCode;//获取验证码

    /**
     * Captcha text from the dialog, sent with the SMS request.
     */
    private String imgCode = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
        edtPhone = findViewById(R.id.activity_update_phone_edtPhone);
        edtCode = findViewById(R.id.activity_update_phone_edtIdentifyingCode);
        tvGetIdentifyingCode = findViewById(R.id.activity_update_phone_tvGetIdentifyingCode);
        ((TextView) findViewById(R.id.activity_update_phone_tvOldPhone)).setText("当前手机号：" + StorageUtil.getShipperPhone(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleShow("修改手机号");
        tvGetIdentifyingCode.setText(getResourcesString(R.string.getIdentifyingCode));
        CountDownTimerUtil.getInstance().initCountDownTimer(60000L, 1000L);
        CountDownTimerUtil.getInstance().setTimerCallBackListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.activity_update_phone_ivDeletePhone).setOnClickListener(this);
        tvGetIdentifyingCode.setOnClickListener(this);
        findViewById(R.id.activity_update_phone_tvSureUpdate).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        String phone = edtPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.activity_update_phone_ivDeletePhone:
                edtPhone.setText("");
                break;
            case R.id.activity_update_phone_tvGetIdentifyingCode:
                if (!StringUtils.isMobileNO(phone)) {
                    ToastUtil.showToastMessage(ctx, "请输入正确手机号");
                } else {
                    getImgCode(phone);
                }
                break;
            case R.id.activity_update_phone_tvSureUpdate:
                if (!StringUtils.isMobileNO(phone)) {
                    ToastUtil.showToastMessage(ctx, "请输入正确手机号");
                } else if (TextUtils.isEmpty(edtCode.getText().toString().trim())) {
                    ToastUtil.showToastMessage(ctx, "请输入验证码");
                } else {
                    updatePhone(phone);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取图形验证码
     */
    private void getImgCode(String phone) {
        HttpMethod.getInstance().create(ApiService.class).getImgCode(phone)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<String>(this, "图像验证码获取中...") {
                    @Override
                    public void onSuccess(BaseInfo<String> info) {
                        if (info.result == null) {
                            ToastUtil.showToastMessage(UpdatePhoneActivity.this, "图像验证码获取失败，请重新获取");
                        } else {
                            setCodeImgView(info.result);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtil.showToastMessage(UpdatePhoneActivity.this, "图像验证码获取失败，请重新获取");
                    }
                });
    }

    /**
     * Shows the Base64 captcha image. The fourth character typed sends the SMS request.
     */
    private void setCodeImgView(String img) {
        final CustomDialog customDialog = new CustomDialog(this, R.style.DialogStyle);
        customDialog.setResLayoutId(R.layout.dialog_register_code);
        customDialog.setDialogWidth(5, 6);
        customDialog.setIsCanceledOnOutside(true);
        View view = customDialog.getCustomView();
        ImageView ivImg = view.findViewById(R.id.ivImg);
        final EditText etCode = view.findViewById(R.id.etCode);
        byte[] bytes = Base64.decode(img, Base64.DEFAULT);
        ivImg.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 3) {
                    SystemUtil.hideSoftInput(UpdatePhoneActivity.this, etCode);
                    imgCode = s.toString().trim();
                    getIdentifyingCode();
                    customDialog.dismiss();
                }
            }
        });
        customDialog.show();
    }

    /**
     * 获取短信验证码
     */
    private void getIdentifyingCode() {
        HttpMethod.getInstance().create(ApiService.class).sendsms(edtPhone.getText().toString().trim(), "1", imgCode)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<Object>(this, "验证码获取中...") {
                    @Override
                    public void onSuccess(BaseInfo<Object> info) {
                        tvGetIdentifyingCode.setClickable(false);
                        CountDownTimerUtil.getInstance().startCountDownTimer();
                        ToastUtil.showToastMessage(UpdatePhoneActivity.this, "短信验证码已经发送");
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtil.showToastMessage(UpdatePhoneActivity.this, errMsg);
                    }
                });
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        super.onTimerTick(millisUntilFinished);
        String valueTime = String.valueOf(millisUntilFinished / 1000);
        String timeText = valueTime + getResources().getString(R.string.ReacquisitionSMSIdentifyingCodeTitle);
        tvGetIdentifyingCode.setText(StringUtils.addForeColorSpan(timeText, getResources().getColor(R.color.color_999999), valueTime.length(), timeText.length()));
    }

    @Override
    public void onTimerFinish() {
        super.onTimerFinish();
        tvGetIdentifyingCode.setText(getResources().getString(R.string.getIdentifyingCode));
        tvGetIdentifyingCode.setClickable(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        CountDownTimerUtil.getInstance().cancelCountDownTimer();
        onTimerFinish();
    }

    /**
     * 修改手机号
     */
    private void updatePhone(final String phone) {
        UpdatePasswordRequestVO vo = new UpdatePasswordRequestVO();
        vo.setCode(edtCode.getText().toString().trim());
        vo.setPhone(phone);
        vo.setType("1");
        HttpMethod.getInstance().create(ApiService.class).updatePhone(vo)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<Object>(this, getResourcesString(R.string.dataLoading)) {
                    @Override
                    public void onSuccess(BaseInfo<Object> info) {
                        ToastUtil.showToastMessage(UpdatePhoneActivity.this, "修改成功");
                        StorageUtil.saveShipperPhone(UpdatePhoneActivity.this, phone);
                        finish();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtil.showToastMessage(UpdatePhoneActivity.this, errMsg);
                    }
                });
    }
}
