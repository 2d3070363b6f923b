package com.brabezo.consignor.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.response.UpdatePasswordResponseVO;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.ToastUtil;
import com.brabezo.consignor.utils.Utils;

import io.reactivex.schedulers.Schedulers;

/**
 * 修改密码: the current password, the new one twice, checked as on the forgotten-password screen.
 */
public class UpdatePwdActivity extends BaseActivity {
    EditText edtOldPwd;
    EditText edtNewPwd;
    EditText edtSurePwd;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
        edtOldPwd = findViewById(R.id.activity_update_pwd_edtOldPwd);
        edtNewPwd = findViewById(R.id.activity_update_pwd_edtNewPwd);
        edtSurePwd = findViewById(R.id.activity_update_pwd_edtSurePwd);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleShow("修改密码");
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.activity_update_pwd_tvSure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() != R.id.activity_update_pwd_tvSure) {
            return;
        }
        String oldPwd = edtOldPwd.getText().toString().trim();
        String newPwd = edtNewPwd.getText().toString().trim();
        String surePwd = edtSurePwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.showToastMessage(ctx, "请输入原密码");
        } else if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.showToastMessage(ctx, "请输入新密码");
        } else if (!StringUtils.validatePhonePass(newPwd)) {
            ToastUtil.showToastMessage(ctx, "新密码请输入6-12位数字加字母组合");
        } else if (TextUtils.isEmpty(surePwd)) {
            ToastUtil.showToastMessage(ctx, "请输入确认密码");
        } else if (!newPwd.equals(surePwd)) {
            ToastUtil.showToastMessage(ctx, "两次密码输入不相同");
        } else {
            updatePassword(oldPwd, newPwd);
        }
    }

    private void updatePassword(String oldPwd, String newPwd) {
        UpdatePasswordResponseVO vo = new UpdatePasswordResponseVO();
        vo.setOldPassword(oldPwd);
        vo.setPassword(newPwd);
        HttpMethod.getInstance().create(ApiService.class).updatePasswordApp(vo)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<Object>(this, getResourcesString(R.string.dataSubmitting)) {
                    @Override
                    public void onSuccess(BaseInfo<Object> info) {
                        Utils.writeConfig2SharedPreferences(UpdatePwdActivity.this, "userPass", newPwd);
                        ToastUtil.showToastMessage(UpdatePwdActivity.this, "密码修改成功");
                        finish();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtil.showToastMessage(UpdatePwdActivity.this, errMsg);
                    }
                });
    }
}
