/*
 * Wires the assign-carrier screen's views from its layout into the activity's fields and sends
 * three views' clicks to the activity's single onClick. The constructor looks up each view by id
 * and assigns it to the target. unbind() later clears those fields and removes the click listeners
 * it attached. The two methods must stay in step: every view given a listener here needs a
 * matching removal there.
 */
package com.brabezo.consignor.ui.mine;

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

public class AssignCarrierActivity_ViewBinding<T extends AssignCarrierActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * These keep the clickable views so unbind() can detach their listeners; the activity's own
     * fields are cleared separately.
     */
    private View viewTvTitleInvite;
    private View viewIvSearchBtn;
    private View viewIvBackImg;

    public AssignCarrierActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.swvAssign = Utils.findRequiredViewAsType(source, R.id.swvAssign, "field 'swvAssign'", SwipeMenuRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);

        // This view is both a field and a click source, so it is found once with findRequiredView
        // and then cast. The description names both uses for the exception ButterKnife throws when
        // the id is missing from the layout.
        View tvTitleInviteView = Utils.findRequiredView(source, R.id.tvTitleInvite, "field 'tvTitleInvite' and method 'onClick'");
        target.tvTitleInvite = Utils.castView(tvTitleInviteView, R.id.tvTitleInvite, "field 'tvTitleInvite'", TextView.class);
        viewTvTitleInvite = tvTitleInviteView;
        // Clicks are debounced by ButterKnife and passed to the activity's onClick with the
        // clicked view, so one handler can tell the three sources apart by id.
        tvTitleInviteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);

        View ivSearchBtnView = Utils.findRequiredView(source, R.id.ivSearchBtn, "field 'ivSearchBtn' and method 'onClick'");
        target.ivSearchBtn = Utils.castView(ivSearchBtnView, R.id.ivSearchBtn, "field 'ivSearchBtn'", ImageView.class);
        viewIvSearchBtn = ivSearchBtnView;
        ivSearchBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);

        // The back image is bound only for its click; the activity has no field for it.
        View ivBackImgView = Utils.findRequiredView(source, R.id.ivBackImg, "method 'onClick'");
        viewIvBackImg = ivBackImgView;
        ivBackImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so its fields can still be
        // cleared afterwards.
        T target = this.target;

        super.unbind();

        target.swvAssign = null;
        target.refreshLayout = null;
        target.noData = null;
        target.tvTitleInvite = null;
        target.ivSearch = null;
        target.ivSearchBtn = null;
        target.etSearch = null;

        // Removing each listener drops the anonymous class, which captured the final target, so
        // the views no longer reference the activity.
        viewTvTitleInvite.setOnClickListener(null);
        viewTvTitleInvite = null;
        viewIvSearchBtn.setOnClickListener(null);
        viewIvSearchBtn = null;
        viewIvBackImg.setOnClickListener(null);
        viewIvBackImg = null;
    }
}
