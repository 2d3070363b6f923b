/*
 * Binds PersonalSettingActivity's two text fields by id and attaches a click listener to each of
 * seven rows, every one forwarding to the activity's onClick, which chooses the action by view id.
 * The row views are kept in fields only so unbind can detach their listeners and drop the
 * references, after the activity's two fields are nulled.
 */
package com.brabezo.consignor.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class PersonalSettingActivity_ViewBinding<T extends PersonalSettingActivity> extends BaseActivity_ViewBinding<T> {
    private View updatePwdView;
    private View updateTelephoneView;
    private View aboutUsView;
    private View contactCustomerServiceView;
    private View exitLoginView;
    private View userView;

    public PersonalSettingActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.showVersion = Utils.findRequiredViewAsType(source, R.id.activity_personal_setting_tvShowVersion, "field 'showVersion'", TextView.class);
        // tvPhoneTitle is the label the activity switches between bind and change wording.
        target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tvPhoneTitle, "field 'tvPhoneTitle'", TextView.class);
        View view;
        // These rows are clickable but not stored on the activity, so the description names only
        // the method; a missing id fails binding with that text.
        view = Utils.findRequiredView(source, R.id.activity_personal_setting_lyUpdatePwd, "method 'onClick'");
        updatePwdView = view;
        // DebouncingOnClickListener drops a click that lands right after a previous one, so a fast
        // double tap does not open the same screen twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_setting_lyUpdateTelephone, "method 'onClick'");
        updateTelephoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_setting_lyAboutUs, "method 'onClick'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_setting_lyContactCustomerService, "method 'onClick'");
        contactCustomerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The exit row is wired like the others; its confirmation dialog is built in the
        // activity's onClick.
        view = Utils.findRequiredView(source, R.id.activity_personal_setting_tvExitLogin, "method 'onClick'");
        exitLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_setting_lyUser, "method 'onClick'");
        userView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_setting_lyPrivacy, "method 'onClick'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }
    /**
     * Holds the privacy row for unbind, like the other row fields.
     */
    private View privacyView;


    @Override
    public void unbind() {
        PersonalSettingActivity target = this.target;

        super.unbind();

        target.showVersion = null;
        target.tvPhoneTitle = null;

        // Each stored row has its listener removed, so a click after unbind no longer calls into
        // the activity.
        updatePwdView.setOnClickListener(null);
        updatePwdView = null;
        updateTelephoneView.setOnClickListener(null);
        updateTelephoneView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        contactCustomerServiceView.setOnClickListener(null);
        contactCustomerServiceView = null;
        exitLoginView.setOnClickListener(null);
        exitLoginView = null;
        userView.setOnClickListener(null);
        userView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
    }
}
