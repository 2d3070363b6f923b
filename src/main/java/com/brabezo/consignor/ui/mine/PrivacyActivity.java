/*
 * Shows a fixed page bundled with the app. Nothing is fetched from the server.
 */
package com.brabezo.consignor.ui.mine;

import android.os.Bundle;
import android.webkit.WebView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity;

/**
 * 隐私政策: the policy shipped with the app, shown in a WebView.
 */
public class PrivacyActivity extends BaseActivity {
    WebView mWebView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setLeftBack();
        setTitleShow("隐私政策");
        mWebView.loadUrl("file:///android_asset/privacy.html");
    }
}
