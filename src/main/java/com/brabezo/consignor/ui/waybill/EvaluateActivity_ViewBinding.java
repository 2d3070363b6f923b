/*
 * Binds EvaluateActivity's views by id. The constructor finds each required view, casts it to its
 * type and stores it in the activity's fields. The carrier-phone, driver-phone and submit views
 * also get debounced click listeners that forward to target.onClick, where the view id chooses the
 * action. unbind reverses this: it nulls each field, removes the three listeners and drops the
 * views kept for that purpose. The super constructor runs first, and unbind calls super.unbind
 * before clearing.
 */
package com.brabezo.consignor.ui.waybill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

/**
 * Bounding T by EvaluateActivity lets the constructor write that activity's fields and call its
 * onClick directly.
 */
public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each clickable view is kept in its own field so unbind can remove its listener later.
   */
  private View carrierPhoneView;

  private View driverPhoneView;

  private View submitEvaluateView;

  /**
   * findRequiredViewAsType throws if the id is missing from the inflated layout, using the quoted
   * description to name the field in the message.
   */
  public EvaluateActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Reused for each of the three views that also need a click listener.
    View view;
    target.rbLogisticsService = Utils.findRequiredViewAsType(source, R.id.evaluate_content_mRatingBarLogisticsService, "field 'rbLogisticsService'", SimpleRatingBar.class);
    target.rbAttitudeTowardCustomers = Utils.findRequiredViewAsType(source, R.id.evaluate_content_mRatingBarAttitudeTowardCustomers, "field 'rbAttitudeTowardCustomers'", SimpleRatingBar.class);
    target.tvShowUnitPriceTitle = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvUnitPriceTitle, "field 'tvShowUnitPriceTitle'", TextView.class);
    target.tvShowTotalPriceTitle = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvTotlaPriceTitle, "field 'tvShowTotalPriceTitle'", TextView.class);
    target.tvShowUnitPrice = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowUnitPrice, "field 'tvShowUnitPrice'", TextView.class);
    target.tvShowTotalPrice = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowTotalPrice, "field 'tvShowTotalPrice'", TextView.class);
    target.tvShowCarrierName = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowCarrierName, "field 'tvShowCarrierName'", TextView.class);
    // The description names both the field and the onClick method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.consignor_info_content_tvShowCarrierPhone, "field 'tvShowCarrierPhone' and method 'onClick'");
    target.tvShowCarrierPhone = Utils.castView(view, R.id.consignor_info_content_tvShowCarrierPhone, "field 'tvShowCarrierPhone'", TextView.class);
    carrierPhoneView = view;
    // The debouncing listener swallows rapid repeat clicks, which keeps a double tap from running
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShowDriverName = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowDriverName, "field 'tvShowDriverName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.consignor_info_content_tvShowDriverPhone, "field 'tvShowDriverPhone' and method 'onClick'");
    target.tvShowDriverPhone = Utils.castView(view, R.id.consignor_info_content_tvShowDriverPhone, "field 'tvShowDriverPhone'", TextView.class);
    driverPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShowCarInfo = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowCarInfo, "field 'tvShowCarInfo'", TextView.class);
    target.tvShowPushTime = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowPushTime, "field 'tvShowPushTime'", TextView.class);
    target.tvShowTransactionTime = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowTransactionTime, "field 'tvShowTransactionTime'", TextView.class);
    target.tvPushTimeTitle = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvPushTimeTitle, "field 'tvPushTimeTitle'", TextView.class);
    target.tvShowWaybillNumber = Utils.findRequiredViewAsType(source, R.id.activity_evaluate_tvShowWaybillNumber, "field 'tvShowWaybillNumber'", TextView.class);
    target.recyclerViewWaybillStatus = Utils.findRequiredViewAsType(source, R.id.activity_evaluate_waybillStatus, "field 'recyclerViewWaybillStatus'", RecyclerView.class);
    target.edtEvaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluate_content_edtEvaluateContent, "field 'edtEvaluateContent'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // The submit button has no activity field; only this binding keeps a reference, so it can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.activity_evaluate_tvSubmitEvaluateBtn, "method 'onClick'");
    submitEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Keeps the target in a local variable so its fields can still be cleared after the base class
   * unbinds.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.rbLogisticsService = null;
    target.rbAttitudeTowardCustomers = null;
    target.tvShowUnitPriceTitle = null;
    target.tvShowTotalPriceTitle = null;
    target.tvShowUnitPrice = null;
    target.tvShowTotalPrice = null;
    target.tvShowCarrierName = null;
    target.tvShowCarrierPhone = null;
    target.tvShowDriverName = null;
    target.tvShowDriverPhone = null;
    target.tvShowCarInfo = null;
    target.tvShowPushTime = null;
    target.tvShowTransactionTime = null;
    target.tvPushTimeTitle = null;
    target.tvShowWaybillNumber = null;
    target.recyclerViewWaybillStatus = null;
    target.edtEvaluateContent = null;
    target.tv_num = null;

    // Removing the listeners stops these views from calling back into the activity once it is
    // unbound.
    carrierPhoneView.setOnClickListener(null);
    carrierPhoneView = null;
    driverPhoneView.setOnClickListener(null);
    driverPhoneView = null;
    submitEvaluateView.setOnClickListener(null);
    submitEvaluateView = null;
  }
}
