/*
 * Binds the views of one pick-list row to a PickDialogAdapter.MyViewHolder and later releases
 * them. The constructor fills the holder's eleven view fields from the inflated row, and unbind()
 * nulls the same fields, so a change to the holder's fields has to be made in both places.
 */
package com.brabezo.consignor.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;

public class PickDialogAdapter$MyViewHolder_ViewBinding<T extends PickDialogAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  /**
   * Looks up each view by its id under source and casts it to the declared type; ButterKnife's
   * required-view lookup throws if an id is absent from the layout, so the row layout must contain
   * every id listed here.
   */
  public PickDialogAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message when the lookup or cast fails.
    target.llPickItem = Utils.findRequiredViewAsType(source, R.id.llPickItem, "field 'llPickItem'", LinearLayout.class);
    target.tvDeliveryNo = Utils.findRequiredViewAsType(source, R.id.tvDeliveryNo, "field 'tvDeliveryNo'", TextView.class);
    target.tvSkuCode = Utils.findRequiredViewAsType(source, R.id.tvSkuCode, "field 'tvSkuCode'", TextView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tvSkuName, "field 'tvSkuName'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tvSpecifications, "field 'tvSpecifications'", TextView.class);
    target.tvUnitCode = Utils.findRequiredViewAsType(source, R.id.tvUnitCode, "field 'tvUnitCode'", TextView.class);
    target.tvLoadingCount = Utils.findRequiredViewAsType(source, R.id.tvLoadingCount, "field 'tvLoadingCount'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tvWarehouse, "field 'tvWarehouse'", TextView.class);
    target.tvStoreKeeper = Utils.findRequiredViewAsType(source, R.id.tvStoreKeeper, "field 'tvStoreKeeper'", TextView.class);
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tvStorePhone, "field 'tvStorePhone'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tvOrderCount, "field 'tvOrderCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: once target is cleared, a repeated call fails here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llPickItem = null;
    target.tvDeliveryNo = null;
    target.tvSkuCode = null;
    target.tvSkuName = null;
    target.tvSpecifications = null;
    target.tvUnitCode = null;
    target.tvLoadingCount = null;
    target.tvWarehouse = null;
    target.tvStoreKeeper = null;
    target.tvStorePhone = null;
    target.tvOrderCount = null;

    // Dropping the holder reference also marks this binder as spent for the check above.
    this.target = null;
  }
}
