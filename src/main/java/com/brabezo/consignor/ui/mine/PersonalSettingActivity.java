/*
 * Shows the personal settings screen: the app version, a phone row whose title depends on whether
 * a shipper phone is stored, and rows that open password, phone, agreement, privacy and about
 * screens. Clicks reach onClick through the view binding. Contacting customer service opens a
 * dialog whose chosen number is dialed. Logging out asks for confirmation before gotoLogin.
 */
package com.brabezo.consignor.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.utils.DialogMaterialUtil;
import com.brabezo.consignor.utils.StorageUtil;
import com.brabezo.consignor.utils.SystemUtil;
import com.brabezo.consignor.utils.VersionUtil;

public class PersonalSettingActivity extends BaseActivity {
    /**
     * Filled once in initView; tvPhoneTitle is rewritten both in onResume and when its row is
     * clicked.
     */
    TextView showVersion;
    TextView tvPhoneTitle;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_personal_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
        // The version name is read from the installed package at runtime.
        String version = VersionUtil.getCurrentVersionName(this);
        showVersion.setText("版本" + version);
    }

    @Override
    protected void initData(Bundle mSavedInstanceState) {
        super.initData(mSavedInstanceState);
        setTitleShow(getResourcesString(R.string.personal_setting));
    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    protected void onResume() {
        // Re-read each time the screen comes back, so after binding or changing the phone on
        // another screen the row title matches the stored value.
        super.onResume();
        String shipperPhone = StorageUtil.getShipperPhone(this);
        if (TextUtils.isEmpty(shipperPhone)){
            tvPhoneTitle.setText("绑定手机号");
        } else {
            tvPhoneTitle.setText("修改手机号");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_personal_setting_lyContactCustomerService:
                // The dialog is created and then its callback set on the same DialogMaterialUtil
                // singleton; the object form of onPositiveClick carries the number to dial, the
                // no-argument form does nothing.
                DialogMaterialUtil.getInstance().createContactCustomerDialog(this, false, R.style.DialogStyle,
                        getResources().getString(R.string.CancelTv),
                        getResources().getString(R.string.SureTv));
                DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
                    @Override
                    public void onPositiveClick() {

                    }

                    @Override
                    public void onPositiveClick(Object o) {
                        String phone = o.toString();
                        SystemUtil.callPhone(PersonalSettingActivity.this, phone);
                    }
                });
                break;
            case R.id.activity_personal_setting_lyUpdatePwd:
                jumpActivity(UpdatePwdActivity.class);//修改密码
                break;
            case R.id.activity_personal_setting_lyUpdateTelephone:
                // An empty stored phone opens the bind screen, otherwise the update screen; the
                // title is set here and set again by onResume on return.
                String shipperPhone = StorageUtil.getShipperPhone(this);
                if (TextUtils.isEmpty(shipperPhone)){
                    tvPhoneTitle.setText("绑定手机号");
                    jumpActivity(BindPhoneActivity.class);
                } else {
                    tvPhoneTitle.setText("修改手机号");
                    jumpActivity(UpdatePhoneActivity.class);//修改手机号
                }
                break;
            case R.id.activity_personal_setting_lyUser://用户协议
                jumpActivity(AgreementActivity.class);
                break;
            case R.id.activity_personal_setting_lyPrivacy://隐私协议
                jumpActivity(PrivacyActivity.class);
                break;
            case R.id.activity_personal_setting_lyAboutUs:
                jumpActivity(AboutUsActivity.class);
                break;
            case R.id.activity_personal_setting_tvExitLogin:


                // Logging out needs confirmation: only the positive button calls gotoLogin, the
                // negative one just closes the dialog.
                new AlertDialog.Builder(this).setTitle("确定退出?").setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                gotoLogin();
                            }
                        }).setNegativeButton("取消",

                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                dialog.dismiss();

                            }
                        }).show();
                break;
        }
    }


}
