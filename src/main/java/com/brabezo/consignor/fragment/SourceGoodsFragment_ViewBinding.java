/*
 * Connects the source-goods screen's layout to its fragment: the constructor looks up each
 * required child of the source view by resource id, casts it to the declared widget type and
 * stores it in a field of the target. Seven of those views also get a click listener that forwards
 * every click to the target's single onClick method. The listener-bearing views are also kept in
 * private fields. This lets unbind later detach their listeners, null every target field and drop
 * the target. Construction and unbind each run once, in that order.
 */
package com.brabezo.consignor.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabezo.consignor.R;

public class SourceGoodsFragment_ViewBinding<T extends SourceGoodsFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads a null here as proof that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Each private View field keeps one clickable view so unbind can remove its listener after the
   * target's own fields are nulled.
   */
  private View messageNumberView;

  private View tvPlaceOfDeliveryView;

  private View tvReceivingPlaceView;

  private View tvStatusView;

  private View rlEmptyCarView;

  private View imageShowMessageNumberView;

  private View tvSearchView;

  public SourceGoodsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is absent from source, so
    // a layout missing this view fails here rather than as a later null dereference.
    view = Utils.findRequiredView(source, R.id.common_fragment_search_tvShowMessageNumber, "field 'messageNumber' and method 'onClick'");
    target.messageNumber = Utils.castView(view, R.id.common_fragment_search_tvShowMessageNumber, "field 'messageNumber'", TextView.class);
    messageNumberView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // step has run on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked; because seven views share this one handler, it is what
        // lets onClick tell them apart.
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
    target.lySearch = Utils.findRequiredViewAsType(source, R.id.fragment_source_goods_lySearch, "field 'lySearch'", LinearLayout.class);
    target.lyMessage = Utils.findRequiredViewAsType(source, R.id.common_fragment_search_lyMessage, "field 'lyMessage'", FrameLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEmptyCar, "field 'rlEmptyCar' and method 'onClick'");
    target.rlEmptyCar = Utils.castView(view, R.id.rlEmptyCar, "field 'rlEmptyCar'", RelativeLayout.class);
    rlEmptyCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_source_goods_swipeMenuRecyclerView, "field 'swipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.baBanner = Utils.findRequiredViewAsType(source, R.id.baBanner, "field 'baBanner'", BGABanner.class);
    // This view gets a listener but no target field, so imageShowMessageNumberView is the only
    // reference through which unbind can detach it.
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
    // A second unbind call fails here instead of dereferencing the already-nulled private view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageNumber = null;
    target.edtSearch = null;
    target.tvPlaceOfDelivery = null;
    target.tvReceivingPlace = null;
    target.tvStatus = null;
    target.lySearch = null;
    target.lyMessage = null;
    target.swipeRefreshLayout = null;
    target.emptyMsg = null;
    target.rlEmptyCar = null;
    target.swipeMenuRecyclerView = null;
    target.baBanner = null;

    // Listeners are removed through the private references because the target fields were just
    // nulled; leaving them set would keep the target reachable from the view tree.
    messageNumberView.setOnClickListener(null);
    messageNumberView = null;
    tvPlaceOfDeliveryView.setOnClickListener(null);
    tvPlaceOfDeliveryView = null;
    tvReceivingPlaceView.setOnClickListener(null);
    tvReceivingPlaceView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    rlEmptyCarView.setOnClickListener(null);
    rlEmptyCarView = null;
    imageShowMessageNumberView.setOnClickListener(null);
    imageShowMessageNumberView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    // Cleared last, so the guard above trips only after every field and listener has been
    // released.
    this.target = null;
  }
}
