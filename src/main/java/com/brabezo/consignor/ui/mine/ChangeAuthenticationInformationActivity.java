/*
 * Lets a consignor submit or update company certification details. It fills the form from the
 * global LoginBean, lets the user pick and upload four photos, checks the form, and posts it. It
 * then logs in again with saved credentials to refresh the stored LoginBean. loginBean.status sets
 * the mode throughout: statuses 0 and 2 keep every field editable and require all of them, while
 * any other value locks the company and legal-person fields and checks only contact name and
 * office address. The four photo-path Strings are written by onActivityResult and read by
 * corporateCertification, and both requests go through the shared HttpManger singleton.
 */
package com.brabezo.consignor.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.LoginBean;
import com.brabezo.consignor.bean.request.ConsignorCertificationRequestBean;
import com.brabezo.consignor.bean.request.LoginRequestBean;
import com.brabezo.consignor.global.Global;
import com.brabezo.consignor.http.AppConfig;
import com.brabezo.consignor.http.HttpManger;
import com.brabezo.consignor.utils.DialogMaterialUtil;
import com.brabezo.consignor.utils.FilePostUtil;
import com.brabezo.consignor.utils.GlideUtil;
import com.brabezo.consignor.utils.MaterialDialogUtil;
import com.brabezo.consignor.utils.StorageUtil;
import com.brabezo.consignor.utils.TakeAlbumUtil;
import com.brabezo.consignor.utils.ToastUtil;
import com.brabezo.consignor.utils.Utils;

import java.util.ArrayList;

/**
 * @Description: 变更认证信息
 */

public class ChangeAuthenticationInformationActivity extends BaseActivity {


    /**
     * Form widgets are package-private so ChangeAuthenticationInformationActivity_ViewBinding can
     * assign them. initData and onClick dereference them, so binding must have run before either
     * is called.
     */
    EditText tvShowCompanyName;  //乙方名称
    EditText tvShowCompanyShortName; //乙方简称
    EditText tvShowContactsName;
    EditText tvShowOfficeAddress;
    ImageView ivEnterpriseLogoIcon; //企业logo
    /**
     * The four TextViews mark the photos as required; initData hides them when the record is
     * locked, meaning any status other than 0 or 2.
     */
    TextView tvLogoIcon;//企业logo必须
    TextView tvBusinessLicense;//营业执照必须
    TextView tvIDfront; //身份证正面必须
    TextView tvIDback; //身份证反面必须
    EditText tvBusinessLicenseNo;//营业执照号码
    ImageView ivBusinessLicenseNumberIcon;//营业执照
    EditText tvShowLegalPersonName;//法人姓名
    EditText tvShowLegalPersonIDCard;//法人身份证
    ImageView ivNationalEmblemPageIcon;//国徽页
    ImageView ivPortraitPageIcon;//人像页

    /**
     * Snapshot of the global login result taken in initData. A null leaves the form empty and
     * turns every click into a no-op.
     */
    LoginBean loginBean;
    /**
     * Server paths of the four photos. They start empty, so the upload checks fail until a photo
     * is uploaded or a path is copied from loginBean; TextUtils.isEmpty also counts a null copied
     * from loginBean as missing.
     */
    private String companyLogo = "";//公司logo
    private String businessLicense = "";//营业执照
    private String legalPersonIdFrontage = "";//法人身份证正面
    private String legalPersonIdOpposite = "";//法人身份证反面

