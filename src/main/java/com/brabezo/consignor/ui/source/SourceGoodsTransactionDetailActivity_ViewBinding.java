/*
 * Connects the views of a source-goods transaction detail screen to fields on the activity, and
 * sends taps on eight of those views to the activity's one onClick method. The constructor runs
 * the base binding first. It then looks up each view by id under the given root, checks its type
 * and stores it on the target. unbind undoes this: it clears every bound field on the target, then
 * removes each listener. The private View fields exist only to hold the clickable views until
 * unbind, so unbind expects a completed constructor and runs once per binding.
 */
package com.brabezo.consignor.ui.source;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

/**
 * T is bounded by the activity type so the binding can assign the activity's view fields directly.
 * Those fields must therefore be visible from this package and must not be private.
 */
public class SourceGoodsTransactionDetailActivity_ViewBinding<T extends SourceGoodsTransactionDetailActivity>
        extends BaseActivity_ViewBinding<T> {
  /**
   * Each private View field keeps one clickable view, so unbind can detach its listener after the
   * target's own field has been nulled.
   */
  private View checkTheWaybillBtnView;

  private View carrierPhoneView;

  private View driverPhoneView;

  private View sendNameView;

  private View receiveNameView;

  private View deleteSourceView;

  private View groundingView;

  private View codeView;

  /**
   * source is the root searched for every id. Because super(target, source) runs first, the base
   * class's bindings are in place before any lookup below.
   */
  public SourceGoodsTransactionDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and the click method in that error. castView then checks that the view is a
    // TextView and fails with the field name if it is not.
    view = Utils.findRequiredView(source, R.id.activity_source_goods_transaction_detail_tvCheckTheWaybillBtn, "field 'tvCheckTheWaybillBtn' and method 'onClick'");
    target.tvCheckTheWaybillBtn = Utils.castView(view, R.id.activity_source_goods_transaction_detail_tvCheckTheWaybillBtn, "field 'tvCheckTheWaybillBtn'", TextView.class);
    checkTheWaybillBtnView = view;
    // The debouncing listener drops rapid repeat taps. Every clickable view forwards to the same
    // target.onClick with the tapped view, so onClick must tell the views apart, for example by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. Views bound this way
    // are display-only, so no extra reference is kept for unbind.
    target.tvShowTitle =  Utils.findRequiredViewAsType(source, R.id.activity_source_goods_transaction_detail_tvShowTitle, "field 'tvShowTitle'", TextView.class);
    // block_other and block_item4 are bound as plain View with no cast, so any view type under
    // those ids is accepted.
    target.block_other= Utils.findRequiredView(source, R.id.block_other, "field 'block_other'");
    target.tvShowitem1= Utils.findRequiredViewAsType(source, R.id.block_other_item1, "field 'tvShowitem1'", TextView.class);
    target.tvShowitem2= Utils.findRequiredViewAsType(source, R.id.block_other_item2, "field 'tvShowitem2'", TextView.class);
    target.tvShowitem3= Utils.findRequiredViewAsType(source, R.id.block_other_item3, "field 'tvShowitem3'", TextView.class);
    target.block_item4 = Utils.findRequiredView(source, R.id.block_item4, "field 'block_item4'");

    target.ivShowIcon = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_transaction_detail_ivShowIcon, "field 'ivShowIcon'", ImageView.class);
    // These ids use a different prefix from the activity's own ids, but they are still searched
    // under the same source root. If an id appears more than once in that tree, the first match
    // found is the one bound.
    target.tvShowUnitPriceTitle =  Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvUnitPriceTitle, "field 'tvShowUnitPriceTitle'", TextView.class);
    target.tvShowTotalPriceTitle =  Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvTotlaPriceTitle, "field 'tvShowTotalPriceTitle'", TextView.class);
    target.tvShowUnitPrice = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowUnitPrice, "field 'tvShowUnitPrice'", TextView.class);
    target.tvShowTotalPrice = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowTotalPrice, "field 'tvShowTotalPrice'", TextView.class);
    target.tvShowCarrierName = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowCarrierName, "field 'tvShowCarrierName'", TextView.class);

    // The carrier phone text is both a display field and a click target, and it follows the same
    // find, cast, remember, listen sequence as the waybill button.
    view = Utils.findRequiredView(source, R.id.consignor_info_content_tvShowCarrierPhone, "field 'tvShowCarrierPhone' and method 'onClick'");
    target.tvShowCarrierPhone = Utils.castView(view, R.id.consignor_info_content_tvShowCarrierPhone, "field 'tvShowCarrierPhone'", TextView.class);
    carrierPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShowDriverName = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowDriverName, "field 'tvShowDriverName'", TextView.class);

    // The driver phone is clickable in the same way; the driver name above it is only displayed.
    view = Utils.findRequiredView(source, R.id.consignor_info_content_tvShowDriverPhone, "field 'tvShowDriverPhone' and method 'onClick'");
    target.tvShowDriverPhone = Utils.castView(view, R.id.consignor_info_content_tvShowDriverPhone, "field 'tvShowDriverPhone'", TextView.class);
    driverPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShowCarInfo = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowCarInfo, "field 'tvShowCarInfo'", TextView.class);
    target.tvShowPushTime = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowPushTime, "field 'tvShowPushTime'", TextView.class);
    target.tvShowTransactionTime = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowTransactionTime, "field 'tvShowTransactionTime'", TextView.class);
    target.tvShowSourceCode = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowSourceCode, "field 'tvShowSourceCode'", TextView.class);
    target.tvShowPlaceOfDelivery = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowPlaceOfDelivery, "field 'tvShowPlaceOfDelivery'", TextView.class);
    target.tvShowReceivingPlace = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowReceivingPlace, "field 'tvShowReceivingPlace'", TextView.class);
    target.tvShowLoadingGoods = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowLoadingGoods, "field 'tvShowLoadingGoods'", TextView.class);
    target.tvShowGoodsName = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowGoodsName, "field 'tvShowGoodsName'", TextView.class);
    target.tvShowGoodsClassify = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowGoodsClassify, "field 'tvShowGoodsClassify'", TextView.class);
    target.tvShowGoodsBriefIntroduction = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowGoodsBriefIntroduction, "field 'tvShowGoodsBriefIntroduction'", TextView.class);

    // The sender and receiver names take taps, while their address fields on the following lines
    // are plain TextViews without listeners.
    view = Utils.findRequiredView(source, R.id.send_name_tv, "field 'tvSendName' and method 'onClick'");
    target.tvSendName = Utils.castView(view, R.id.send_name_tv, "field 'tvSendName'", TextView.class);
    sendNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSendAddress = Utils.findRequiredViewAsType(source,R.id.send_address_tv,"field 'tvSendAddress'",TextView.class);

    view = Utils.findRequiredView(source, R.id.receive_name_tv, "field 'tvReceiveName' and method 'onClick'");
    target.tvReceiveName = Utils.castView(view, R.id.receive_name_tv, "field 'tvReceiveName'", TextView.class);
    receiveNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source,R.id.receive_address_tv,"field 'tvReceiveAddress'",TextView.class);

    // The delete and grounding views are bound as TextViews and both report to the same onClick as
    // every other clickable view.
    view = Utils.findRequiredView(source, R.id.tvDeleteSource, "field 'tvDeleteSource' and method 'onClick'");
    target.tvDeleteSource = Utils.castView(view, R.id.tvDeleteSource, "field 'tvDeleteSource'", TextView.class);
    deleteSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGrounding, "field 'tvGrounding' and method 'onClick'");
    target.tvGrounding = Utils.castView(view, R.id.tvGrounding, "field 'tvGrounding'", TextView.class);
    groundingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The status and bidding-overtime explanation views are display-only lookups with type checks.
    target.tvShowSourceStatus = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowSourceStatus, "field 'tvShowSourceStatus'", TextView.class);

    target.tvShowBiddingOvertimeExplain = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_transaction_detail_tvShowBiddingOvertimeExplain, "field 'tvShowBiddingOvertimeExplain'", TextView.class);

    target.tvOther = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvOther, "field 'tvOther'",TextView.class);
    target.tvCrm = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvCrm, "field 'tvCrm'", TextView.class);
    target.tvPublishTime =Utils.findRequiredViewAsType(source, R.id.tvPublishTime, "field 'tvPublishTime'", TextView.class);
    // These containers are cast to RelativeLayout and LinearLayout. If the layout changes their
    // element type, castView fails at bind time rather than at first use.
    target.lyConsignorInfo =Utils.findRequiredViewAsType(source, R.id.activity_source_goods_transaction_detail_lyConsignorInfo, "field 'lyConsignorInfo'", RelativeLayout.class);
    target.lyTransactionPoint =Utils.findRequiredViewAsType(source, R.id.activity_source_goods_transaction_detail_lyTransactionPoint, "field 'lyTransactionPoint'", RelativeLayout.class);
    target.llBottom =Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // Unlike the other clickable views, the listener here is attached before codeView is stored.
    // Both steps finish inside the constructor, so unbind sees the same state either way.
    view =  Utils.findRequiredView(source, R.id.activity_source_goods_detail_tvCode, "field 'tvCode' and method 'onClick'");
    target.tvCode =  Utils.castView(view, R.id.activity_source_goods_detail_tvCode, "field 'tvCode'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    codeView = view;
  }

  @Override
  public void unbind() {
    // this.target is copied to a local before super.unbind(), so the nulling below does not depend
    // on what the base class leaves in that field.
    T target = this.target;
    super.unbind();

    // Nulling each field releases the activity's hold on the views. After unbind, code that reads
    // these fields gets null instead of a stale view.
    target.tvCheckTheWaybillBtn = null;
    target.tvShowTitle = null;
    target.block_other = null;
    target.tvShowitem1 = null;
    target.tvShowitem2 = null;
    target.tvShowitem3 = null;
    target.block_item4 = null;
    target.ivShowIcon = null;
    target.tvShowUnitPriceTitle = null;
    target.tvShowTotalPriceTitle = null;
    target.tvShowUnitPrice = null;
    target.tvShowTotalPrice = null;
    target.tvShowCarrierName = null;
    target.tvShowCarrierPhone = null;
    target.tvShowDriverName = null;
    target.tvShowDriverPhone = null;
    target.tvShowCarInfo = null;
    target.tvShowPushTime = null;
    target.tvShowTransactionTime = null;
    target.tvShowSourceCode = null;
    target.tvShowPlaceOfDelivery = null;
    target.tvShowReceivingPlace = null;
    target.tvShowLoadingGoods = null;
    target.tvShowGoodsName = null;
    target.tvShowGoodsClassify = null;
    target.tvShowGoodsBriefIntroduction = null;
    target.tvSendName = null;
    target.tvSendAddress = null;
    target.tvReceiveName = null;
    target.tvReceiveAddress = null;
    target.tvDeleteSource = null;
    target.tvGrounding = null;
    target.tvShowSourceStatus = null;
    target.tvShowBiddingOvertimeExplain = null;
    target.tvOther = null;
    target.tvCrm=null;
    target.tvPublishTime=null;
    target.lyConsignorInfo=null;
    target.lyTransactionPoint=null;
    target.llBottom=null;
    target.tvCode=null;
    // Clearing a listener breaks the link from the view to the anonymous listener, which captures
    // target. The private field is nulled next, so a second unbind would reach a null field here.
    checkTheWaybillBtnView.setOnClickListener(null);
    checkTheWaybillBtnView = null;

    carrierPhoneView.setOnClickListener(null);
    carrierPhoneView = null;

    driverPhoneView.setOnClickListener(null);
    driverPhoneView = null;

    sendNameView.setOnClickListener(null);
    sendNameView = null;

    receiveNameView.setOnClickListener(null);
    receiveNameView = null;

    deleteSourceView.setOnClickListener(null);
    deleteSourceView = null;

    groundingView.setOnClickListener(null);
    groundingView = null;

    // codeView is released last, matching the last listener set in the constructor. All eight
    // listeners set there are cleared in this method.
    codeView.setOnClickListener(null);
    codeView = null;
  }
}
