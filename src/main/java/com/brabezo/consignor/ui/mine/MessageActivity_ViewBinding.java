/*
 * Binds MessageActivity's title bar, list, refresh layout and empty-data view by id. It routes
 * clicks on the back image and the right title text to the activity's onClick, which tells them
 * apart by view id. Unlike the other bindings here, it implements Unbinder directly and keeps its
 * own target field. unbind nulls the activity's view fields, detaches both click listeners and
 * finally clears target, so a second call throws IllegalStateException.
 */
package com.brabezo.consignor.ui.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabezo.consignor.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View commonTitleMainBackImgView;

  private View commonTitleMainRightTvView;

  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_title_main_backImg, "field 'commonTitleMainBackImg' and method 'onClick'");
    target.commonTitleMainBackImg = Utils.castView(view, R.id.common_title_main_backImg, "field 'commonTitleMainBackImg'", ImageView.class);
    commonTitleMainBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.commonTitleMainTitleName = Utils.findRequiredViewAsType(source, R.id.common_title_main_titleName, "field 'commonTitleMainTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_main_rightTv, "field 'commonTitleMainRightTv' and method 'onClick'");
    target.commonTitleMainRightTv = Utils.castView(view, R.id.common_title_main_rightTv, "field 'commonTitleMainRightTv'", TextView.class);
    commonTitleMainRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swvMessage = Utils.findRequiredViewAsType(source, R.id.swvMessage, "field 'swvMessage'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null only at the end of unbind, this check turns a repeated unbind
    // into an exception instead of a NullPointerException partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleMainBackImg = null;
    target.commonTitleMainTitleName = null;
    target.commonTitleMainRightTv = null;
    target.swvMessage = null;
    target.refreshLayout = null;
    target.noData = null;

    commonTitleMainBackImgView.setOnClickListener(null);
    commonTitleMainBackImgView = null;
    commonTitleMainRightTvView.setOnClickListener(null);
    commonTitleMainRightTvView = null;

    // Clearing target last marks this binding as spent and drops its hold on the activity.
    this.target = null;
  }
}
