/*
 * Wires the add-carriers screen's views to its fields after the base binding: refresh layout,
 * list, search box and icons, and the empty-data panel. The search button and the send-invitation
 * view both forward debounced clicks to the activity's onClick. unbind reverses this, nulling the
 * fields and detaching both click listeners.
 */
package com.brabezo.consignor.ui.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class AddCarriersActivity_ViewBinding<T extends AddCarriersActivity> extends BaseActivity_ViewBinding<T> {
	/**
	 * Keep the two clickable views so unbind can remove their listeners.
	 */
	private View view2131231196;
	private View view2131231507;

	public AddCarriersActivity_ViewBinding(final T target, View source) {
		super(target, source);

		View view;
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_list, "field 'recyclerView'", SwipeMenuRecyclerView.class);
		target.edtSearch = Utils.findRequiredViewAsType(source, R.id.fragment_waybill_edtSearch, "field 'edtSearch'", EditText.class);
		target.ivSearch = Utils.findRequiredViewAsType(source, R.id.fragment_waybill_ivSearch, "field 'ivSearch'", ImageView.class);
		// The search button is both a bound field and a click source, so it is found once and then
		// cast.
		view = Utils.findRequiredView(source, R.id.fragment_waybill_ivSearchBtn, "field 'ivSearchBtn' and method 'onClick'");
		target.ivSearchBtn = Utils.castView(view, R.id.fragment_waybill_ivSearchBtn, "field 'ivSearchBtn'", ImageView.class);
		view2131231196 = view;
		// Debouncing drops rapid repeat clicks before they reach onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.lytNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'lytNoData'", LinearLayout.class);
		// The send-invitation view is bound only for its click and has no field in the activity.
		view = Utils.findRequiredView(source, R.id.send_info, "method 'onClick'");
		view2131231507 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}
	@Override
	public void unbind() {
		// The local copy keeps the target reachable after the base class's unbind has run.
		T target = this.target;
		super.unbind();

		target.swipeRefreshLayout = null;
		target.recyclerView = null;
		target.edtSearch = null;
		target.ivSearch = null;
		target.ivSearchBtn = null;
		target.lytNoData = null;

		view2131231196.setOnClickListener(null);
		view2131231196 = null;
		view2131231507.setOnClickListener(null);
		view2131231507 = null;
	}
}
