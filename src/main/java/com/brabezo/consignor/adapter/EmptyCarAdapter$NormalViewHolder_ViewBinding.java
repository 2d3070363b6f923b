/*
 * Binds EmptyCarAdapter.NormalViewHolder to its row. The constructor finds the load, time,
 * delivery place, receiving place, score, count, carrier and carrier car TextViews and stores them
 * on the holder. It then finds the assign view, stores it too, and attaches a debounced click
 * listener that forwards taps to the holder's onClick. unbind reverses all of this: it nulls the
 * nine fields, removes the listener and drops the holder. It throws IllegalStateException if
 * called again.
 */
package com.brabezo.consignor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;

public class EmptyCarAdapter$NormalViewHolder_ViewBinding<T extends EmptyCarAdapter.NormalViewHolder> implements Unbinder {
  protected T target;

  /**
   * A separate reference to the assign view, so unbind can still remove its click listener after
   * target.tvAssign has been set to null.
   */
  private View tvAssignView;

  public EmptyCarAdapter$NormalViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tvLoad, "field 'tvLoad'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPlaceOfDelivery = Utils.findRequiredViewAsType(source, R.id.tvPlaceOfDelivery, "field 'tvPlaceOfDelivery'", TextView.class);
    target.tvReceivingPlace = Utils.findRequiredViewAsType(source, R.id.tvReceivingPlace, "field 'tvReceivingPlace'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvCarrier = Utils.findRequiredViewAsType(source, R.id.tvCarrier, "field 'tvCarrier'", TextView.class);
    target.tvCarrierCar = Utils.findRequiredViewAsType(source, R.id.tvCarrierCar, "field 'tvCarrierCar'", TextView.class);
    View view;
    // Looked up once as a plain View, so the same instance serves both the typed field and the
    // listener registration.
    view = Utils.findRequiredView(source, R.id.tvAssign, "field 'tvAssign' and method 'onClick'");
    target.tvAssign = Utils.castView(view, R.id.tvAssign, "field 'tvAssign'", TextView.class);
    tvAssignView = view;
    // The listener forwards to onClick through doClick. The debouncing base class can drop a tap
    // that arrives while another is still being handled.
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
    // Guards against a double unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLoad = null;
    target.tvTime = null;
    target.tvPlaceOfDelivery = null;
    target.tvReceivingPlace = null;
    target.tvScore = null;
    target.tvCount = null;
    target.tvCarrier = null;
    target.tvCarrierCar = null;
    target.tvAssign = null;

    tvAssignView.setOnClickListener(null);
    tvAssignView = null;

    this.target = null;
  }
}
