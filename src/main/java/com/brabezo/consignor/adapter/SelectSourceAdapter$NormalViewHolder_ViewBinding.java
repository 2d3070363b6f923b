/*
 * Binds a material row's five views to SelectSourceAdapter.NormalViewHolder and sends clicks on
 * rlSelect and tvCode to the holder's onClick. It keeps its own references to those two views so
 * that unbind() can remove their click listeners as well as clear the holder's fields.
 */
package com.brabezo.consignor.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;

public class SelectSourceAdapter$NormalViewHolder_ViewBinding<T extends SelectSourceAdapter.NormalViewHolder> implements Unbinder {
  protected T target;

  /**
   * These references exist only so that unbind can detach the listeners after the holder's fields
   * are nulled.
   */
  private View rlSelectView;

  private View tvCodeView;

  public SelectSourceAdapter$NormalViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Finds the view without a cast first, so the same view can receive both the field assignment
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.rlSelect, "field 'rlSelect' and method 'onClick'");
    target.rlSelect = Utils.castView(view, R.id.rlSelect, "field 'rlSelect'", RelativeLayout.class);
    rlSelectView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the main thread re-enables
    // clicking, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views have no click handler, so a plain typed lookup is enough.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlSelect = null;
    target.tvCode = null;
    target.tvName = null;
    target.tvType = null;
    target.tvSelect = null;

    // Removes the listeners so the views no longer hold the anonymous listener, which refers to
    // the holder.
    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;

    this.target = null;
  }
}
