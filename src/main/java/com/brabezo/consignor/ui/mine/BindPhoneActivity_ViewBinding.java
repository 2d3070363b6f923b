/*
 * Assigns the bind-phone screen's phone field, code field and get-code button to the activity. It
 * also sends clicks from four views (get code, confirm, old get code and delete phone) to the
 * activity's onClick. Each clickable view is kept in a private field so unbind() can remove its
 * listener after clearing the activity's fields. A view added or removed here needs the same
 * change in both the constructor and unbind().
 */
package com.brabezo.consignor.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * These hold the four clickable views so unbind() can detach their listeners.
     */
    private View viewGetIdentifyingCode;
    private View viewSureUpdate;
    private View viewOldGetIdentifyingCode;
    private View viewDeletePhone;

    public BindPhoneActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.edtPhone = Utils.findRequiredViewAsType(source,
                R.id.activity_update_phone_edtPhone, "field 'edtPhone'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source,
                R.id.activity_update_phone_edtIdentifyingCode, "field 'edtCode'", EditText.class);

        // The get-code view is both a field and a click source, so it is found once and cast
        // instead of being looked up twice. The description names both uses for the error raised
        // when the id is missing.
        View getIdentifyingCodeView = Utils.findRequiredView(source,
                R.id.activity_update_phone_tvGetIdentifyingCode, "field 'tvGetIdentifyingCode' and method 'onClick'");
        target.tvGetIdentifyingCode = Utils.castView(getIdentifyingCodeView, R.id.activity_update_phone_tvGetIdentifyingCode, "field 'tvGetIdentifyingCode'", TextView.class);
        viewGetIdentifyingCode = getIdentifyingCodeView;
        getIdentifyingCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The confirm, old get-code and delete views are bound only for clicks, and each routes to
        // onClick, which tells them apart by id.
        View tvSureUpdateView = Utils.findRequiredView(source,
                R.id.activity_update_phone_tvSureUpdate, "method 'onClick'");
        viewSureUpdate = tvSureUpdateView;
        tvSureUpdateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View tvOldGetIdentifyingCodeView = Utils.findRequiredView(source,
                R.id.activity_update_phone_tvOldGetIdentifyingCode, "method 'onClick'");
        viewOldGetIdentifyingCode = tvOldGetIdentifyingCodeView;
        tvOldGetIdentifyingCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        View ivDeletePhoneView = Utils.findRequiredView(source,
                R.id.activity_update_phone_ivDeletePhone, "method 'onClick'");
        viewDeletePhone = ivDeletePhoneView;
        ivDeletePhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so its three fields can still be
        // cleared afterwards.
        T target = this.target;

        super.unbind();

        target.edtPhone = null;
        target.edtCode = null;
        target.tvGetIdentifyingCode = null;

        // Removing each listener releases the anonymous class, which captured the target, so the
        // views stop referencing the activity.
        viewGetIdentifyingCode.setOnClickListener(null);
        viewGetIdentifyingCode = null;
        viewSureUpdate.setOnClickListener(null);
        viewSureUpdate = null;
        viewOldGetIdentifyingCode.setOnClickListener(null);
        viewOldGetIdentifyingCode = null;
        viewDeletePhone.setOnClickListener(null);
        viewDeletePhone = null;
    }
}
