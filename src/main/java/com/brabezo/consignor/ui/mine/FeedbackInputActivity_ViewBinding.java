/*
 * Binds the feedback screen's views to fields of its activity and sends clicks on the confirm text
 * to onViewClicked. unbind later clears those fields and removes the listener. The constructor
 * runs the base binding first, then looks up each view by id. ButterKnife's Utils throws when a
 * required view is missing or has the wrong type, so a layout change surfaces when the screen is
 * bound. unbind reads the target into a local before super.unbind runs, then nulls every field it
 * set.
 */
package com.brabezo.consignor.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class FeedbackInputActivity_ViewBinding<T extends FeedbackInputActivity> extends BaseActivity_ViewBinding<T> {
  private View tvConfirmView;

  public FeedbackInputActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    // The raw view is kept so that unbind can still detach its listener after target.tvConfirm has
    // been nulled.
    tvConfirmView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etFeedBackInput = Utils.findRequiredViewAsType(source, R.id.etFeedBackInput, "field 'etFeedBackInput'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tvLength, "field 'tvLength'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rvImg, "field 'rvImg'", RecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedbackInputActivity target = (FeedbackInputActivity) this.target;
    super.unbind();

    target.tvConfirm = null;
    target.etFeedBackInput = null;
    target.tvLength = null;
    target.rvImg = null;
    target.etPhone = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