    @Override
    protected int getLayoutResource() {
        // Layout that must contain every id looked up by
        // ChangeAuthenticationInformationActivity_ViewBinding.
        return R.layout.activity_change_authentication_information;
    }


    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loginBean = Global.getInstance().getLoginResult();
        // Without a login result the method returns before setting any title or text, so the title
        // stays whatever the base class set.
        if (loginBean == null) {
            return;
        }
        // Status 0 only sets the title, so every field and photo starts blank for a first entry.
        // Status 2 sets the same title but also prefills the fields, which stay editable.
        if (loginBean.status == 0) {
//            未通过审核
            setTitleShow(getResourcesString(R.string.identification));
        } else {
            if (loginBean.status == 2) {
//            不通过审核
                setTitleShow(getResourcesString(R.string.identification));
            } else {
                // Any other status uses the change title, disables the identity fields and hides
                // the required markers. Contact name and office address stay editable because
                // onClick still checks them for every status.
                setTitleShow(getResourcesString(R.string.changeAuthenticationInformation));
                tvShowCompanyName.setEnabled(false);
                tvShowCompanyShortName.setEnabled(false);
                tvShowLegalPersonName.setEnabled(false);
                tvShowLegalPersonIDCard.setEnabled(false);
                tvBusinessLicenseNo.setEnabled(false);
                tvLogoIcon.setVisibility(View.GONE);
                tvBusinessLicense.setVisibility(View.GONE);
                tvIDfront.setVisibility(View.GONE);
                tvIDback.setVisibility(View.GONE);
            }
            tvShowCompanyName.setText(loginBean.companyName);
            tvShowCompanyShortName.setText(loginBean.companyAbbreviation);
            tvShowContactsName.setText(loginBean.consignorName);
            tvShowOfficeAddress.setText(loginBean.officeAddress);
            tvBusinessLicenseNo.setText(loginBean.businessLicenseNo);

            // Copying the existing paths lets a resubmit without new photos send the old ones and
            // still pass the upload checks.
            companyLogo = loginBean.companyLogo;
            businessLicense = loginBean.businessLicense;
            legalPersonIdFrontage = loginBean.legalPersonIdFrontage;
            legalPersonIdOpposite = loginBean.legalPersonIdOpposite;

            GlideUtil.loadImageView(this, loginBean.companyLogo, ivEnterpriseLogoIcon, R.mipmap.enterprise_logo);
            GlideUtil.loadImageView(this, loginBean.businessLicense, ivBusinessLicenseNumberIcon, R.mipmap.business_license);
            // Legal-person fields are filled here for every status other than 0, including the
            // locked ones.
            tvShowLegalPersonName.setText(loginBean.legalPerson);
            tvShowLegalPersonIDCard.setText(loginBean.legalPersonId);
            GlideUtil.loadImageView(this, loginBean.legalPersonIdFrontage, ivNationalEmblemPageIcon, R.mipmap.card_national_emblem_page);
            GlideUtil.loadImageView(this, loginBean.legalPersonIdOpposite, ivPortraitPageIcon, R.mipmap.card_portrait_page);
        }

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Without loginBean the status cannot be checked, so every click, submit included, is
        // ignored.
        if (loginBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.activity_change_authentication_information_ivEnterpriseLogoIcon:   //企业logo
                // Each photo target opens the picker with its own request code: 1 for the logo, 2
                // for the license, 3 for the ID front, 4 for the ID back. onActivityResult maps
                // the code back to the matching field. For locked statuses the tap does nothing.
                if (loginBean.status == 0 || loginBean.status == 2) {
                    //未.不通过审核时可以修改
                    TakeAlbumUtil.selectPicture(this, 1, 1);
                }
                break;
            case R.id.activity_change_authentication_information_ivBusinessLicenseNumberIcon://营业执照
                if (loginBean.status == 0 || loginBean.status == 2) {
                    //未.不通过审核时可以修改
                    TakeAlbumUtil.selectPicture(this, 1, 2);
                }
                break;
            case R.id.activity_change_authentication_information_lyNationalEmblemPageIcon:  //身份证正面
                if (loginBean.status == 0 || loginBean.status == 2) {
                    //未.不通过审核时可以修改
                    TakeAlbumUtil.selectPicture(this, 1, 3);
                }
                break;
            case R.id.activity_change_authentication_information_lyPortraitPageIcon:  //身份证反面
                if (loginBean.status == 0 || loginBean.status == 2) {
                    //未.不通过审核时可以修改
                    TakeAlbumUtil.selectPicture(this, 1, 4);
                }
                break;
            case R.id.activity_change_authentication_information_tvSubmitBtn:
                // Checks stop at the first missing value and show a toast. Example: with status 1,
                // a filled contact name and a blank office address, the company checks are skipped
                // and the flow stops at the address toast. With status 2 and everything filled
                // except the ID back photo, every check passes until the last one.
                if (loginBean.status == 0 || loginBean.status == 2) {
                    //未.不通过审核时可以修改
                    if (TextUtils.isEmpty(tvShowCompanyName.getText().toString().trim())) {
                        ToastUtil.showToastMessage(ctx, "请填写企业名称");
                        return;
                    } else if (TextUtils.isEmpty(tvShowCompanyShortName.getText().toString().trim())) {
                        ToastUtil.showToastMessage(ctx, "请填写企业简称");
                        return;
                    } else if (TextUtils.isEmpty(companyLogo)) {
                        ToastUtil.showToastMessage(ctx, "请上传企业logo");
                        return;
                    }
                }
                // These two checks run for every status, because these are the only fields that
                // stay editable once the record is locked.
                if (TextUtils.isEmpty(tvShowContactsName.getText().toString().trim())) {
                    ToastUtil.showToastMessage(ctx, "请填写联系人");
                    return;
                } else if (TextUtils.isEmpty(tvShowOfficeAddress.getText().toString().trim())) {
                    ToastUtil.showToastMessage(ctx, "请填写办公地址");
                    return;
                }
                if (loginBean.status == 0 || loginBean.status == 2) {
                    //未.不通过审核时可以修改
                    if (TextUtils.isEmpty(tvBusinessLicenseNo.getText().toString().trim())) {
                        ToastUtil.showToastMessage(ctx, "请填写营业执照号");
                        return;
                    } else if (TextUtils.isEmpty(businessLicense)) {
                        ToastUtil.showToastMessage(ctx, "请上传营业执照照片");
                        return;
                    } else if (TextUtils.isEmpty(tvShowLegalPersonName.getText().toString().trim())) {
                        ToastUtil.showToastMessage(ctx, "请填写法人姓名");
                        return;
                    } else if (TextUtils.isEmpty(tvShowLegalPersonIDCard.getText().toString().trim())) {
                        ToastUtil.showToastMessage(ctx, "请填写法人身份证号码");
                        return;
                    } else if (TextUtils.isEmpty(legalPersonIdFrontage)) {
                        ToastUtil.showToastMessage(ctx, "请上传身份证正面(国徽页)");
                        return;
                    } else if (TextUtils.isEmpty(legalPersonIdOpposite)) {
                        ToastUtil.showToastMessage(ctx, "请上传身份证背面(人像页)");
                        return;
                    }
                }
                // Reached only when every check for the current status has passed.
                corporateCertification();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes, a missing intent and an empty selection are all
        // ignored, so the previous path and preview stay.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1 || requestCode == 2 || requestCode == 3 || requestCode == 4) {
                if (data != null) {
                    final ArrayList<String> select_result = data.getStringArrayListExtra("select_result");
                    if (select_result != null && select_result.size() > 0) {
                        Log.e("====>", select_result.get(0).toString());
                        // The whole selection is posted with requestCode passed along, and the
                        // callback reuses the same requestCode to choose which field to update.
                        FilePostUtil.postFile(this, select_result, requestCode, new FilePostUtil.OnFilePostEndListener() {
                            @Override
                            public void onFilePostEnd(BaseInfo<?> baseInfo) {
                                // A null response or an empty data list leaves the old path and
                                // preview unchanged. Only the first returned path is kept, even if
                                // several files were posted.
                                ArrayList<String> data = baseInfo == null ? null : (ArrayList<String>) baseInfo.data;
                                if (data != null && data.size() > 0) {
                                    ToastUtil.showToastMessage(ChangeAuthenticationInformationActivity.this, "图片上传成功！");
//                                    1企业logo 2营业执照 3身份证正面（国徽页） 4身份证反面（人像页）
                                    if (requestCode == 1) {
                                        // The stored path is what corporateCertification later
                                        // sends, so the preview and the submitted value always
                                        // come from the same upload.
                                        companyLogo = data.get(0);
                                        Log.d("Auth:", "companyLogo:" + companyLogo);
                                        GlideUtil.loadImageView(ChangeAuthenticationInformationActivity.this, companyLogo, ivEnterpriseLogoIcon);
                                    } else if (requestCode == 2) {
                                        businessLicense = data.get(0);
                                        Log.d("Auth:", "businessLicense:" + businessLicense);
                                        GlideUtil.loadImageView(ChangeAuthenticationInformationActivity.this, businessLicense, ivBusinessLicenseNumberIcon);
                                    } else if (requestCode == 3) {
                                        legalPersonIdFrontage = data.get(0);
                                        Log.d("Auth:", "legalPersonIdFrontage:" + legalPersonIdFrontage);
                                        GlideUtil.loadImageView(ChangeAuthenticationInformationActivity.this, legalPersonIdFrontage, ivNationalEmblemPageIcon);
                                    } else if (requestCode == 4) {
                                        legalPersonIdOpposite = data.get(0);
                                        Log.d("Auth:", "legalPersonIdOpposite:" + legalPersonIdOpposite);
                                        GlideUtil.loadImageView(ChangeAuthenticationInformationActivity.this, legalPersonIdOpposite, ivPortraitPageIcon);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * 企业认证
     */
    private void corporateCertification() {
        // The progress dialog stays up until closeProgress runs: here on failure or a null result,
        // or later in initUserInfo.
        MaterialDialogUtil.getInstance().showProgressDialog(this, getResourcesString(R.string.dataSubmitting));
        HttpManger httpManger = HttpManger.getInstance();
        httpManger.setContext(this);
        ConsignorCertificationRequestBean consignorCertificationRequestBean = new ConsignorCertificationRequestBean();
        // Text values are sent untrimmed after passing through getStringByIsEmpty; only the checks
        // in onClick trim. cellPhone comes from loginBean because the form has no phone field.
        consignorCertificationRequestBean.businessLicenseNo = getStringByIsEmpty(tvBusinessLicenseNo.getText().toString());//营业执照号
        consignorCertificationRequestBean.cellPhone = getStringByIsEmpty(loginBean.cellPhone);//手机号
        consignorCertificationRequestBean.companyAbbreviation = getStringByIsEmpty(tvShowCompanyShortName.getText().toString());//乙方简称
        consignorCertificationRequestBean.companyName = getStringByIsEmpty(tvShowCompanyName.getText().toString());//乙方名称
        consignorCertificationRequestBean.consignorName = getStringByIsEmpty(tvShowContactsName.getText().toString());//联系人
        consignorCertificationRequestBean.officeAddress = getStringByIsEmpty(tvShowOfficeAddress.getText().toString());//办公地址
        consignorCertificationRequestBean.legalPerson = getStringByIsEmpty(tvShowLegalPersonName.getText().toString());//法人
        consignorCertificationRequestBean.legalPersonId = getStringByIsEmpty(tvShowLegalPersonIDCard.getText().toString());//法人身份证
        // Photos are sent as the stored server paths, not as files. They were uploaded earlier in
        // onActivityResult or copied from loginBean in initData.
        consignorCertificationRequestBean.companyLogo = companyLogo;//公司logo
        consignorCertificationRequestBean.businessLicense = businessLicense;//营业执照照（文件上传返回的 url 路径）
        consignorCertificationRequestBean.legalPersonIdFrontage = legalPersonIdFrontage;//法人身份证正面（国徽页）（文件上传返回的 url 路径）
        consignorCertificationRequestBean.legalPersonIdOpposite = legalPersonIdOpposite;
        httpManger.corporateCertification(consignorCertificationRequestBean);
        // The response listener is attached on the singleton right after the request call. Its
        // success branch chains into initUserInfo, which replaces this listener with its own.
        httpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> result) {
                // A null result closes the progress dialog without any message to the user.
                if (result != null) {
                    initUserInfo();
                } else {
                    closeProgress();
                }
            }

            @Override
            public void onFailure(String message) {
                closeProgress();
                ToastUtil.showToastMessage(ChangeAuthenticationInformationActivity.this, message);
            }
        });
    }

    /**
     * Logs in again with the name and password kept in shared preferences to fetch the updated
     * LoginBean after certification. If either value is empty it only closes the progress dialog,
     * and the activity stays open with no success dialog.
     */
    private void initUserInfo() {
        final HttpManger httpManger = HttpManger.getInstance();
        httpManger.setContext(this);
        final String userName = Utils.readConfigFromSharedPreferences(this, "userName");
        final String userPass = Utils.readConfigFromSharedPreferences(this, "userPass");
        if (!(TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPass))) {
            LoginRequestBean loginRequestBean = new LoginRequestBean();
            loginRequestBean.loginName = userName;
            loginRequestBean.password = userPass;
            httpManger.consignorLogin(loginRequestBean, "");
            httpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
                @Override
                public void onSuccess(BaseInfo<?> result) {
                    // RESULT_OK is set as soon as the login call succeeds, even if the payload
                    // check below fails, so the caller still sees success after a manual back
                    // press.
                    closeProgress();
                    setResult(RESULT_OK);
                    // The dialog choice reads the loginBean captured in initData, so it follows
                    // the status as it was before this submission.
                    if (loginBean.status == 0 || loginBean.status == 2) {//0未（1已）.2不通过 审核，提示后退出界面
                        DialogMaterialUtil.getInstance().createUpdateDataSuccessDialog(ChangeAuthenticationInformationActivity.this, true, R.style.DialogStyle, getResourcesString(R.string.authenticationInformationSubmitSuccess), getResourcesString(R.string.authenticationInformationSubmitSuccessShowContent));
                    } else {
                        DialogMaterialUtil.getInstance().createUpdateDataSuccessDialog(ChangeAuthenticationInformationActivity.this, true, R.style.DialogStyle, "更新成功", result == null ? "" : result.message);
                    }
                    // Only a response with AppConfig.SUC_CODE and a LoginBean payload replaces the
                    // saved token, the saved user JSON and the global login result. Otherwise the
                    // dialog stays up and the activity does not finish.
                    if (result != null && result.code == AppConfig.SUC_CODE && result.data != null && result.data instanceof LoginBean) {
                        LoginBean loginResult = (LoginBean) result.data;
                        // 保存登录信息
                        StorageUtil.saveLoginToken(ChangeAuthenticationInformationActivity.this, loginResult.token);
                        StorageUtil.saveLoginUserInfo(ctx, new Gson().toJson(loginResult));
                        Global.getInstance().setLoginResult(loginResult);
                        // After 2000 ms the success dialog is dismissed and the activity finishes
                        // with RESULT_OK. The Handler binds to the Looper of the thread that runs
                        // this callback.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                DialogMaterialUtil.getInstance().dissDialog();
                                setResult(RESULT_OK);
                                finish();
                            }
                        }, 2000);
                    }
                }

                @Override
                public void onFailure(String message) {
                    closeProgress();
                    ToastUtil.showToastMessage(ChangeAuthenticationInformationActivity.this, message);
                }
            });
        } else {
            closeProgress();
        }
    }

    /**
     * Dismisses the progress dialog after an 800 ms delay instead of at once. Every path that
     * shows the dialog reaches this or the success path, so the dialog does not stay up.
     */
    private void closeProgress() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                MaterialDialogUtil.getInstance().dismissDialog();
            }
        }, 800);
    }
}
