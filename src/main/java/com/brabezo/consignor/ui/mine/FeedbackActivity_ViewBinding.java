/*
 * Connects FeedbackActivity's five view fields to views in the inflated layout, and sends clicks
 * on the submit view and both filter views to the activity's onViewClicked. References to the
 * three clickable views are kept so unbind can remove their listeners, and unbind sets every field
 * back to null.
 */
package com.brabezo.consignor.ui.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvFeedBackBtnView;
  private View tvReplyNotView;
  private View tvReplyEndView;

  public FeedbackActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so the layout must contain each of these ids.
    target.srvFeedBack = Utils.findRequiredViewAsType(source, R.id.srvFeedBack, "field 'srvFeedBack'", SwipeMenuRecyclerView.class);
    target.srlFeedBack = Utils.findRequiredViewAsType(source, R.id.srlFeedBack, "field 'srlFeedBack'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvFeedBackBtn, "field 'tvFeedBackBtn' and method 'onViewClicked'");
    target.tvFeedBackBtn = Utils.castView(view, R.id.tvFeedBackBtn, "field 'tvFeedBackBtn'", TextView.class);
    tvFeedBackBtnView = view;
    // ButterKnife's debouncing listener drops clicks that follow too quickly on an earlier one, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReplyNot, "field 'tvReplyNot' and method 'onViewClicked'");
    target.tvReplyNot = Utils.castView(view, R.id.tvReplyNot, "field 'tvReplyNot'", TextView.class);
    tvReplyNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReplyEnd, "field 'tvReplyEnd' and method 'onViewClicked'");
    target.tvReplyEnd = Utils.castView(view, R.id.tvReplyEnd, "field 'tvReplyEnd'", TextView.class);
    tvReplyEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind runs, and the activity's fields are then
    // cleared through that local.
    T target = this.target;
    super.unbind();

    target.srvFeedBack = null;
    target.srlFeedBack = null;
    target.tvFeedBackBtn = null;
    target.tvReplyNot = null;
    target.tvReplyEnd = null;

    // Removing the listeners drops their captured reference to the activity along with the view
    // references.
    tvFeedBackBtnView.setOnClickListener(null);
    tvFeedBackBtnView = null;
    tvReplyNotView.setOnClickListener(null);
    tvReplyNotView = null;
    tvReplyEndView.setOnClickListener(null);
    tvReplyEndView = null;
  }
}
