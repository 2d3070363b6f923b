/*
 * Binds RegisterActivity to its layout with ButterKnife. The constructor finds each required view
 * in source, stores six of them in the activity's fields, and gives seven clickable views a
 * DebouncingOnClickListener that forwards to target.onClick. Those seven views are also kept here,
 * so unbind can remove their listeners after it clears the activity's fields.
 */
package com.brabezo.consignor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Each view field is kept only so unbind can detach that view's click listener.
     */
    private View view2131230827;

    private View view2131230970;

    private View view2131230829;

    private View view2131230830;

    private View view2131230828;

    private View view2131230831;

    private View view2131230969;

    public RegisterActivity_ViewBinding(final T target, View source) {
        // The base binding runs first, so anything BaseActivity binds is in place before this
        // class's views.
        super(target, source);

        View view;
        // findRequiredView fails when the id is missing from the layout; the quoted text names the
        // field and method for that error message.
        view = Utils.findRequiredView(source, R.id.activity_register_ivProtocol, "field 'ivProtocol' and method 'onClick'");
        target.ivProtocol = Utils.castView(view, R.id.activity_register_ivProtocol, "field 'ivProtocol'", ImageView.class);
        view2131230827 = view;
        // The debouncing listener drops quick repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_phone_pwd_tvGetIdentifyingCode, "field 'tvGetIdentifyingCode' and method 'onClick'");
        target.tvGetIdentifyingCode = Utils.castView(view, R.id.common_phone_pwd_tvGetIdentifyingCode, "field 'tvGetIdentifyingCode'", TextView.class);
        view2131230970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The four edit fields get no click listener; findRequiredViewAsType also checks that each
        // view is an EditText.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.common_phone_pwd_edtPhone, "field 'edtPhone'", EditText.class);
        target.edtIdentifyingCode = Utils.findRequiredViewAsType(source, R.id.common_phone_pwd_edtIdentifyingCode, "field 'edtIdentifyingCode'", EditText.class);
        // edtPwd is bound to the view with id common_phone_pwd_edtNewPwd.
        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.common_phone_pwd_edtNewPwd, "field 'edtPwd'", EditText.class);
        target.edtSurePwd = Utils.findRequiredViewAsType(source, R.id.common_phone_pwd_edtSurePwd, "field 'edtSurePwd'", EditText.class);
        // From here on, views are bound only for clicks and are not stored in activity fields.
        view = Utils.findRequiredView(source, R.id.activity_register_tvGoToLogin, "method 'onClick'");
        view2131230829 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_register_tvRegister, "method 'onClick'");
        view2131230830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_register_tvContactCustomerService, "method 'onClick'");
        view2131230828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_register_tvRegisterProtocol, "method 'onClick'");
        view2131230831 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_phone_pwd_ivDeletePhone, "method 'onClick'");
        view2131230969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so the fields below can still be cleared after
        // super.unbind runs.
        RegisterActivity target = this.target;
        super.unbind();

        // Once these are null, any activity code that still uses the views would get a
        // NullPointerException.
        target.ivProtocol = null;
        target.tvGetIdentifyingCode = null;
        target.edtPhone = null;
        target.edtIdentifyingCode = null;
        target.edtPwd = null;
        target.edtSurePwd = null;

        // Each listener is removed before its reference is dropped, so no view keeps a listener
        // that points to the activity.
        view2131230827.setOnClickListener(null);
        view2131230827 = null;
        view2131230970.setOnClickListener(null);
        view2131230970 = null;
        view2131230829.setOnClickListener(null);
        view2131230829 = null;
        view2131230830.setOnClickListener(null);
        view2131230830 = null;
        view2131230828.setOnClickListener(null);
        view2131230828 = null;
        view2131230831.setOnClickListener(null);
        view2131230831 = null;
        view2131230969.setOnClickListener(null);
        view2131230969 = null;
    }
}
