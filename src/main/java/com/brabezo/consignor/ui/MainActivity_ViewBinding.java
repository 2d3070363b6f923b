/*
 * Butter Knife binding for MainActivity: the constructor looks up the bottom navigation bar in the
 * source view and assigns it to mBottomBar.
 */
package com.brabezo.consignor.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding<T extends MainActivity> extends BaseActivity_ViewBinding<T> {
    public MainActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Throws if the view is missing or has a different type.
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.activity_main_bottomNavigationBar, "field 'mBottomBar'", BottomNavigationBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Cleared after the base unbind so the activity drops the view reference.
        target.mBottomBar = null;
    }
}
