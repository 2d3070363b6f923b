/*
 * Connects the name, phone and selection views of a carrier row to
 * SelectCarrierAdapter.NormalViewHolder, and clears those four fields again in unbind().
 */
package com.brabezo.consignor.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;

public class SelectCarrierAdapter$NormalViewHolder_ViewBinding<T extends SelectCarrierAdapter.NormalViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the row layout lacks the id or the view has a different type.
   */
  public SelectCarrierAdapter$NormalViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhone = null;
    target.tvSelect = null;
    target.llSelect = null;

    this.target = null;
  }
}
