/*
 * Shows the outcome of the user's identity check, based on the cached login result. If the status
 * is 2, it shows the server's rejection reason and a button to resubmit the details. Any other
 * case, including a missing login result, shows the in-progress text and the help phone number.
 * After a successful resubmission, the screen passes RESULT_OK back and closes.
 */
package com.brabezo.consignor.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.LoginBean;
import com.brabezo.consignor.global.Global;

/**
 * 身份认证
 */

public class AuthResultActivity extends BaseActivity {

    /**
     * These are assigned by AuthResultActivity_ViewBinding from the layout, not in this class.
     */
    TextView title;
    TextView info;
    View infoImg;
    TextView register;



    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleShow(getResourcesString(R.string.identification));
        LoginBean loginBean = Global.getInstance().getLoginResult();
        // Status 2 is the only case that gets the rejected layout; a null login result or any
        // other status falls through to the pending branch.
        if(loginBean != null && loginBean.status == 2){
            infoImg.setBackgroundResource(R.mipmap.transaction_prompt);
            title.setText(R.string.authFailTitle);
            StringBuffer buffer = new StringBuffer();
            // The message reads: rejection reason, the server's authenticationMsg, a request to
            // resubmit, then the help phone number.
            buffer.append("驳回原因：").append(loginBean.authenticationMsg).append("  ").append("请重新提交，如有疑问，请拨打 ").append(getResourcesString(R.string.helpPhone));
            info.setText(buffer.toString());
            register.setVisibility(View.VISIBLE);
            register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onActivityResult responds to request code 1, which is the value passed here.
                    jumpActivity(ChangeAuthenticationInformationActivity.class, 1);
                }
            });
        } else{
            StringBuffer buffer = new StringBuffer();
            buffer.append(getResourcesString(R.string.authDoing)).append(getResourcesString(R.string.helpPhone));
            info.setText(buffer.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful resubmission also closes this screen and hands RESULT_OK back to the
        // caller.
        if(requestCode == 1 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_auth_result;
    }
}
