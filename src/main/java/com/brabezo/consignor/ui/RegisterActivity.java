/*
 * Registers a consignor account from a phone number, an SMS code and a password typed twice. Every
 * click lands in onClick, which branches on the view id. A shared countdown singleton runs the
 * "get code" label: initData sets it to 60 s in 1 s steps and registers this activity for its
 * callbacks, the code button starts it, onTimerTick and onTimerFinish redraw the label, and onStop
 * cancels and resets it. Each of the three network methods sets the context on the HttpManger
 * singleton, sends its request, then installs its response listener. A successful registration
 * returns result code 101 with the phone number and closes the screen.
 */
package com.brabezo.consignor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.RegisterProBean;
import com.brabezo.consignor.bean.request.RegisterRequestBean;
import com.brabezo.consignor.http.HttpManger;
import com.brabezo.consignor.utils.CountDownTimerUtil;
import com.brabezo.consignor.utils.DialogMaterialUtil;
import com.brabezo.consignor.utils.IconUtils;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.SystemUtil;
import com.brabezo.consignor.utils.ToastUtil;

/**
 * 注册账户
 */
public class RegisterActivity extends BaseActivity {

    /**
     * The view fields are filled by the RegisterActivity_ViewBinding constructor and set back to
     * null by its unbind, so they are only usable between those two calls.
     */
    ImageView      ivProtocol;   //协议选择
    TextView       tvGetIdentifyingCode;  //获取验证码
    EditText       edtPhone;     //手机号码
    EditText       edtIdentifyingCode;    //验证码
    EditText       edtPwd;      //密码
    EditText       edtSurePwd;       //确认密码

    /**
     * Starts as true, so the agreement counts as accepted until the user taps the icon;
     * checkInputContent checks it last.
     */
    boolean isSelectedProtocol = true;  //协议是否选中

    @Override
    protected int getLayoutResource() {
        // The layout must contain every id that RegisterActivity_ViewBinding looks up with
        // findRequiredView, or binding fails when the screen opens.
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        super.initView();
        setToolBarInVisable();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        tvGetIdentifyingCode.setText(getResourcesString(R.string.getIdentifyingCode));

        //全局配置CountDownTimer 获取验证码倒计时60s 间隔1s
        CountDownTimerUtil.getInstance().initCountDownTimer(60000L,1000L);
        // Because the timer is a shared singleton, this call is what routes its tick and finish
        // callbacks to onTimerTick and onTimerFinish on this instance.
        CountDownTimerUtil.getInstance().setTimerCallBackListener(this);
    }

    //关闭页面时 重置获取验证码
    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling first stops further ticks, so none can overwrite the label reset on the next
        // lines.
        CountDownTimerUtil.getInstance().cancelCountDownTimer();
        tvGetIdentifyingCode.setText(getResources().getString(R.string.getIdentifyingCode));
        // Clicking the code button turned clicks off, so leaving and coming back must turn them on
        // again.
        tvGetIdentifyingCode.setClickable(true);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            //去登录
            case R.id.activity_register_tvGoToLogin:

                jumpActivity(LoginActivity.class, new Bundle());

                break;
            //注册
            case R.id.activity_register_tvRegister:
                // checkInputContent shows its own toast when it fails, so this branch just
                // returns.
                if (!checkInputContent()) return;

                registerAccount();

                break;
            //联系客服
            case R.id.activity_register_tvContactCustomerService:

                DialogMaterialUtil.getInstance()
                        .createContactCustomerDialog(RegisterActivity.this, false,
                                R.style.DialogStyle,getResources().getString(R.string.CancelTv)
                                ,getResources().getString(R.string.SureTv));

                //input content is phone number callback
                DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
                    @Override
                    public void onPositiveClick(Object s) {
                        // The dialog hands back the entered value as an Object; its toString() is
                        // passed straight to SystemUtil.callPhone.
                        String phone = s.toString();
                        SystemUtil.callPhone(RegisterActivity.this,phone);
                    }

