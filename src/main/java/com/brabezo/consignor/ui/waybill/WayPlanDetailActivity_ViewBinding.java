/*
 * Connects the fields of WayPlanDetailActivity to views in its inflated layout and routes taps on
 * the change view to the activity's onClick. The constructor first lets the base binding run, then
 * looks up each id in source and casts it to TextView. The quoted field description is used in the
 * error raised when a required view is missing or of the wrong type. unbind reverses this: it runs
 * the base unbind, sets every bound field to null and removes the click listener, so the views no
 * longer refer back to the activity.
 */
package com.brabezo.consignor.ui.waybill;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class WayPlanDetailActivity_ViewBinding<T extends WayPlanDetailActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * Keeps the change view so unbind can detach its click listener.
     */
    private View view2131231018;

    public WayPlanDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvShowCarrierName = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowCarrierName, "field 'tvShowCarrierName'", TextView.class);
        target.tvShowCarrierPhone = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowCarrierPhone, "field 'tvShowCarrierPhone'", TextView.class);
        target.tvTransactionTimeTitle = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowTransactionTime, "field 'tvTransactionTimeTitle'", TextView.class);
        target.tvShowSourceCode = Utils.findRequiredViewAsType(source, R.id.org_number, "field 'tvShowSourceCode'", TextView.class);
        target.tvShowPlaceOfDelivery = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowPlaceOfDelivery, "field 'tvShowPlaceOfDelivery'", TextView.class);
        target.tvShowReceivingPlace = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowReceivingPlace, "field 'tvShowReceivingPlace'", TextView.class);
        target.tvCRM = Utils.findRequiredViewAsType(source, R.id.activity_tvCRM, "field 'tvCRM'", TextView.class);
        target.tvShowLoadingGoods = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowLoadingGoods, "field 'tvShowLoadingGoods'", TextView.class);
        target.tvShowGoodsName = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowGoodsName, "field 'tvShowGoodsName'", TextView.class);
        target.tvShowGoodsClassify = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowGoodsClassify, "field 'tvShowGoodsClassify'", TextView.class);
        target.tvShowGoodsBriefIntroduction = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowGoodsBriefIntroduction, "field 'tvShowGoodsBriefIntroduction'", TextView.class);
        target.tvShowitem3 = Utils.findRequiredViewAsType(source, R.id.block_other_item3, "field 'tvShowitem3'", TextView.class);

        View view;
        // Fetched first as a plain View so the same reference can be stored, cast to TextView and
        // given the listener.
        view = Utils.findRequiredView(source, R.id.consignor_info_tvChange, "field 'tvChange' and method 'onClick'");
        target.tvChange = Utils.castView(view, R.id.consignor_info_tvChange, "field 'tvChange'", TextView.class);
        view2131231018 = view;
        // The debouncing listener filters out rapid repeated taps before forwarding one to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        // The target is copied into a local before super.unbind, and the fields below are cleared
        // through that copy.
        WayPlanDetailActivity target = this.target;

        super.unbind();
        target.tvShowCarrierName = null;
        target.tvShowCarrierPhone = null;
        target.tvTransactionTimeTitle = null;
        target.tvShowSourceCode = null;
        target.tvShowPlaceOfDelivery = null;
        target.tvShowReceivingPlace = null;
        target.tvCRM = null;
        target.tvShowLoadingGoods = null;
        target.tvShowGoodsName = null;
        target.tvShowGoodsClassify = null;
        target.tvShowGoodsBriefIntroduction = null;
        target.tvShowitem3 = null;
        target.tvChange = null;

        // Removing the listener drops the anonymous class's hold on the target activity.
        view2131231018.setOnClickListener(null);
        view2131231018 = null;

    }
}
