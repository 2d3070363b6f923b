/*
 * Binds the six text views of a contact row to SelectContacterAdapter.NormalViewHolder, and clears
 * the same six fields in unbind().
 */
package com.brabezo.consignor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;

public class SelectContacterAdapter$NormalViewHolder_ViewBinding<T extends SelectContacterAdapter.NormalViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every id here must exist in adapter_select_source_contact, including tvSelected, which the
   * adapter always hides; a missing id makes the lookup throw.
   */
  public SelectContacterAdapter$NormalViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tvDetailAddress, "field 'tvDetailAddress'", TextView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tvSelected, "field 'tvSelected'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes a repeated unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvDetailAddress = null;
    target.tvSelected = null;
    target.tvSelect = null;

    this.target = null;
  }
}
