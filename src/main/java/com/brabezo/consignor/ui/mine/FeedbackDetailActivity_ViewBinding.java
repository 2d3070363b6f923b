/*
 * Connects FeedbackDetailActivity's six view fields to the views with matching ids in the inflated
 * layout, and clears them in unbind. No click listeners are set, so this binding keeps no view
 * references of its own.
 */
package com.brabezo.consignor.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class FeedbackDetailActivity_ViewBinding<T extends FeedbackDetailActivity> extends BaseActivity_ViewBinding<T> {
  public FeedbackDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if its id is absent from the layout or the view has another type, so the
    // detail layout must contain all six ids.
    target.tvMyOpinion = Utils.findRequiredViewAsType(source, R.id.tvMyOpinion, "field 'tvMyOpinion'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rvImg, "field 'rvImg'", RecyclerView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'tvReply'", TextView.class);
    target.tvImgTitle = Utils.findRequiredViewAsType(source, R.id.tvImgTitle, "field 'tvImgTitle'", TextView.class);
    target.tvTitlePhone = Utils.findRequiredViewAsType(source, R.id.tvTitlePhone, "field 'tvTitlePhone'", TextView.class);
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rlReply, "field 'rlReply'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind, and its fields are cleared through that local
    // afterwards.
    T target = this.target;
    super.unbind();

    target.tvMyOpinion = null;
    target.rvImg = null;
    target.tvReply = null;
    target.tvImgTitle = null;
    target.tvTitlePhone = null;
    target.rlReply = null;
  }
}
