/*
 * Binds the banner, skip, enter and countdown views of GuideActivity by id, failing if any of them
 * is missing from the layout. unbind clears the same four fields after the base class has unbound.
 */
package com.brabezo.consignor.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class GuideActivity_ViewBinding<T extends GuideActivity> extends BaseActivity_ViewBinding<T> {
    public GuideActivity_ViewBinding(T activity, View source) {
        super(activity, source);

        activity.baBanner = Utils.findRequiredViewAsType(source, R.id.banner_splash_pager, "field 'baBanner'", BGABanner.class);
        activity.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
        activity.tvGo = Utils.findRequiredViewAsType(source, R.id.tvGo, "field 'tvGo'", TextView.class);
        activity.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime,"field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is captured before the base unbind so its fields can still be cleared
        // afterwards.
        T target = this.target;
        super.unbind();

        target.baBanner = null;
        target.tvSkip = null;
        target.tvGo =null;
        target.tvTime =null;
    }
}
