/*
 * Binds the SelectContacterActivity layout's list, refresh layout, empty-data text, search box and
 * both search icons into the target's fields, and routes clicks on ivSearchBtn to the target's
 * onClick. unbind runs the base unbind, then clears those fields and detaches the one listener it
 * installed.
 */
package com.brabezo.consignor.ui.source;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class SelectContacterActivity_ViewBinding<T extends SelectContacterActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View ivSearchBtnView;

  public SelectContacterActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each lookup is required: a missing id or a wrong view class stops binding with the quoted
    // description.
    target.swvMessage = Utils.findRequiredViewAsType(source, R.id.swvMessage, "field 'swvMessage'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.fragment_waybill_edtSearch, "field 'edtSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.fragment_waybill_ivSearch, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_waybill_ivSearchBtn, "field 'ivSearchBtn' and method 'onClick'");
    target.ivSearchBtn = Utils.castView(view, R.id.fragment_waybill_ivSearchBtn, "field 'ivSearchBtn'", ImageView.class);
    ivSearchBtnView = view;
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

    super.unbind();

    // After unbind these target fields are null, so the activity must not touch these views past
    // that point.
    target.swvMessage = null;
    target.refreshLayout = null;
    target.noData = null;
    target.edtSearch = null;
    target.ivSearch = null;
    target.ivSearchBtn = null;

    ivSearchBtnView.setOnClickListener(null);
    ivSearchBtnView = null;
  }
}
