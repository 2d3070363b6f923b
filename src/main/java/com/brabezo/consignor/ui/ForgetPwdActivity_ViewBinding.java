/*
 * Connects ForgetPwdActivity to its inflated layout. It looks up the get-code text view and the
 * four edit texts by id, and routes clicks on the get-code view, the phone clear icon and the save
 * button to the activity's onClick. The three clickable views are kept in fields so unbind can
 * remove their listeners; unbind then nulls every field the constructor set. findRequiredView
 * fails when an id is missing from the layout.
 */
package com.brabezo.consignor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> extends BaseActivity_ViewBinding<T> {
    private View view2131230970;
    private View view2131230969;
    private View view2131230792;

    /**
     * Clicks go through DebouncingOnClickListener, which drops clicks that arrive before its
     * re-enable step has run, so a double tap does not start the captcha or reset request twice.
     */
    public ForgetPwdActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.common_phone_pwd_tvGetIdentifyingCode, "field 'tvGetIdentifyingCode' and method 'onClick'");
        target.tvGetIdentifyingCode = Utils.castView(view, R.id.common_phone_pwd_tvGetIdentifyingCode, "field 'tvGetIdentifyingCode'", TextView.class);
        view2131230970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.common_phone_pwd_edtPhone, "field 'edtPhone'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.common_phone_pwd_edtIdentifyingCode, "field 'edtCode'", EditText.class);
        target.edtps1 = Utils.findRequiredViewAsType(source, R.id.common_phone_pwd_edtNewPwd, "field 'edtps1'", EditText.class);
        target.edtps2 = Utils.findRequiredViewAsType(source, R.id.common_phone_pwd_edtSurePwd, "field 'edtps2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.common_phone_pwd_ivDeletePhone, "method 'onClick'");
        view2131230969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_forget_pwd_tvSaveChange, "method 'onClick'");
        view2131230792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured first so its fields can still be cleared after super.unbind runs.
        T target = this.target;
        super.unbind();

        target.tvGetIdentifyingCode = null;
        target.edtPhone = null;
        target.edtCode = null;
        target.edtps1 = null;
        target.edtps2 = null;

        view2131230970.setOnClickListener(null);
        view2131230970 = null;
        view2131230969.setOnClickListener(null);
        view2131230969 = null;
        view2131230792.setOnClickListener(null);
        view2131230792 = null;
    }
}
