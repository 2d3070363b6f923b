/*
 * Binds the waybill screen's views to its fragment. The constructor finds each required child of
 * the source view by resource id, casts it to the field's widget type and assigns it to the
 * target. Nine views additionally receive a click listener that passes every click to the target's
 * one onClick method. Those nine are also remembered in private fields so unbind can detach them.
 * Unbind nulls the fifteen target fields, removes the nine listeners through the private
 * references and finally drops the target. The time-range rows bind a clickable container and,
 * separately, the text view inside it, and only the container is clickable.
 */
package com.brabezo.consignor.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabezo.consignor.R;

public class WaybillFragment_ViewBinding<T extends WaybillFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; a null value is how unbind detects that it
   * has already run.
   */
  protected T target;

  /**
   * These nine fields mirror the views that received listeners, giving unbind a reference even for
   * views the target has no field for.
   */
  private View messageNumberView;

  private View tvPlaceOfDeliveryView;

  private View tvReceivingPlaceView;

  private View tvStatusView;

  private View lyPlansView;

  private View lyWaybillStartTimeView;

  private View lyWaybillEndTimeView;

  private View imageShowMessageNumberView;

  private View tvSearchView;

  public WaybillFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from source, so a
    // layout lacking the view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.common_fragment_search_tvShowMessageNumber, "field 'messageNumber' and method 'onClick'");
    target.messageNumber = Utils.castView(view, R.id.common_fragment_search_tvShowMessageNumber, "field 'messageNumber'", TextView.class);
    messageNumberView = view;
    // The debouncing listener ignores a click that arrives before the prior click's re-enable has
    // been posted back on the main thread, so repeated taps trigger onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; all nine listeners call the same handler, so onClick must use it
        // to distinguish the source.
        target.onClick(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.common_fragment_search_edtSearch, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.common_fragment_search_tvPlaceOfDelivery, "field 'tvPlaceOfDelivery' and method 'onClick'");
    target.tvPlaceOfDelivery = Utils.castView(view, R.id.common_fragment_search_tvPlaceOfDelivery, "field 'tvPlaceOfDelivery'", TextView.class);
    tvPlaceOfDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.lyMessage = Utils.findRequiredViewAsType(source, R.id.common_fragment_search_lyMessage, "field 'lyMessage'", FrameLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_waybill_swipeMenuRecyclerView, "field 'swipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.lySearch = Utils.findRequiredViewAsType(source, R.id.fragment_waybill_lySearch, "field 'lySearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.plans_ly, "field 'lyPlans' and method 'onClick'");
    // lyPlans is both stored on the target and made clickable, while tvPlansNumber below is stored
    // only. Taps on the number text therefore reach onClick only if they fall through to this
    // container.
    target.lyPlans = Utils.castView(view, R.id.plans_ly, "field 'lyPlans'", FrameLayout.class);
    lyPlansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPlansNumber = Utils.findRequiredViewAsType(source, R.id.plans_number, "field 'tvPlansNumber'", TextView.class);
    // The start-time row is clickable as a whole; its text view, bound next, only displays the
    // value.
    view = Utils.findRequiredView(source, R.id.fragment_waybill_lyWaybillStartTime, "field 'lyWaybillStartTime' and method 'onClick'");
    target.lyWaybillStartTime = Utils.castView(view, R.id.fragment_waybill_lyWaybillStartTime, "field 'lyWaybillStartTime'", LinearLayout.class);
    lyWaybillStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWaybillStartTime = Utils.findRequiredViewAsType(source, R.id.fragment_waybill_tvWaybillStartTime, "field 'tvWaybillStartTime'", TextView.class);
    // Same arrangement as the start-time row: a clickable LinearLayout with a separately bound
    // display TextView.
    view = Utils.findRequiredView(source, R.id.fragment_waybill_lyWaybillEndTime, "field 'lyWaybillEndTime' and method 'onClick'");
    target.lyWaybillEndTime = Utils.castView(view, R.id.fragment_waybill_lyWaybillEndTime, "field 'lyWaybillEndTime'", LinearLayout.class);
    lyWaybillEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWaybillEndTime = Utils.findRequiredViewAsType(source, R.id.fragment_waybill_tvWaybillEndTime, "field 'tvWaybillEndTime'", TextView.class);
    // Bound for its click only, with no target field, so imageShowMessageNumberView is the sole
    // handle unbind has for removing its listener.
    view = Utils.findRequiredView(source, R.id.common_fragment_search_imageShowMessageNumber, "method 'onClick'");
    imageShowMessageNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here rather than reaching the private view fields, which the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are nulled first so the fragment no longer reaches the views, even though the
    // views still exist until the listener loop finishes.
    target.messageNumber = null;
    target.edtSearch = null;
    target.tvPlaceOfDelivery = null;
    target.tvReceivingPlace = null;
    target.tvStatus = null;
    target.lyMessage = null;
    target.swipeRefreshLayout = null;
    target.swipeMenuRecyclerView = null;
    target.lySearch = null;
    target.lyPlans = null;
    target.tvPlansNumber = null;
    target.lyWaybillStartTime = null;
    target.tvWaybillStartTime = null;
    target.lyWaybillEndTime = null;
    target.tvWaybillEndTime = null;

    // Each listener holds the target, so clearing it through the saved view reference breaks the
    // link from the view tree back to the fragment.
    messageNumberView.setOnClickListener(null);
    messageNumberView = null;
    tvPlaceOfDeliveryView.setOnClickListener(null);
    tvPlaceOfDeliveryView = null;
    tvReceivingPlaceView.setOnClickListener(null);
    tvReceivingPlaceView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    lyPlansView.setOnClickListener(null);
    lyPlansView = null;
    lyWaybillStartTimeView.setOnClickListener(null);
    lyWaybillStartTimeView = null;
    lyWaybillEndTimeView.setOnClickListener(null);
    lyWaybillEndTimeView = null;
    imageShowMessageNumberView.setOnClickListener(null);
    imageShowMessageNumberView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    // Set last so that the guard at the top fires only after a complete unbind.
    this.target = null;
  }
}
