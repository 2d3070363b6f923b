/*
 * Login screen: onCreate fills the phone and password fields from shared preferences and starts a
 * version check that may offer an update through UpdateAppManager. The three view fields are
 * filled, and every click is routed to onClick, by LoginActivity_ViewBinding. A login runs two
 * requests in sequence: the first sends the phone and the MD5 of the password and, on success,
 * stores the profile and token with StorageUtil. Only then does the second request fetch a
 * LoginBean, whose JSON is saved and read back by loginDirect to open MainActivity and close this
 * screen.
 */
package com.brabezo.consignor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.LoginBean;
import com.brabezo.consignor.bean.request.LoginRequestBean;
import com.brabezo.consignor.bean.response.ApkVersionResponseVO;
import com.brabezo.consignor.bean.response.LoginResponseVO;
import com.brabezo.consignor.bean.response.VersionResponseBean;
import com.brabezo.consignor.global.Global;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.ui.mine.PrivacyActivity;
import com.brabezo.consignor.utils.DialogMaterialUtil;
import com.brabezo.consignor.utils.MD5Util;
import com.brabezo.consignor.utils.StatusBarUtil;
import com.brabezo.consignor.utils.StorageUtil;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.SystemUtil;
import com.brabezo.consignor.utils.ToastUtil;
import com.brabezo.consignor.utils.UpdateAppManager;
import com.brabezo.consignor.utils.Utils;
import com.brabezo.consignor.utils.VersionUtil;

