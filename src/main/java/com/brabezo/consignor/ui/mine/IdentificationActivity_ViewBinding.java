/*
 * Binds the identification screen's text views, image views and two picture groups to fields of
 * IdentificationActivity. It has no click bindings: the modify action is wired in the activity's
 * initListener, so unbind has no listener to remove. The constructor runs the base binding first,
 * and each lookup throws through ButterKnife's Utils if its id is missing or its view has another
 * type. unbind keeps the target in a local, lets the base unbind run, then nulls each of the
 * fourteen fields it set.
 */
package com.brabezo.consignor.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class IdentificationActivity_ViewBinding<T extends IdentificationActivity> extends BaseActivity_ViewBinding<T> {
  public IdentificationActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvShowCompanyName = Utils.findRequiredViewAsType(source, R.id.company_info_tvShowCompanyName, "field 'tvShowCompanyName'", TextView.class);
    target.tvShowCompanyShortName = Utils.findRequiredViewAsType(source, R.id.company_info_tvShowCompanyShortName, "field 'tvShowCompanyShortName'", TextView.class);
    target.tvShowContacts = Utils.findRequiredViewAsType(source, R.id.company_info_tvShowContacts, "field 'tvShowContacts'", TextView.class);
    target.tvShowContactsAddress = Utils.findRequiredViewAsType(source, R.id.company_info_tvShowContactsAddress, "field 'tvShowContactsAddress'", TextView.class);
    // This id has no "Show" in it, unlike the field name, so a layout edit has to keep this exact
    // id for the binding to succeed.
    target.tvShowBusinessLicenseNumberTitle = Utils.findRequiredViewAsType(source, R.id.company_info_tvBusinessLicenseNumberTitle, "field 'tvShowBusinessLicenseNumberTitle'", TextView.class);
    target.tvShowBusinessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.company_info_tvShowBusinessLicenseNumber, "field 'tvShowBusinessLicenseNumber'", TextView.class);
    target.ivShowLogoIcon = Utils.findRequiredViewAsType(source, R.id.company_info_ivShowLogoIcon, "field 'ivShowLogoIcon'", ImageView.class);
    target.ivShowBusinessLicenseIcon = Utils.findRequiredViewAsType(source, R.id.company_info_ivShowBusinessLicenseIcon, "field 'ivShowBusinessLicenseIcon'", ImageView.class);
    // The legal-person text views use juridical_person_info_ ids. The two ID card image views
    // below use company_info_ ids, even though resetData fills them with legal-person images.
    target.tvShowLegalPersonName = Utils.findRequiredViewAsType(source, R.id.juridical_person_info_tvShowLegalPersonName, "field 'tvShowLegalPersonName'", TextView.class);
    target.tvShowLegalPersonIDCard = Utils.findRequiredViewAsType(source, R.id.juridical_person_info_tvShowLegalPersonIDCard, "field 'tvShowLegalPersonIDCard'", TextView.class);
    target.ivShowLegalPersonIdFrontageIcon = Utils.findRequiredViewAsType(source, R.id.company_info_ivShowLegalPersonIdFrontageIcon, "field 'ivShowLegalPersonIdFrontageIcon'", ImageView.class);
    target.ivShowLegalPersonIdOppositeIcon = Utils.findRequiredViewAsType(source, R.id.company_info_ivShowLegalPersonIdOppositeIcon, "field 'ivShowLegalPersonIdOppositeIcon'", ImageView.class);
    // These are the two groups that resetData hides for consignorType 1. Their layout types must
    // stay LinearLayout and RelativeLayout, or the typed lookup throws.
    target.companyPictures = Utils.findRequiredViewAsType(source, R.id.company_pics_ly, "field 'companyPictures'", LinearLayout.class);
    target.pictures = Utils.findRequiredViewAsType(source, R.id.pictures_ly, "field 'pictures'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind so that its fields can still be cleared afterwards.
    IdentificationActivity target = (IdentificationActivity) this.target;
    super.unbind();

    target.tvShowCompanyName = null;
    target.tvShowCompanyShortName = null;
    target.tvShowContacts = null;
    target.tvShowContactsAddress = null;
    target.tvShowBusinessLicenseNumberTitle = null;
    target.tvShowBusinessLicenseNumber = null;
    target.ivShowLogoIcon = null;
    target.ivShowBusinessLicenseIcon = null;
    target.tvShowLegalPersonName = null;
    target.tvShowLegalPersonIDCard = null;
    target.ivShowLegalPersonIdFrontageIcon = null;
    target.ivShowLegalPersonIdOppositeIcon = null;
    target.companyPictures = null;
    target.pictures = null;
  }
}
