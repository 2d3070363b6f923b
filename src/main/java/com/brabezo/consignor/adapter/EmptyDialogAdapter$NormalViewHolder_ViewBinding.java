/*
 * Binds one empty-car row's views to the fields of its NormalViewHolder and routes taps on the
 * llCar container to the holder's onClick. The constructor looks up each required view by id in
 * the row view. It keeps the llCar view in its own field so that unbind can detach the click
 * listener after the holder's fields are cleared. unbind nulls every field and the listener and
 * then drops the target, so a second call finds no target and throws IllegalStateException.
 */
package com.brabezo.consignor.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;

public class EmptyDialogAdapter$NormalViewHolder_ViewBinding<T extends EmptyDialogAdapter.NormalViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.llCar because unbind nulls that field before it removes the click
   * listener.
   */
  private View llCarView;

  public EmptyDialogAdapter$NormalViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the row layout, and the description
    // string names the field and method in that error. castView then checks that the view is a
    // LinearLayout.
    target.llCar = Utils.castView(view = Utils.findRequiredView(source, R.id.llCar, "field 'llCar' and method 'onClick'"), R.id.llCar, "field 'llCar'", LinearLayout.class);
    llCarView = view;
    // A DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    target.org_number = Utils.findRequiredViewAsType(source, R.id.org_number, "field 'org_number'", TextView.class);
    target.crm_number = Utils.findRequiredViewAsType(source, R.id.crm_number, "field 'crm_number'", TextView.class);
    // From here on the layout ids carry a prefix that the field names lack. The quoted strings are
    // only used in error messages.
    target.tvPlaceOfDelivery = Utils.findRequiredViewAsType(source, R.id.fragment_source_goods_item_tvPlaceOfDelivery, "field 'tvPlaceOfDelivery'", TextView.class);
    target.tvReceivingPlace = Utils.findRequiredViewAsType(source, R.id.fragment_source_goods_item_tvReceivingPlace, "field 'tvReceivingPlace'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.fragment_source_goods_item_tvStatus, "field 'tvStatus'", TextView.class);
    target.tvGoodsClassifyName = Utils.findRequiredViewAsType(source, R.id.fragment_source_goods_item_tvGoodsClassifyName, "field 'tvGoodsClassifyName'", TextView.class);
    target.tvQuote = Utils.findRequiredViewAsType(source, R.id.fragment_source_goods_item_tvQuote, "field 'tvQuote'", TextView.class);
    target.tvSecondVaule = Utils.findRequiredViewAsType(source, R.id.fragment_source_goods_item_tvSecondVaule, "field 'tvSecondVaule'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so each binding can be cleared just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCar = null;
    target.tvSelect = null;
    target.org_number = null;
    target.crm_number = null;
    target.tvPlaceOfDelivery = null;
    target.tvReceivingPlace = null;
    target.tvStatus = null;
    target.tvGoodsClassifyName = null;
    target.tvQuote = null;
    target.tvSecondVaule = null;

    // Uses the saved view, because target.llCar was set to null above.
    llCarView.setOnClickListener(null);
    llCarView = null;

    this.target = null;
  }
}
