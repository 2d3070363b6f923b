/*
 * Binds both image views of a MyImgAdapter row to its holder. It sends taps on either view,
 * through a debouncing listener, to the same holder.onClick, which tells the two apart by view id.
 * Both views are also kept in private fields so unbind can detach their listeners after nulling
 * the holder's fields. After unbind the target is null and a second call throws.
 */
package com.brabezo.consignor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;

public class MyImgAdapter$MyImgViewHolder_ViewBinding<T extends MyImgAdapter.MyImgViewHolder> implements Unbinder {
  protected T target;

  /**
   * Saved so the listener can be removed in unbind after target.ivImg is cleared.
   */
  private View ivImgView;

  /**
   * Saved for the same reason as ivImgView, for the delete icon.
   */
  private View ivImgDetView;

  public MyImgAdapter$MyImgViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent from the row layout; castView checks the view is an ImageView.
    target.ivImg = Utils.castView(view = Utils.findRequiredView(source, R.id.ivImg, "field 'ivImg' and method 'onClick'"), R.id.ivImg, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The shared view variable is reassigned here, which is why each view was copied to its own
    // field first.
    target.ivImgDet = Utils.castView(view = Utils.findRequiredView(source, R.id.ivImgDet, "field 'ivImgDet' and method 'onClick'"), R.id.ivImgDet, "field 'ivImgDet'", ImageView.class);
    ivImgDetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.ivImgDet = null;

    // Both listeners are detached through the saved views, not the nulled holder fields.
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    ivImgDetView.setOnClickListener(null);
    ivImgDetView = null;

    this.target = null;
  }
}
