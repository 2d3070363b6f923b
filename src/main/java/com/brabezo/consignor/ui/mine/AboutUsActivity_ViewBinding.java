/*
 * Binds the about screen's version text view from the inflated layout on top of the base binding,
 * and clears that field again when unbound.
 */
package com.brabezo.consignor.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> extends BaseActivity_ViewBinding<T> {
	public AboutUsActivity_ViewBinding(T target, View source) {
		super(target, source);

		target.showVersion = Utils.findRequiredViewAsType(source, R.id.activity_tvShowVersion, "field 'showVersion'", TextView.class);
	}
	@Override
	public void unbind() {
		// The target is read before the base unbind runs, so the field can still be cleared
		// afterwards.
		T target = this.target;
		super.unbind();

		target.showVersion = null;
	}
}