                    @Override
                    public void onPositiveClick() {
                    }

                });

                break;

            //注册协议
            case R.id.activity_register_tvRegisterProtocol:

                //注册协议弹窗
                getRegisterPro();

                break;
            case R.id.activity_register_ivProtocol:

                // The flag is the value checkInputContent reads; the icon is only swapped to match
                // it.
                isSelectedProtocol = !isSelectedProtocol;

                if (isSelectedProtocol){
                    ivProtocol.setImageBitmap(IconUtils.getDevIconBitmapByResId(
                            RegisterActivity.this,
                            R.mipmap.register_protocol_selected));
                }else {
                    ivProtocol.setImageBitmap(IconUtils.getDevIconBitmapByResId(
                            RegisterActivity.this,
                            R.mipmap.register_protocol_normal));
                }

                break;
            case R.id.common_phone_pwd_ivDeletePhone:
                edtPhone.setText("");
                break;
            case R.id.common_phone_pwd_tvGetIdentifyingCode:
                // Only an empty field is rejected here; the number's format is not checked before
                // the code is requested.
                if (StringUtils.isEmpty(edtPhone.getText().toString())){
                    ToastUtil.showToastMessage(this, getResourcesString(R.string.toastRegisterPhoneEmpty));
                    return;
                }

                // Clicks stay off for the whole countdown, so repeat taps cannot start a second
                // countdown or request; onTimerFinish or onStop turns them back on.
                tvGetIdentifyingCode.setClickable(false);

                //开始倒计时
                CountDownTimerUtil.getInstance().startCountDownTimer();

                getRegisterSms();
                // Focus moves to the code field so the user can type the SMS code next.
                edtIdentifyingCode.requestFocus();

                break;
            default:
                break;
        }
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        super.onTimerTick(millisUntilFinished);
        // Integer division truncates, e.g. 59,400 ms left gives 59.
        long sec = millisUntilFinished / 1000;
        String colorStr = String.valueOf(sec);
        // With sec 59, colorStr is "59" and the range passed runs from index 2 to the end of
        // allStr, so color_999999 is given for the title text after the digits.
        String allStr = sec + getResources().getString(R.string.ReacquisitionSMSIdentifyingCodeTitle);
        tvGetIdentifyingCode.setText(StringUtils.addForeColorSpan(allStr
                , getResources().getColor(R.color.color_999999)
                , colorStr.length(), allStr.length()));
    }

    @Override
    public void onTimerFinish() {
        super.onTimerFinish();
        // This is the only path besides onStop that restores the label and turns clicks back on.
        tvGetIdentifyingCode.setText(getResources().getString(R.string.getIdentifyingCode));
        tvGetIdentifyingCode.setClickable(true);
    }

    /**
     * 获取注册短信验证码
     */
    private void getRegisterSms() {

        // One shared manager serves every request here, so the context and listener are set again
        // before each use.
        HttpManger httpManger = HttpManger.getInstance();
        httpManger.setContext(this);
        httpManger.getConsignorRegisterSms(edtPhone.getText().toString());
        httpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> response) {
                // A null response shows no toast; otherwise the server's message is shown,
                // whatever the outcome.
                if (response != null) {
                    ToastUtil.showToastMessage(RegisterActivity.this, response.message);
                }
            }

            @Override
            public void onFailure(String error) {
                // The error text is shown to the user unchanged.
                ToastUtil.showToastMessage(RegisterActivity.this, error);

            }
        });
    }

    /**
     * 检验用户输入信息
     */
    private boolean checkInputContent() {

        //判断手机号码
        if (!StringUtils.isEmptyForInputContent(this, edtPhone, getResourcesString(R.string.toastRegisterPhoneEmpty))) {
            return false;
        }
        //判断身份验证码
        if (!StringUtils.isEmptyForInputContent(this, edtIdentifyingCode, getResourcesString(R.string.toastIdentifyingCodeEmpty))) {
            return false;
        }
        //判断密码是否为空
        if (!StringUtils.isEmptyForInputContent(this, edtPwd, getResourcesString(R.string.toastPwdEmpty))) {
            return false;
        }
        //判断确认密码是否为空
        if (!StringUtils.isEmptyForInputContent(this, edtSurePwd, getResourcesString(R.string.toastSurePwdEmpty))) {
            return false;
        }
        //判断密码和确认密码是否一致
        if (!edtPwd.getText().toString().equals(edtSurePwd.getText().toString())) {
            ToastUtil.showToastMessage(this, getResourcesString(R.string.toastTwicePwdNotEqual));
            return false;
        }

        //判断协议是否同意
        if (!isSelectedProtocol){
            // The prefix is fixed in code; the agreement name comes from a string resource.
            ToastUtil.showToastMessage(this,"请同意" + getResourcesString(R.string.zbnRegisterProtocol));
            return false;
        }

        return true;

    }

    /**
     * 注册账号
     */
    private void registerAccount() {

        HttpManger httpManger = HttpManger.getInstance();
        httpManger.setContext(this);
        // Both password fields are sent, so the server receives the confirmation as well.
        RegisterRequestBean bean = new RegisterRequestBean();
        bean.phone = edtPhone.getText().toString();
        bean.verificationCode = edtIdentifyingCode.getText().toString();
        bean.password = edtPwd.getText().toString();
        bean.verificationPassword = edtSurePwd.getText().toString();
        httpManger.consignorRegister(bean);
        httpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> response) {
                ToastUtil.showToastMessage(RegisterActivity.this, getResourcesString(R.string.toastRegisterSuccess));

                Bundle bundle = new Bundle();
                Intent mIntent = new Intent();
                bundle.putString("phone", edtPhone.getText().toString());
                mIntent.putExtras(bundle);
                // A caller that started this screen for a result gets code 101 and reads the
                // number under the "phone" key.
                setResult(101, mIntent);

                // setResult comes before finish so the result is delivered when the screen closes.
                finish();

            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToastMessage(RegisterActivity.this, error);
            }
        });
    }

    /**
     * 注册协议
     */
    private void getRegisterPro() {

        HttpManger httpManger = HttpManger.getInstance();
        httpManger.setContext(this);
        httpManger.getRegisterPro();
        httpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> response) {
                // Logs the server message, or "null" when the response is missing.
                Log.d("Register", "" + (response == null ? null : response.message));
                if (response != null){
                    if (response.data != null){
                        // The dialog opens only when data is a RegisterProBean; a null response,
                        // null data or another type shows nothing.
                        if (response.data instanceof RegisterProBean){
                            RegisterProBean bean = (RegisterProBean) response.data;
                            String registrationAgreement = bean.registrationAgreement;
                            // The agreement text from the server becomes the dialog body, and the
                            // registerProtocol string is its title.
                            DialogMaterialUtil.getInstance().createRegisterProtocolDialog(RegisterActivity.this,false,
                                    R.style.DialogStyle,getResourcesString(R.string.registerProtocol)
                                    ,registrationAgreement);

                        }
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // A failed fetch shows the error toast and no dialog.
                ToastUtil.showToastMessage(RegisterActivity.this, error);
            }
        });
    }
}
