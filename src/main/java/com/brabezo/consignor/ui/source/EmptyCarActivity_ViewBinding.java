/*
 * Binds the views of an EmptyCarActivity layout into the target's fields and connects six
 * clickable views to the target's single onClick, which must tell them apart by view id. The
 * constructor looks up each view in source with ButterKnife's Utils and keeps the clickable views
 * in private fields. unbind later clears the target's fields and detaches those listeners. The
 * base binding's constructor runs first, and its unbind runs before any field here is cleared.
 */
package com.brabezo.consignor.ui.source;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class EmptyCarActivity_ViewBinding<T extends EmptyCarActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These six fields hold the views that received a click listener, so unbind can remove each
   * listener; target fields alone would not cover ivBackImg, which has no target field.
   */
  private View ivSearchBtnView;

  private View tvPlaceOfDeliveryView;

  private View ivBackImgView;

  private View tvReceivingPlaceView;

  private View tvStatusView;

  private View tvTitleStatusView;

  public EmptyCarActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each required lookup fails with the quoted description when the id is missing from source or
    // the view is not of the requested class, so a layout lacking any of these ids stops the
    // binding here.
    target.swvEmpty = Utils.findRequiredViewAsType(source, R.id.swvEmpty, "field 'swvEmpty'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.llState, "field 'llState'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.fragment_waybill_edtSearch, "field 'edtSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.fragment_waybill_ivSearch, "field 'ivSearch'", ImageView.class);
    // The view is looked up once as a plain View, then cast into the typed target field and also
    // kept untyped for unbinding.
    view = Utils.findRequiredView(source, R.id.fragment_waybill_ivSearchBtn, "field 'ivSearchBtn' and method 'onClick'");
    target.ivSearchBtn = Utils.castView(view, R.id.fragment_waybill_ivSearchBtn, "field 'ivSearchBtn'", ImageView.class);
    ivSearchBtnView = view;
    // The debounced listener only forwards the clicked view, so the target's onClick receives the
    // view itself and must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_fragment_search_tvPlaceOfDelivery, "field 'tvPlaceOfDelivery' and method 'onClick'");
    target.tvPlaceOfDelivery = Utils.castView(view, R.id.common_fragment_search_tvPlaceOfDelivery, "field 'tvPlaceOfDelivery'", TextView.class);
    tvPlaceOfDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // backImg is bound as a field only and gets no click listener, unlike ivBackImg further down.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.common_title_main_backImg, "field 'backImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.common_fragment_search_tvReceivingPlace, "field 'tvReceivingPlace' and method 'onClick'");
    target.tvReceivingPlace = Utils.castView(view, R.id.common_fragment_search_tvReceivingPlace, "field 'tvReceivingPlace'", TextView.class);
    tvReceivingPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_fragment_search_tvStatus, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.common_fragment_search_tvStatus, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitleStatus, "field 'tvTitleStatus' and method 'onClick'");
    target.tvTitleStatus = Utils.castView(view, R.id.tvTitleStatus, "field 'tvTitleStatus'", TextView.class);
    tvTitleStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    // ivBackImg is bound only for its click: no target field receives it, so ivBackImgView is the
    // only reference kept.
    view = Utils.findRequiredView(source, R.id.ivBackImg, "method 'onClick'");
    ivBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the base unbind runs, and all later clearing goes
    // through that local.
    T target = this.target;

    super.unbind();

    // Nulling these fields drops the target's references to the views, so code in the target that
    // reads them after unbind sees null.
    target.swvEmpty = null;
    target.refreshLayout = null;
    target.noData = null;
    target.llState = null;
    target.edtSearch = null;
    target.ivSearch = null;
    target.ivSearchBtn = null;
    target.tvPlaceOfDelivery = null;
    target.backImg = null;
    target.tvReceivingPlace = null;
    target.tvStatus = null;
    target.tvTitleStatus = null;
    target.rlTitle = null;

    // Each listener is removed before the kept view reference is dropped, so the views no longer
    // call back into the target.
    ivSearchBtnView.setOnClickListener(null);
    ivSearchBtnView = null;
    tvPlaceOfDeliveryView.setOnClickListener(null);
    tvPlaceOfDeliveryView = null;
    tvReceivingPlaceView.setOnClickListener(null);
    tvReceivingPlaceView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvTitleStatusView.setOnClickListener(null);
    tvTitleStatusView = null;
    ivBackImgView.setOnClickListener(null);
    ivBackImgView = null;
  }
}
