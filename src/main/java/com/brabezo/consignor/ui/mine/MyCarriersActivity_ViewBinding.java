/*
 * Binds MyCarriersActivity's views by id onto its package-visible fields. It routes clicks on the
 * right title button and the search button to the activity's onClick, which switches on the view
 * id. unbind reverses this: it nulls each field and detaches both click listeners so the views no
 * longer reach the activity.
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

public class MyCarriersActivity_ViewBinding<T extends MyCarriersActivity> extends BaseActivity_ViewBinding<T> {
    private View addDriverView;

    public MyCarriersActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails with an error naming the field when the id is missing from
        // the layout or the view has another type.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_list, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        // The right view of the shared title bar doubles as addDriver, so its text can change in
        // select mode while its clicks still go to onClick.
        View view = Utils.findRequiredView(source, R.id.common_title_main_rightTv, "field 'addDriver' and method 'onClick'");
        target.addDriver = Utils.castView(view, R.id.common_title_main_rightTv, "field 'addDriver'", TextView.class);
        addDriverView = view;
        // DebouncingOnClickListener drops a click that lands right after a previous one, so a fast
        // double tap does not fire onClick twice in a row.
        addDriverView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.fragment_waybill_edtSearch, "field 'edtSearch'", EditText.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.fragment_waybill_ivSearch, "field 'ivSearch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fragment_waybill_ivSearchBtn, "field 'ivSearchBtn' and method 'onClick'");
        target.ivSearchBtn = Utils.castView(view, R.id.fragment_waybill_ivSearchBtn, "field 'ivSearchBtn'", ImageView.class);
        ivSearchBtnView = view;
        ivSearchBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
    /**
     * Kept only so unbind can detach the search button's listener.
     */
    private View ivSearchBtnView;

    @Override
    public void unbind() {
        MyCarriersActivity target = this.target;

        super.unbind();

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.addDriver = null;
        target.edtSearch = null;
        target.ivSearch = null;
        target.ivSearchBtn = null;

        addDriverView.setOnClickListener(null);
        addDriverView = null;
        ivSearchBtnView.setOnClickListener(null);
        ivSearchBtnView = null;
    }
}
