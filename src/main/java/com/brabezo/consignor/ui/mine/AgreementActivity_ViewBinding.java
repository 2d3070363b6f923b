/*
 * Binds the agreement screen's WebView from the layout on top of the base binding, and clears the
 * field again when unbound.
 */
package com.brabezo.consignor.ui.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class AgreementActivity_ViewBinding<T extends AgreementActivity> extends BaseActivity_ViewBinding<T> {
	public AgreementActivity_ViewBinding(T target, View source) {
		super(target, source);

		target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb, "field 'mWebView'", WebView.class);
	}
	@Override
	public void unbind() {
		T target = this.target;
		super.unbind();

		target.mWebView = null;
	}
}
