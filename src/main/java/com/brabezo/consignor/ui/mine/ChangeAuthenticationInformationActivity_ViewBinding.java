/*
 * Connects ChangeAuthenticationInformationActivity to its layout through ButterKnife. The
 * constructor looks up each required view by id, casts it into the activity's package-private
 * fields and attaches click handlers, and unbind reverses all of this. Five views get a
 * DebouncingOnClickListener that forwards to the activity's onClick: the logo image, the license
 * image, the submit button and the two ID-card layouts. The two ID-card image views get no
 * listener, so taps on the ID photos reach onClick only through the separate ly layouts, whose ids
 * onClick switches on.
 */
package com.brabezo.consignor.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class ChangeAuthenticationInformationActivity_ViewBinding<T extends ChangeAuthenticationInformationActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Click-wired views in the order they are bound: view holds the logo image, view2 the license
     * image, view3 the submit button, view4 the national-emblem layout and view5 the portrait
     * layout. Each local variable name is one higher than the field it fills.
     */
    private View view;
    private View view2;
    private View view3;
    private View view4;
    private View view5;

    /**
     * Every lookup uses a findRequired call, which throws when source lacks the id or the view has
     * the wrong type. The layout must therefore contain all of these ids before the activity can
     * open.
     */
    public ChangeAuthenticationInformationActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.tvShowCompanyName = Utils.findRequiredViewAsType(source, R.id.activity_change_authentication_information_tvShowCompanyName, "field 'tvShowCompanyName'", EditText.class);
        target.tvShowCompanyShortName = Utils.findRequiredViewAsType(source, R.id.activity_change_authentication_information_tvShowCompanyShortName, "field 'tvShowCompanyShortName'", EditText.class);
        target.tvShowContactsName = Utils.findRequiredViewAsType(source, R.id.activity_change_authentication_information_tvShowContactsName, "field 'tvShowContactsName'", EditText.class);
        target.tvShowOfficeAddress = Utils.findRequiredViewAsType(source, R.id.activity_change_authentication_information_tvShowOfficeAddress, "field 'tvShowOfficeAddress'", EditText.class);
        // The description string is used only in the exception message when the view is missing or
        // of the wrong type.
        View view2 = Utils.findRequiredView(source, R.id.activity_change_authentication_information_ivEnterpriseLogoIcon, "field 'ivEnterpriseLogoIcon' and method 'onClick'");
        target.ivEnterpriseLogoIcon = Utils.castView(view2, R.id.activity_change_authentication_information_ivEnterpriseLogoIcon, "field 'ivEnterpriseLogoIcon'", ImageView.class);
        this.view = view2;
        // The debouncing listener ignores rapid repeat clicks until it re-enables itself on a
        // later main-thread post. This limits double photo pickers and double submissions.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Required-marker TextViews are bound without listeners; initData only toggles their
        // visibility.
        target.tvLogoIcon = Utils.findRequiredViewAsType(source, R.id.activity_change_logoIcon, "field 'tvLogoIcon'", TextView.class);
        target.tvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.activity_change_businessLicense, "field 'tvBusinessLicense'", TextView.class);
        target.tvIDfront = Utils.findRequiredViewAsType(source, R.id.activity_change_id_front, "field 'tvIDfront'", TextView.class);
        target.tvIDback = Utils.findRequiredViewAsType(source, R.id.activity_change_id_back, "field 'tvIDback'", TextView.class);
        target.tvBusinessLicenseNo = Utils.findRequiredViewAsType(source, R.id.activity_etBusinessLicenseNo, "field 'tvBusinessLicenseNo'", EditText.class);
        View view3 = Utils.findRequiredView(source, R.id.activity_change_authentication_information_ivBusinessLicenseNumberIcon, "field 'ivBusinessLicenseNumberIcon' and method 'onClick'");
        target.ivBusinessLicenseNumberIcon = Utils.castView(view3, R.id.activity_change_authentication_information_ivBusinessLicenseNumberIcon, "field 'ivBusinessLicenseNumberIcon'", ImageView.class);
        this.view2 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvShowLegalPersonName = Utils.findRequiredViewAsType(source, R.id.activity_change_authentication_information_tvShowLegalPersonName, "field 'tvShowLegalPersonName'", EditText.class);
        target.tvShowLegalPersonIDCard = Utils.findRequiredViewAsType(source, R.id.activity_change_authentication_information_tvShowLegalPersonIDCard, "field 'tvShowLegalPersonIDCard'", EditText.class);
        // Bound as plain fields with no listener. initData and onActivityResult load the ID photos
        // into them.
        target.ivNationalEmblemPageIcon = Utils.findRequiredViewAsType(source, R.id.activity_change_authentication_information_ivNationalEmblemPageIcon, "field 'ivNationalEmblemPageIcon'", ImageView.class);
        target.ivPortraitPageIcon = Utils.findRequiredViewAsType(source, R.id.activity_change_authentication_information_ivPortraitPageIcon, "field 'ivPortraitPageIcon'", ImageView.class);
        // The submit button has no activity field, so only the view reference is kept here, for
        // unbind.
        View view4 = Utils.findRequiredView(source, R.id.activity_change_authentication_information_tvSubmitBtn, "method 'onClick'");
        this.view3 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Layouts bound only for clicks; their ids are the ones the activity's onClick uses for
        // the ID-front and ID-back pickers.
        View view5 = Utils.findRequiredView(source, R.id.activity_change_authentication_information_lyNationalEmblemPageIcon, "method 'onClick'");
        this.view4 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.activity_change_authentication_information_lyPortraitPageIcon, "method 'onClick'");
        this.view5 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears every bound field and detaches the five listeners so the views no longer point back
     * to the activity. The target is cast before super.unbind() runs. Afterwards the stored view
     * fields are null, so this runs once per binding.
     */
    @Override
    public void unbind() {
        ChangeAuthenticationInformationActivity activity = (ChangeAuthenticationInformationActivity) this.target;
        super.unbind();
        activity.tvShowCompanyName = null;
        activity.tvShowCompanyShortName = null;
        activity.tvShowContactsName = null;
        activity.tvShowOfficeAddress = null;
        activity.ivEnterpriseLogoIcon = null;
        activity.tvLogoIcon = null;
        activity.tvBusinessLicense = null;
        activity.tvIDfront = null;
        activity.tvIDback = null;
        activity.tvBusinessLicenseNo = null;
        activity.ivBusinessLicenseNumberIcon = null;
        activity.tvShowLegalPersonName = null;
        activity.tvShowLegalPersonIDCard = null;
        activity.ivNationalEmblemPageIcon = null;
        activity.ivPortraitPageIcon = null;
        this.view.setOnClickListener(null);
        this.view = null;
        this.view2.setOnClickListener(null);
        this.view2 = null;
        this.view3.setOnClickListener(null);
        this.view3 = null;
        this.view4.setOnClickListener(null);
        this.view4 = null;
        this.view5.setOnClickListener(null);
        this.view5 = null;
    }
}
