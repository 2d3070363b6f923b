/*
 * Fills SelectSourceActivity's view fields from the inflated layout and sends clicks on the search
 * button to its onClick; unbind clears those fields and detaches the listener.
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

public class SelectSourceActivity_ViewBinding<T extends SelectSourceActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Keeps the search button so unbind can remove its click listener.
   */
  private View view2131755376;

  public SelectSourceActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails fast at binding.
    target.swvMessage = Utils.findRequiredViewAsType(source, R.id.swvMessage, "field 'swvMessage'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.fragment_waybill_edtSearch, "field 'edtSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.fragment_waybill_ivSearch, "field 'ivSearch'", ImageView.class);
    // The same view is both stored in the field and wired to onClick, which is why it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.fragment_waybill_ivSearchBtn, "field 'ivSearchBtn' and method 'onClick'");
    target.ivSearchBtn = Utils.castView(view, R.id.fragment_waybill_ivSearchBtn, "field 'ivSearchBtn'", ImageView.class);
    view2131755376 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap starts one
    // search rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind() runs, and that copy is used for the
    // clearing below.
    T target = this.target;
    super.unbind();
    target.swvMessage = null;
    target.refreshLayout = null;
    target.noData = null;
    target.edtSearch = null;
    target.ivSearch = null;
    target.ivSearchBtn = null;

    // Removing the listener stops the button from keeping a reference to the binding and the
    // activity after unbind.
    view2131755376.setOnClickListener(null);
    view2131755376 = null;
  }
}
