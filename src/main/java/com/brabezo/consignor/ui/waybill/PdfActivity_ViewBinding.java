/*
 * Binds a PdfActivity's title-bar text view and its PhotoView; debounced clicks on the title view
 * go to the activity's onClick, and unbind clears both fields and detaches that listener.
 */
package com.brabezo.consignor.ui.waybill;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class PdfActivity_ViewBinding<T extends PdfActivity> extends BaseActivity_ViewBinding<T> {
  private View boundRightTv;

  /**
   * Throws if either id is missing from source or the title view is not a TextView.
   */
  public PdfActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.rightTv = Utils.castView(view = Utils.findRequiredView(source, R.id.common_title_main_rightTv, "field 'rightTv' and method 'onClick'"), R.id.common_title_main_rightTv, "field 'rightTv'", TextView.class);
    // Kept so that unbind can still reach the view after the activity's field is cleared.
    boundRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.photo_view = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photo_view'", PhotoView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.rightTv = null;
    target.photo_view = null;

    // The listener is removed through the saved view, because target.rightTv was nulled just
    // above.
    boundRightTv.setOnClickListener(null);
    boundRightTv = null;
  }
}
