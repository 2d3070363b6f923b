/*
 * Connects an AssignCarrierAdapter.NormalViewHolder to its row views. The constructor finds the
 * name, phone and detail TextViews in the inflated row and stores them on the holder. It also
 * attaches a debounced click listener to the detail view, which forwards taps to the holder's
 * onClick. Calling unbind once after construction clears those fields and the listener.
 */
package com.brabezo.consignor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;

public class AssignCarrierAdapter$NormalViewHolder_ViewBinding<T extends AssignCarrierAdapter.NormalViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept as a separate reference so unbind can still remove the click listener after target.tvDet
   * has been set to null.
   */
  private View tvDetView;

  public AssignCarrierAdapter$NormalViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvDet, "field 'tvDet' and method 'onClick'");
    target.tvDet = Utils.castView(view, R.id.tvDet, "field 'tvDet'", TextView.class);
    tvDetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhone = null;
    target.tvDet = null;

    tvDetView.setOnClickListener(null);
    tvDetView = null;

    this.target = null;
  }
}
