/*
 * Wires LoginActivity's views for it: the constructor looks up the phone and password fields and
 * six clickable views by id, storing three of them in the activity and sending each click to the
 * activity's onClick. The six clickable views are also held here so that unbind can remove their
 * listeners and drop every reference taken in the constructor.
 */
package com.brabezo.consignor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * The six fields keep the clickable views so unbind can reach them after the activity's own
     * fields are nulled.
     */
    private View ivDeletePhoneClickView;//删除手机号的点击事件View
    private View tvLoginClickView;//登录的点击事件View
    private View tvRegisterClickView;//注册的点击事件View
    private View tvForgetPwdClickView;//忘记密码的点击事件View
    private View tvAgreementClickView;//协议的点击事件View
    private View tvContactCustomerServiceClickView;//联系客服的点击事件View

    public LoginActivity_ViewBinding(final T target, View source) {
        super(target, source);
        // A lookup fails when the id is missing from the layout; the quoted text names the field
        // in that failure message.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.activity_login_edtPhone, "field 'edtPhone'", EditText.class);
        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.activity_login_edtPwd, "field 'edtPwd'", EditText.class);
        // This view is both a field and a click source, so it is found once as a plain View and
        // then cast to ImageView.
        View view = Utils.findRequiredView(source, R.id.activity_login_ivDeletePhone, "field 'ivDeletePhone' and method 'onClick'");
        target.ivDeletePhone = Utils.castView(view, R.id.activity_login_ivDeletePhone, "field 'ivDeletePhone'", ImageView.class);
        ivDeletePhoneClickView = view;
        // Each listener forwards the click unchanged to target.onClick, which picks the action by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.activity_login_tvLogin, "method 'onClick'");
        tvLoginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.activity_login_tvRegister, "method 'onClick'");
        tvRegisterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.activity_login_tvForgetPwd, "method 'onClick'");
        tvForgetPwdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onClick'");
        tvAgreementClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.activity_login_tvContactCustomerService,
                "method 'onClick'");
        tvContactCustomerServiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local first so the fields below are cleared through that
        // reference whatever super.unbind does with this.target.
        T target = this.target;

        super.unbind();

        target.edtPhone = null;
        target.edtPwd = null;
        target.ivDeletePhone = null;
        // Each listener is removed before the view reference is dropped, so the views no longer
        // call back into the activity.
        ivDeletePhoneClickView.setOnClickListener(null);
        ivDeletePhoneClickView = null;
        tvLoginClickView.setOnClickListener(null);
        tvLoginClickView = null;
        tvRegisterClickView.setOnClickListener(null);
        tvRegisterClickView = null;
        tvForgetPwdClickView.setOnClickListener(null);
        tvForgetPwdClickView = null;
        tvAgreementClickView.setOnClickListener(null);
        tvAgreementClickView = null;
        tvContactCustomerServiceClickView.setOnClickListener(null);
        tvContactCustomerServiceClickView = null;
    }
}
