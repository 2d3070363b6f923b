/*
 * Connects MessageCenterActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view by id, casts it and stores it on the activity. Three
 * views get click listeners that forward to the activity's onClick. unbind() reverses this by
 * nulling the activity's fields and detaching those listeners.
 */
package com.brabezo.consignor.ui.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class MessageCenterActivity_ViewBinding<T extends MessageCenterActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The clickable views are kept so unbind() can remove their listeners.
   */
  private View lyAllView;
  private View lyMessageTimeView;
  private View rightTvView;

  public MessageCenterActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // A required view that is missing or of the wrong type makes the lookup fail, with the quoted
    // field name identifying it.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_message_center_recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_message_center_lyAll, "field 'lyAll' and method 'onClick'");
    target.lyAll = Utils.castView(view, R.id.activity_message_center_lyAll, "field 'lyAll'", LinearLayout.class);
    lyAllView = view;
    // Clicks go through butterknife's DebouncingOnClickListener before reaching onClick, which
    // switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.activity_message_center_tvAll, "field 'tvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_message_center_lyMessageTime, "field 'lyMessageTime' and method 'onClick'");
    target.lyMessageTime = Utils.castView(view, R.id.activity_message_center_lyMessageTime, "field 'lyMessageTime'", LinearLayout.class);
    lyMessageTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.activity_message_center_tvMessageTime, "field 'tvMessageTime'", TextView.class);
    // The title's right text view has no field on the activity; only its click is bound, and it
    // reaches the clear-messages case.
    view = Utils.findRequiredView(source, R.id.common_title_main_rightTv, "method 'onClick'");
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, and the fields below are cleared
    // through that local.
    MessageCenterActivity target = (MessageCenterActivity) this.target;
    super.unbind();

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.lyAll = null;
    target.tvAll = null;
    target.lyMessageTime = null;
    target.tvMessageTime = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    lyAllView.setOnClickListener(null);
    lyAllView = null;
    lyMessageTimeView.setOnClickListener(null);
    lyMessageTimeView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
