/*
 * Finds the name, phone, time and status TextViews in a detail row and stores them on
 * AssignCarrierDetailAdapter.NormalViewHolder. unbind clears those four fields and drops the
 * holder reference. No click handling is attached, so only fields are touched. Calling unbind a
 * second time throws IllegalStateException, because the first call sets target to null.
 */
package com.brabezo.consignor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;

public class AssignCarrierDetailAdapter$NormalViewHolder_ViewBinding<T extends AssignCarrierDetailAdapter.NormalViewHolder> implements Unbinder {
  protected T target;

  public AssignCarrierDetailAdapter$NormalViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvStatus = null;

    this.target = null;
  }
}
