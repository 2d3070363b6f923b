/*
 * Lets a user reset a forgotten password using a phone number, an SMS code and a new password
 * typed twice. Tapping the get-code control first checks the phone number, then fetches a Base64
 * image captcha and shows it in a dialog. Once four or more characters are typed there, the
 * captcha text is stored in imgCode and the SMS request is sent. A successful send disables that
 * control and starts the shared CountDownTimerUtil singleton, whose ticks and finish come back to
 * onTimerTick and onTimerFinish to relabel and re-enable it. The confirm button checks every
 * field, then posts the reset request and closes the screen on success.
 */
package com.brabezo.consignor.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.SystemUtil;
import com.brabezo.consignor.utils.ToastUtil;
import com.brabezo.consignor.view.CustomDialog;

import io.reactivex.schedulers.Schedulers;

/**
 * @Description 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity {


    /**
     * These fields are package-visible so the companion view binding class can assign them once
     * the layout is inflated.
     */
    TextView tvGetIdentifyingCode;
    EditText edtPhone;
    EditText edtCode;
    EditText edtps1;
    EditText edtps2;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleShow(getResourcesString(R.string.forgetLable));
        tvGetIdentifyingCode.setText(getResourcesString(R.string.getIdentifyingCode));

        // The singleton timer is set to 60 seconds with one tick per second and reports back to
        // this activity; it starts only after an SMS send succeeds.
        CountDownTimerUtil.getInstance().initCountDownTimer(60000, 1000);
        CountDownTimerUtil.getInstance().setTimerCallBackListener(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        //停止定时器
        CountDownTimerUtil.getInstance().cancelCountDownTimer();
        // The label and clickability are reset along with the cancel, so the control is ready
        // again if the user comes back to this screen.
        tvGetIdentifyingCode.setText(getResources().getString(R.string.getIdentifyingCode));
        tvGetIdentifyingCode.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Runs after the base class has handled the click; the ids are the three views wired to
        // onClick in the binding class.
        switch (v.getId()) {

            case R.id.common_phone_pwd_ivDeletePhone:
                //手机
                edtPhone.setText("");
                break;
            // The checks run in a fixed order and only the first failing one shows its toast:
            // phone format, non-empty SMS code, non-empty new password, the
            // StringUtils.validatePhonePass rule, non-empty confirmation, then equality of the two
            // trimmed passwords.
            case R.id.activity_forget_pwd_tvSaveChange:
                //确认修改
                if (!StringUtils.isMobileNO(edtPhone.getText().toString().trim())) {
                    ToastUtil.showToastMessage(ctx, "请输入正确手机号");
                } else if (TextUtils.isEmpty(edtCode.getText().toString().trim())) {
                    ToastUtil.showToastMessage(ctx, "请输入验证码");
                } else if (TextUtils.isEmpty(edtps1.getText().toString().trim())) {
                    ToastUtil.showToastMessage(ctx, "请输入新密码");
                } else if (!StringUtils.validatePhonePass(edtps1.getText().toString().trim())) {
                    ToastUtil.showToastMessage(ctx, "新密码请输入6-12位数字加字母组合");
                } else if (TextUtils.isEmpty(edtps2.getText().toString().trim())) {
                    ToastUtil.showToastMessage(ctx, "请输入确认密码");
                } else if (!edtps1.getText().toString().trim().equals(edtps2.getText().toString().trim())) {
                    ToastUtil.showToastMessage(ctx, "两次密码输入不相同");
                } else {
                    // Every value is trimmed before sending, so spaces around the password are
                    // dropped; for example " abc123 " is submitted as "abc123".
                    forgetPassword(edtPhone.getText().toString().trim(), edtCode.getText().toString().trim(), edtps1.getText().toString().trim());
                }


                break;
            // The phone number is checked before any network call, and the SMS itself is requested
            // only after the image captcha step.
            case R.id.common_phone_pwd_tvGetIdentifyingCode:
                //发送短信验证码
                if (!StringUtils.isMobileNO(edtPhone.getText().toString().trim())) {
                    ToastUtil.showToastMessage(ctx, "请输入正确手机号");
                } else {
                    getImgCode(edtPhone.getText().toString().trim());

                }
                break;
        }

    }

    /**
     * Holds the captcha text last accepted from the dialog; getIdentifyingCode reads this field
     * when it builds the SMS request.
     */
    private String imgCode = "";

    /**
     * Subscribes on the IO scheduler. A null result is treated like a failure, so only a non-null
     * Base64 string reaches setCodeImgView.
     */
    private void getImgCode(String phone) {
        HttpMethod
                .getInstance()
                .create(ApiService.class)
                .getImgCode(phone)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<String>(this, "图像验证码获取中...") {
                    @Override
                    public void onSuccess(BaseInfo<String> info) {
                        if (info.result == null) {
                            ToastUtil.showToastMessage(ForgetPwdActivity.this, "图像验证码获取失败，请重新获取");
                        } else {
                            setCodeImgView(info.result);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtil.showToastMessage(ForgetPwdActivity.this, "图像验证码获取失败，请重新获取");
                    }
                });
    }

    /**
     * Builds the captcha dialog. The Base64 string is decoded with Base64.DEFAULT into bytes and
     * then into a bitmap for the image view, and a tap outside the dialog cancels it.
     */
    private void setCodeImgView(String bitmap) {

        CustomDialog customDialog = new CustomDialog(this, R.style.DialogStyle);
        customDialog.setResLayoutId(R.layout.dialog_register_code);
        customDialog.setDialogWidth(5, 6);
        customDialog.setIsCanceledOnOutside(true);
        View view = customDialog.getCustomView();
        ImageView imageView = view.findViewById(R.id.ivImg);
        EditText etCode = view.findViewById(R.id.etCode);

        byte[] decode = Base64.decode(bitmap, Base64.DEFAULT);
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every edit. As soon as the trimmed text reaches four characters, such
                // as "ab3d", the keyboard is hidden, the text is stored in imgCode, the SMS
                // request starts and the dialog closes, so no confirm button is needed.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    if (s.toString().trim().length() > 3) {
                        SystemUtil.hideSoftInput(ForgetPwdActivity.this, etCode);
                        imgCode = s.toString().trim();
                        getIdentifyingCode(etCode.getText().toString().trim());

                        customDialog.dismiss();
                    }
                }
            }
        });
        etCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key down submits the same way as typing; with three or fewer characters
                // it shows a wrong-code toast instead. Returning false leaves the key event to
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(etCode.getText().toString().trim())) {
                        if (etCode.getText().toString().trim().length() > 3) {
                            SystemUtil.hideSoftInput(ForgetPwdActivity.this, etCode);
                            imgCode = etCode.getText().toString().trim();
                            getIdentifyingCode(etCode.getText().toString().trim());
                            customDialog.dismiss();
                            return false;
                        }
                    }
                    ToastUtil.showToastMessage(ForgetPwdActivity.this, "请输入正确验证码");
                }
                return false;
            }
        });


        customDialog.show();

        //自动弹出键盘
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // The 900 ms delay lets the dialog finish appearing before focus and the keyboard
                // are requested.
                showKeyboard(etCode);
            }
        }, 900);
    }

    /**
     * Makes the field focusable, focuses it and asks the input method manager to show the
     * keyboard; a null field is ignored.
     */
    public void showKeyboard(EditText editText) {
        if (editText != null) {
            //设置可获得焦点
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) editText
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        super.onTimerTick(millisUntilFinished);
        // For example, with 45300 ms left, integer division gives 45, so notice is "45" followed
        // by the resource suffix, and the colour span gets the range from 2 to the end of notice,
        // which is the part after the digits.
        String mTime = String.valueOf(millisUntilFinished / 1000);
        String notice = (millisUntilFinished / 1000) + getResources().getString(R.string.ReacquisitionSMSIdentifyingCodeTitle);
        tvGetIdentifyingCode.setText(StringUtils.addForeColorSpan(notice,
                getResources().getColor(R.color.color_999999),
                mTime.length(), notice.length()));
    }

    @Override
    public void onTimerFinish() {
        super.onTimerFinish();
        // Restores the original label and lets the user ask for a new code.
        tvGetIdentifyingCode.setText(getResources().getString(R.string.getIdentifyingCode));
        tvGetIdentifyingCode.setClickable(true);
    }

    /**
     * Builds the reset request from the phone, the SMS code, the new password and the fixed type
     * "1", the same type value that sendsms receives. On success it shows a toast and finishes; on
     * failure it shows the server message as is.
     */
    private void forgetPassword(String phone, String code, String password) {
        UpdatePasswordRequestVO updatePasswordRequestVO = new UpdatePasswordRequestVO();
        updatePasswordRequestVO.setCode(code);
        updatePasswordRequestVO.setPassword(password);
        updatePasswordRequestVO.setPhone(phone);
        updatePasswordRequestVO.setType("1");
        HttpMethod
                .getInstance()
                .create(ApiService.class)
                .backPassword(updatePasswordRequestVO)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<Object>(this, getResourcesString(R.string.dataLoading)) {
                    @Override
                    public void onSuccess(BaseInfo<Object> info) {
                        ToastUtil.showToastMessage(ForgetPwdActivity.this, "密码修改成功");
                        finish();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtil.showToastMessage(ForgetPwdActivity.this, errorMsg);
                    }
                });
    }

    /**
     * Sends the SMS request with the trimmed phone text, type "1" and the captcha held in imgCode.
     * The get-code control is disabled and the countdown started only on success, so a failed send
     * leaves it clickable.
     */
    private void getIdentifyingCode(String code) {
        HttpMethod
                .getInstance()
                .create(ApiService.class)
                .sendsms(edtPhone.getText().toString().trim(), "1", imgCode)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<Object>(this, "验证码获取中...") {
                    @Override
                    public void onSuccess(BaseInfo<Object> info) {
                        tvGetIdentifyingCode.setClickable(false);
                        CountDownTimerUtil.getInstance().startCountDownTimer();
                        ToastUtil.showToastMessage(ForgetPwdActivity.this, "短信验证码已经发送");
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtil.showToastMessage(ForgetPwdActivity.this, errorMsg);
                    }
                });
    }
}