import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {
    EditText edtPhone;
    EditText edtPwd;
    ImageView ivDeletePhone;

    private Context context;
    ApkVersionResponseVO apkVersionResponseVO;
    /**
     * Request code checked in onActivityResult; a RESULT_OK reply under it makes the pending
     * update manager install the app.
     */
    private static final int REQUEST_CODE_INSTALL_UNKNOWN_APP_SOURCES = 10;
    /**
     * 版本号对象
     */
    private VersionResponseBean bean;
    /**
     * Created only in checkVersion when the server reports a newer version, so it stays null when
     * no update was offered and onActivityResult must check for that.
     */
    private UpdateAppManager manager;
    /**
     * 是否强制更新
     */
    private boolean isForcedUpdating;

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtil.setStatusBar3(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * Phone number handed back by the registration screen, stored when onActivityResult copies it
     * into the phone field.
     */
    String registerPhone;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setToolBarInVisable();
        // These keys are the same ones the login success handler writes, so a previous successful
        // login is prefilled; the password is only filled when a username is also present.
        String username = Utils.readConfigFromSharedPreferences(this, "userName");
        String pwd = Utils.readConfigFromSharedPreferences(this, "userPass");
        if (!TextUtils.isEmpty(username)) {
            // The view fields must already be bound when super.onCreate returns, because they are
            // written here right after it.
            edtPhone.setText(username);
            if (!TextUtils.isEmpty(pwd)) {
                edtPwd.setText(pwd);
            }
        }
        // The version check runs on every creation, whether or not credentials were prefilled.
        checkVersion();
    }

    /**
     * 检车更新版本
     */
    private void checkVersion() {
        // The request runs on the io scheduler; its failure callback is empty, so a failed check
        // leaves the login screen usable with no message.
        HttpMethod.getInstance().create(ApiService.class).
                getApkVersion("2", "1")
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<ApkVersionResponseVO>(this, "") {
                    @Override
                    public void onSuccess(BaseInfo<ApkVersionResponseVO> apkVersionResponseVOBaseInfo) {
                        apkVersionResponseVO = apkVersionResponseVOBaseInfo.result;
                        if (apkVersionResponseVO != null) {
                            // Both sides are integer version numbers, so an update is offered only
                            // when the server's number is strictly greater than the installed one.
                            int appVersionStatus = VersionUtil.getCurrentVersion(LoginActivity.this);
                            int lastAppVersionStatus = apkVersionResponseVO.getVersionNo();
                            if (!TextUtils.isEmpty(apkVersionResponseVO.getDownloadUrl())) {
                                // The download URL is stored whenever the server sends one, even
                                // if no update is needed.
                                StorageUtil.saveDownApp(LoginActivity.this, apkVersionResponseVO.getDownloadUrl());
                            }
                            if (appVersionStatus < lastAppVersionStatus) {
                                // Forced when the server marks it as must with "1", or when the
                                // gap is more than two versions: installed 5 and latest 8 gives a
                                // gap of 3 and a forced update even if must is "0", while latest 7
                                // gives a gap of 2 and follows the must flag.
                                isForcedUpdating = "1".equals(apkVersionResponseVO.getMust());
                                if (lastAppVersionStatus - appVersionStatus > 2) {
                                    isForcedUpdating = true;
                                }
                                StorageUtil.saveInstallApp(LoginActivity.this, "InstallApp");
                                manager = new UpdateAppManager(LoginActivity.this);
                                manager.getUpdateMsg(isForcedUpdating, apkVersionResponseVO.getContent(), apkVersionResponseVO.getDownloadUrl());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                    }
                });
    }

    /**
     * Restores the LoginBean JSON saved by the second login request, publishes it through Global
     * and opens MainActivity; if nothing is stored it does nothing and the user stays here.
     */
    private void loginDirect() {
        String loginUserInfo = StorageUtil.getLoginUserInof(this);
        if (!TextUtils.isEmpty(loginUserInfo)) {
            LoginBean userInfo = new Gson().fromJson(loginUserInfo, LoginBean.class);
            Global.getInstance().setLoginResult(userInfo);
            Log.d("http shipper:", "http loginID:" + Global.getInstance().getLoginResult().id);

            Bundle bundle = new Bundle();
            // MainActivity receives needLogin as true on this path.
            bundle.putBoolean("needLogin", true);
            jumpActivity(MainActivity.class, bundle);
            finish();//结束当前登陆页面
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each id here is one of the views that LoginActivity_ViewBinding wires to this method.
        switch (v.getId()) {
            case R.id.activity_login_ivDeletePhone:
                edtPhone.setText("");
                edtPhone.requestFocus();
                break;
            case R.id.activity_login_tvLogin:
                // Stops before any request when the phone or password check fails.
                if (!checkLoginInfo()) return;
                SystemUtil.hideSoftInput(this, edtPwd);
                login();
                break;
            case R.id.activity_login_tvRegister:
                // Opened with request code 100, the value onActivityResult matches to read back
                // the registered phone.
                jumpActivity(RegisterActivity.class, 100);
                break;
            case R.id.activity_login_tvForgetPwd:
                jumpActivity(ForgetPwdActivity.class, new Bundle());
                break;
            case R.id.tvAgreement:
                jumpActivity(PrivacyActivity.class);
                break;
            case R.id.activity_login_tvContactCustomerService:
                // The dialog is created first and the positive callback registered afterwards on
                // the same DialogMaterialUtil instance; the object passed to that callback is
                // turned into the number to dial.
                DialogMaterialUtil.getInstance().createContactCustomerDialog(this, false, R.style.DialogStyle,
                        getResources().getString(R.string.CancelTv), getResources().getString(R.string.SureTv));

                DialogMaterialUtil.getInstance()
                        .setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
                            @Override
                            public void onPositiveClick(Object object) {
                                //拨打电话
                                String phoneNumber = object.toString();
                                SystemUtil.callPhone(LoginActivity.this, phoneNumber);
                            }

                            @Override
                            public void onPositiveClick() {
                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check on data skips the case where registration returns no intent; the cursor
        // is placed at the end of the returned phone and focus moves to the password.
        if (requestCode == 100 && data != null) {//注册页面回传
            registerPhone = data.getStringExtra("phone");
            edtPhone.setText(registerPhone);
            //光标显示到文本框的内容最后
            edtPhone.setSelection(registerPhone.length());
            //编辑密码框获取焦点
            edtPwd.requestFocus();
        }
        if (requestCode == REQUEST_CODE_INSTALL_UNKNOWN_APP_SOURCES) {
            if (resultCode == RESULT_OK) {
                if (manager != null) {
                    manager.installApp();
                }
            }
        }
    }


    /**
     * The phone field is checked first, and the password field is not checked at all once the
     * phone check fails; a false result from the helper, which receives the toast text to show,
     * cancels the login.
     */
    private boolean checkLoginInfo() {
        //手机号码为空
        if (!StringUtils.isEmptyForInputContent(
                this, edtPhone, getResourcesString(R.string.toastPhoneEmpty)))
            return false;
        //密码为空
        if (!StringUtils.isEmptyForInputContent(
                this, edtPwd, getResourcesString(R.string.toastPwdEmpty)))
            return false;
        return true;
    }

    /**
     * 登录
     */
    private void login() {
        HttpMethod.getInstance().create(ApiService.class)
                .login(edtPhone.getText().toString().trim(),
                        MD5Util.getMD5(edtPwd.getText().toString().trim()))
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<LoginResponseVO>(this, "登录中...") {
                    @Override
                    public void onSuccess(
                            BaseInfo<LoginResponseVO> loginResponseVOBaseInfo) {
                        LoginResponseVO responseVO = loginResponseVOBaseInfo.result;
                        // When either the stored shipper id or the returned consignor number is
                        // empty, the cached source goods are cleared; otherwise they are cleared
                        // only when the two differ.
                        if (TextUtils.isEmpty(StorageUtil.getShipperId(LoginActivity.this)) || TextUtils.isEmpty(responseVO.getConsignorNo())) {
                            //清空缓存
                            StorageUtil.saveSourceGoods(LoginActivity.this, "");
                        } else {
                            if (!StorageUtil.getShipperId(LoginActivity.this).equals(responseVO.getConsignorNo())) {//用户变化，清空缓存
                                StorageUtil.saveSourceGoods(LoginActivity.this, "");
                            }
                        }
                        //用户变化
                        if (!StorageUtil.getShipperId(LoginActivity.this).equals(responseVO.getConsignorNo())) {
                            StorageUtil.saveTips(LoginActivity.this, "tips");
                        }
                        // The phone and password are kept as typed after trimming, which is what
                        // onCreate reads back to prefill the form.
                        Utils.writeConfig2SharedPreferences(LoginActivity.this, "userName", edtPhone.getText().toString().trim());
                        Utils.writeConfig2SharedPreferences(LoginActivity.this, "userPass", edtPwd.getText().toString().trim());
                        // The numeric user type is stored as its string form, for example type 2
                        // becomes "2".
                        StorageUtil.saveUserType(LoginActivity.this, responseVO.getType() + "");
                        StorageUtil.saveLoginToken(LoginActivity.this, responseVO.getToken());
                        StorageUtil.saveUserId(LoginActivity.this, responseVO.getId());
                        StorageUtil.saveUserName(LoginActivity.this, responseVO.getName());
                        StorageUtil.saveShipperId(LoginActivity.this, responseVO.getConsignorNo());
                        StorageUtil.saveShipperGroupId(LoginActivity.this, responseVO.getUserGroupCode());
                        StorageUtil.saveHeadPortrait(LoginActivity.this, responseVO.getHeadPortrait());
                        // An empty stored phone replaces any phone left over from an earlier user.
                        if (!TextUtils.isEmpty(responseVO.getPhone())) {
                            StorageUtil.saveShipperPhone(LoginActivity.this, responseVO.getPhone());
                        } else {
                            StorageUtil.saveShipperPhone(LoginActivity.this, "");
                        }
                        // The second request is sent only after the first succeeds, and it carries
                        // the trimmed password as typed rather than its hash.
                        LoginRequestBean bean = new LoginRequestBean();
                        bean.loginName = edtPhone.getText().toString().trim();
                        bean.password = edtPwd.getText().toString().trim();
                        HttpMethod.getInstance().create(ApiService.class).consignorLogin(bean)
                                .compose(RxSchedulers.compose(LoginActivity.this))
                                .subscribe(new BaseObserver<LoginBean>(LoginActivity.this, "登录中...") {
                                    @Override
                                    public void onSuccess(BaseInfo<LoginBean> info) {
                                        // The saved JSON is what loginDirect reads back on the
                                        // next line, so the save must come first.
                                        StorageUtil.saveLoginUserInfo(LoginActivity.this, new Gson().toJson(info.result));
                                        loginDirect();
                                        removeActivity(LoginActivity.this);
                                    }

                                    @Override
                                    public void onFailure(String errorMessage) {
                                        ToastUtil.showToastMessage(LoginActivity.this, errorMessage);
                                    }
                                });
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // Only a toast is shown, so the typed credentials remain in the form for
                        // another try.
                        ToastUtil.showToastMessage(LoginActivity.this, errorMessage);
                    }
                });
    }
}
