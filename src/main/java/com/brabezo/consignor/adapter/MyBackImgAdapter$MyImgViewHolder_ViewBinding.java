/*
 * Binds the two image views of a MyBackImgAdapter row to its holder's fields and clears them on
 * unbind. No click handlers are registered here, so taps on either image do nothing.
 */
package com.brabezo.consignor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;

public class MyBackImgAdapter$MyImgViewHolder_ViewBinding<T extends MyBackImgAdapter.MyImgViewHolder> implements Unbinder {
  protected T target;

  public MyBackImgAdapter$MyImgViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    // The delete icon is bound even though this adapter hides it on every bind.
    target.ivImgDet = Utils.findRequiredViewAsType(source, R.id.ivImgDet, "field 'ivImgDet'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.ivImgDet = null;

    this.target = null;
  }
}
