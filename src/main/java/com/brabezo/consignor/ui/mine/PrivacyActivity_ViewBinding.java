/*
 * Binds PrivacyActivity's mWebView field to the WebView with id wb, failing when that view is
 * missing, and clears the field on unbind.
 */
package com.brabezo.consignor.ui.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class PrivacyActivity_ViewBinding<T extends PrivacyActivity> extends BaseActivity_ViewBinding<T> {
    public PrivacyActivity_ViewBinding(T activity, View source) {
        super(activity, source);

        activity.mWebView = Utils.findRequiredViewAsType(source, R.id.wb, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        PrivacyActivity target = this.target;

        super.unbind();

        // After unbinding, the activity no longer holds a reference to the WebView.
        target.mWebView = null;
    }
}
