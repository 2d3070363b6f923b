/*
 * ButterKnife binding for MessageSignFragment: the constructor finds the three views by id in the
 * inflated layout and stores them on the fragment, and unbind sets them back to null.
 * findRequiredViewAsType throws if an id is absent or the view has another type.
 */
package com.brabezo.consignor.fragment.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabezo.consignor.R;

public class MessageSignFragment_ViewBinding<T extends MessageSignFragment> implements Unbinder {
  protected T target;

  public MessageSignFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swvMessage = Utils.findRequiredViewAsType(source, R.id.swvMessage, "field 'swvMessage'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swvMessage = null;
    target.refreshLayout = null;
    target.noData = null;

    this.target = null;
  }
}
