/*
 * Fills a message row holder's three view fields from the row view and clears them again in
 * unbind. No clicks are wired here; the holder sets its own row click. After unbind the target is
 * null, so calling unbind a second time throws IllegalStateException.
 */
package com.brabezo.consignor.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;

public class MessageAdapter$MessageViewHolder_ViewBinding<T extends MessageAdapter.MessageViewHolder> implements Unbinder {
  protected T target;

  public MessageAdapter$MessageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The field rlFeedBack is found under the id rlMessageItem, so the two names differ.
    target.rlFeedBack = Utils.findRequiredViewAsType(source, R.id.rlMessageItem, "field 'rlFeedBack'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tvMessageContent, "field 'tvMessageContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlFeedBack = null;
    target.tvTime = null;
    target.tvMessageContent = null;

    this.target = null;
  }
}
