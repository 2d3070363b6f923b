/*
 * Fetches the agreement each time initData runs and renders the returned HTML string in mWebView.
 * A failed request shows its error message and leaves the page blank.
 */
package com.brabezo.consignor.ui.mine;

import android.os.Bundle;
import android.webkit.WebView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.RegisterProBean;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.utils.ToastUtil;

/**
 * 用户协议: the registration agreement from the server, shown in a WebView.
 */
public class AgreementActivity extends BaseActivity {
    WebView mWebView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setLeftBack();
        setTitleShow("用户协议");
        HttpMethod.getInstance().create(ApiService.class)
                .getRegisterPro()
                .compose(RxSchedulers.compose(this))
                .subscribe(new BaseObserver<RegisterProBean>(this, "") {
                    @Override
                    public void onSuccess(BaseInfo<RegisterProBean> info) {
                        // A successful response with no result leaves the WebView blank and shows
                        // no message.
                        if (info.result != null) {
                            // With a null base URL, relative links and images in the HTML resolve
                            // against about:blank. The string is read as UTF-8 HTML.
                            mWebView.loadDataWithBaseURL(null, info.result.registrationAgreement, "text/html", "utf-8", null);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtil.showToastMessage(AgreementActivity.this, errorMsg);
                    }
                });
    }
}
