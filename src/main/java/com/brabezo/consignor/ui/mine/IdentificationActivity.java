/*
 * Shows the logged-in consignor's company, contact and legal-person details, taken from the login
 * result held by Global, and offers a modify action that opens
 * ChangeAuthenticationInformationActivity. initData sets the title and fills the views through
 * resetData. initListener routes clicks on the right title text to onClick. When the edit screen
 * comes back with RESULT_OK for request 1, this screen does not refresh itself: it passes
 * RESULT_OK to its own caller and finishes. IdentificationActivity_ViewBinding fills the view
 * fields.
 */
package com.brabezo.consignor.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.LoginBean;
import com.brabezo.consignor.global.Global;
import com.brabezo.consignor.utils.GlideUtil;

public class IdentificationActivity extends BaseActivity {

    TextView tvShowCompanyName, tvShowCompanyShortName, tvShowContacts,
            tvShowContactsAddress, tvShowBusinessLicenseNumberTitle, tvShowBusinessLicenseNumber,
            tvShowLegalPersonName,tvShowLegalPersonIDCard;

    ImageView ivShowLogoIcon,ivShowBusinessLicenseIcon,ivShowLegalPersonIdFrontageIcon,ivShowLegalPersonIdOppositeIcon;
    LinearLayout companyPictures;
    RelativeLayout pictures;

    /**
     * The login result that was read last. resetData overwrites it each time it runs.
     */
    LoginBean loginBean;

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleShow(getResourcesString(R.string.identification));
        resetData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Without this registration the modify action would never reach onClick, which tells the
        // views apart by id.
        right_tv.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one passed to jumpActivity in onClick. A cancelled edit leaves
        // this screen open with its current data.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Opens the edit screen with request code 1 so that onActivityResult can recognise its
            // result.
            case R.id.common_title_main_rightTv://修改
                //企业认证信息修改
                jumpActivity(ChangeAuthenticationInformationActivity.class,1);

                break;
        }

    }

    private void resetData() {
        // When the login result is null, no view is touched, so every view keeps the contents it
        // has in the layout.
        loginBean=Global.getInstance().getLoginResult();
        if(loginBean!=null){
            tvShowCompanyName.setText(loginBean.companyName);
            tvShowCompanyShortName.setText(loginBean.companyAbbreviation);
            tvShowContacts.setText(loginBean.consignorName);
            tvShowContactsAddress.setText(loginBean.officeAddress);
            tvShowLegalPersonName.setText(loginBean.legalPerson);
            tvShowLegalPersonIDCard.setText(loginBean.legalPersonId);

            // consignorType 1 hides the edit action, the licence number and both picture groups,
            // and loads no images. Any other type shows the edit action and the licence number, loads the logo, the
            // licence and both ID card images, each with its own mipmap drawable.
            if(loginBean.consignorType==1){
                right_tv.setVisibility(View.GONE);
                tvShowBusinessLicenseNumberTitle.setVisibility(View.GONE);
                tvShowBusinessLicenseNumber.setVisibility(View.GONE);
                companyPictures.setVisibility(View.GONE);
                pictures.setVisibility(View.GONE);
            }else {
                // Shows the right title text with the modify label. For type 1 the same view is
                // hidden instead, so the edit path can only be reached for other types.
                setRightVisible(getResourcesString(R.string.modify));
                tvShowBusinessLicenseNumber.setText(loginBean.businessLicenseNo);
                GlideUtil.loadImageView(this,loginBean.companyLogo,ivShowLogoIcon,R.mipmap.enterprise_logo);
                GlideUtil.loadImageView(this,loginBean.businessLicense,ivShowBusinessLicenseIcon,R.mipmap.business_license);
                GlideUtil.loadImageView(this,loginBean.legalPersonIdFrontage,ivShowLegalPersonIdFrontageIcon,R.mipmap.card_national_emblem_page);
                GlideUtil.loadImageView(this,loginBean.legalPersonIdOpposite,ivShowLegalPersonIdOppositeIcon,R.mipmap.card_portrait_page);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_identification;
    }


}
