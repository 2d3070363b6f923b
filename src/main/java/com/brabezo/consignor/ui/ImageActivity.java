/*
 * Shows a single receipt image in iv, loaded through GlideUtil from the "url" string extra of the
 * launching intent, after calling getPermissionReadAndWrite.
 */
package com.brabezo.consignor.ui;

import android.widget.ImageView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.utils.GlideUtil;

public class ImageActivity extends BaseActivity {
    ImageView iv;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
        super.initView();
        getPermissionReadAndWrite();
        setLeftBack();
        setTitleShow("回单");
        GlideUtil.loadImageView(ctx, getIntent().getStringExtra("url"), iv);
    }
}
