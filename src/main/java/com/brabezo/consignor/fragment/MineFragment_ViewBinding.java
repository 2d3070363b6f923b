/*
 * Binds the views of MineFragment's layout onto the target's fields and routes their clicks to
 * target.onClick. The constructor looks up each required view in source, casts it where the field
 * has a concrete type, and attaches a debouncing click listener. Each clickable view is also kept
 * here, so unbind can later detach its listener. unbind nulls the target's view fields and the
 * listeners, then clears target, so it can run only once per binding.
 */
package com.brabezo.consignor.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Stays set until unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener. For the last four clickable views, which have no field
   * on the target, these are the only references.
   */
  private View civClickable;

  private View lyMyPersonClickable;

  private View rlAssignClickable;

  private View lyMineIdentificationClickable;

  private View lyMessageCenterClickable;

  private View lyPersonalSettingClickable;

  private View rlFeedbackClickable;

  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the quoted field if the id is missing from source or the view
    // has another type.
    target.messageNumber = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tvMessageNumber, "field 'messageNumber'", TextView.class);
    target.tvShowName = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tvShowUserName, "field 'tvShowName'", TextView.class);
    target.tvShowPhone = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tvShowUserPhone, "field 'tvShowPhone'", TextView.class);
    // One lookup serves both the civ field and the click listener, and the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.fragment_mine_headCircleImageView, "field 'civ' and method 'onClick'");
    target.civ = Utils.castView(view, R.id.fragment_mine_headCircleImageView, "field 'civ'", CircleImageView.class);
    civClickable = view;
    // Ignores further clicks until the current one has been handled, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so onClick must tell the views apart by their
        // ids.
        target.onClick(p0);
      }
    });
    target.tvIdentificationStatus = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tvMineIdentificationStatus, "field 'tvIdentificationStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_mine_lyMyPerson, "field 'lyMyPerson' and method 'onClick'");
    target.lyMyPerson = Utils.castView(view, R.id.fragment_mine_lyMyPerson, "field 'lyMyPerson'", RelativeLayout.class);
    lyMyPersonClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAssign, "field 'rlAssign' and method 'onClick'");
    target.rlAssign = Utils.castView(view, R.id.rlAssign, "field 'rlAssign'", RelativeLayout.class);
    rlAssignClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no listener, so it only fills a field.
    target.lineAssign = Utils.findRequiredView(source, R.id.lineAssign, "field 'lineAssign'");
    // Only a listener is set here, because the target has no field for this view.
    view = Utils.findRequiredView(source, R.id.fragment_mine_lyMineIdentification, "method 'onClick'");
    lyMineIdentificationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_lyMessageCenter, "method 'onClick'");
    lyMessageCenterClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_lyPersonalSetting, "method 'onClick'");
    lyPersonalSettingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.RlFeedback, "method 'onClick'");
    rlFeedbackClickable = view;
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
    // A second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the fragment holding no references to views from the layout being
    // released.
    target.messageNumber = null;
    target.tvShowName = null;
    target.tvShowPhone = null;
    target.civ = null;
    target.tvIdentificationStatus = null;
    target.lyMyPerson = null;
    target.rlAssign = null;
    target.lineAssign = null;

    // Listeners are removed before the references are dropped, so the old views can no longer call
    // target.onClick.
    civClickable.setOnClickListener(null);
    civClickable = null;
    lyMyPersonClickable.setOnClickListener(null);
    lyMyPersonClickable = null;
    rlAssignClickable.setOnClickListener(null);
    rlAssignClickable = null;
    lyMineIdentificationClickable.setOnClickListener(null);
    lyMineIdentificationClickable = null;
    lyMessageCenterClickable.setOnClickListener(null);
    lyMessageCenterClickable = null;
    lyPersonalSettingClickable.setOnClickListener(null);
    lyPersonalSettingClickable = null;
    rlFeedbackClickable.setOnClickListener(null);
    rlFeedbackClickable = null;

    // Cleared last, so any later unbind call fails at the null check above.
    this.target = null;
  }
}
