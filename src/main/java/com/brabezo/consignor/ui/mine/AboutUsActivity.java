/*
 * Shows the running app's version name under the title 关于我们, with a back button.
 */
package com.brabezo.consignor.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.utils.VersionUtil;

/**
 * 关于我们: shows the app version.
 */
public class AboutUsActivity extends BaseActivity {
    TextView showVersion;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
        // The label is 版本 followed directly by the version name that VersionUtil reads for this
        // context, with no separator.
        showVersion.setText("版本" + VersionUtil.getCurrentVersionName(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleShow("关于我们");
    }
}
