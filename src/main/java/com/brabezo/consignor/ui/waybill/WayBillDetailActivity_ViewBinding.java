/*
 * Wires a WayBillDetailActivity to its layout. The constructor looks up 55 views by id and stores
 * each in a field of the activity. Eleven of those views also get a debounced click listener, and
 * all eleven forward to the activity's single onClick(View). Those eleven views are also kept in
 * this binding's own fields, so unbind can first null every activity field and then detach each
 * listener. The constructor needs every listed id to be present in source, and unbind is meant to
 * run once, after which the activity's fields are null.
 */
package com.brabezo.consignor.ui.waybill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class WayBillDetailActivity_ViewBinding<T extends WayBillDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these eleven fields holds one clickable view; it is needed because the activity's own
   * reference is nulled before the listener is removed.
   */
  private View boundTvCancleWaybillBtn;
  private View boundTvSureShipmentBtn;
  private View boundTvChangeCarrierBtn;
  private View boundTvShowCarrierPhone;
  private View boundTvShowDriverName;
  private View boundTvShowDriverPhone;
  private View boundSendName;
  private View boundReceiveName;
  private View boundTvShowPickbill;
  private View boundIvProtocol;
  private View boundTvProtocol;

  /**
   * Runs the parent binding first, then looks up views in a fixed order. The first missing id or
   * wrong view type throws from Utils with the quoted field description. The activity then ends up
   * with the earlier fields set, and no binding is returned to unbind them.
   */
  public WayBillDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // A scratch slot reused by every clickable lookup: each castView call assigns it inline so the
    // same View can then be saved and given a listener.
    View view;
    // findRequiredViewAsType does the lookup and cast in one call; it is used wherever no click
    // handling is needed.
    target.recyclerViewWaybillStatus = Utils.findRequiredViewAsType(source, R.id.activity_waybill_detail_waybillStatus, "field 'recyclerViewWaybillStatus'", RecyclerView.class);
    target.recyclerViewReturnInformation = Utils.findRequiredViewAsType(source, R.id.waybill_return_information_content_recyclerView, "field 'recyclerViewReturnInformation'", RecyclerView.class);
    target.lyBottomBtns = Utils.findRequiredViewAsType(source, R.id.activity_waybill_detail_lyBottomBtn, "field 'lyBottomBtns'", LinearLayout.class);
    // For clickable views the lookup and cast are split: the findRequiredView description names
    // both the field and onClick, while castView checks the type and reports only the field.
    target.tvCancleWaybillBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.activity_waybill_detail_tvCancleWaybillBtn, "field 'tvCancleWaybillBtn' and method 'onClick'"), R.id.activity_waybill_detail_tvCancleWaybillBtn, "field 'tvCancleWaybillBtn'", TextView.class);
    // Saved before the listener is attached, so unbind can reach this view after
    // tvCancleWaybillBtn is nulled.
    boundTvCancleWaybillBtn = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a re-enable step posted
    // to the view's handler runs, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only the clicked view is passed on, so telling the eleven sources apart, for example by
        // v.getId(), is left to the activity.
        target.onClick(v);
      }
    });
    target.tvSureShipmentBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.activity_waybill_detail_tvSureShipmentBtn, "field 'tvSureShipmentBtn' and method 'onClick'"), R.id.activity_waybill_detail_tvSureShipmentBtn, "field 'tvSureShipmentBtn'", TextView.class);
    boundTvSureShipmentBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Non-clickable fields like this one need nothing in unbind except being nulled.
    target.tvShowWaybillNumber = Utils.findRequiredViewAsType(source, R.id.activity_waybill_detail_tvShowWaybillNumber, "field 'tvShowWaybillNumber'", TextView.class);
    target.lyWaybillReturnInformationContent = Utils.findRequiredViewAsType(source, R.id.activity_waybill_detail_lyWaybillReturnInformationContent, "field 'lyWaybillReturnInformationContent'", LinearLayout.class);
    // Ids with different prefixes are all searched in the same source view, so each must be unique
    // within it; otherwise findViewById returns whichever match it reaches first.
    target.tvChangeCarrierBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.consignor_info_tvChange, "field 'tvChangeCarrierBtn' and method 'onClick'"), R.id.consignor_info_tvChange, "field 'tvChangeCarrierBtn'", TextView.class);
    boundTvChangeCarrierBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvShowUnitPriceTitle = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvUnitPriceTitle, "field 'tvShowUnitPriceTitle'", TextView.class);
    target.tvShowTotalPriceTitle = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvTotlaPriceTitle, "field 'tvShowTotalPriceTitle'", TextView.class);
    target.tvShowUnitPrice = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowUnitPrice, "field 'tvShowUnitPrice'", TextView.class);
    target.tvShowTotalPrice = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowTotalPrice, "field 'tvShowTotalPrice'", TextView.class);
    target.tvShowCarrierName = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowCarrierName, "field 'tvShowCarrierName'", TextView.class);
    // Display fields such as the carrier phone and the driver name are clickable too, and they
    // share the buttons' onClick handler.
    target.tvShowCarrierPhone = Utils.castView(view = Utils.findRequiredView(source, R.id.consignor_info_content_tvShowCarrierPhone, "field 'tvShowCarrierPhone' and method 'onClick'"), R.id.consignor_info_content_tvShowCarrierPhone, "field 'tvShowCarrierPhone'", TextView.class);
    boundTvShowCarrierPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvShowDriverName = Utils.castView(view = Utils.findRequiredView(source, R.id.consignor_info_content_tvShowDriverName, "field 'tvShowDriverName' and method 'onClick'"), R.id.consignor_info_content_tvShowDriverName, "field 'tvShowDriverName'", TextView.class);
    boundTvShowDriverName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvShowDriverPhone = Utils.castView(view = Utils.findRequiredView(source, R.id.consignor_info_content_tvShowDriverPhone, "field 'tvShowDriverPhone' and method 'onClick'"), R.id.consignor_info_content_tvShowDriverPhone, "field 'tvShowDriverPhone'", TextView.class);
    boundTvShowDriverPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvShowCarInfo = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowCarInfo, "field 'tvShowCarInfo'", TextView.class);
    target.tvTransactionTime = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowTransactionTime, "field 'tvTransactionTime'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvOther, "field 'tvOther'", TextView.class);
    target.tvShowSourceCode = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowSourceCode, "field 'tvShowSourceCode'", TextView.class);
    target.tvShowSourceStatus = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowSourceStatus, "field 'tvShowSourceStatus'", TextView.class);
    target.tvShowPlaceOfDelivery = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowPlaceOfDelivery, "field 'tvShowPlaceOfDelivery'", TextView.class);
    target.tvShowReceivingPlace = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowReceivingPlace, "field 'tvShowReceivingPlace'", TextView.class);
    target.tvShowLoadingGoods = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowLoadingGoods, "field 'tvShowLoadingGoods'", TextView.class);
    target.tvShowGoodsName = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowGoodsName, "field 'tvShowGoodsName'", TextView.class);
    target.tvGoodsNameTitle = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvGoodsNameTitle, "field 'tvGoodsNameTitle'", TextView.class);
    target.tvShowGoodsClassify = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowGoodsClassify, "field 'tvShowGoodsClassify'", TextView.class);
    target.tvShowGoodsBriefIntroduction = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowGoodsBriefIntroduction, "field 'tvShowGoodsBriefIntroduction'", TextView.class);
    target.sendName = Utils.castView(view = Utils.findRequiredView(source, R.id.send_name_tv, "field 'sendName' and method 'onClick'"), R.id.send_name_tv, "field 'sendName'", TextView.class);
    boundSendName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sendAddress = Utils.findRequiredViewAsType(source, R.id.send_address_tv, "field 'sendAddress'", TextView.class);
    target.receiveName = Utils.castView(view = Utils.findRequiredView(source, R.id.receive_name_tv, "field 'receiveName' and method 'onClick'"), R.id.receive_name_tv, "field 'receiveName'", TextView.class);
    boundReceiveName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.receiveAddress = Utils.findRequiredViewAsType(source, R.id.receive_address_tv, "field 'receiveAddress'", TextView.class);
    // These two fields are stored as plain View with no cast, so any widget type with these ids is
    // accepted.
    target.block_other = Utils.findRequiredView(source, R.id.block_other, "field 'block_other'");
    target.block_item4 = Utils.findRequiredView(source, R.id.block_item4, "field 'block_item4'");
    target.tvShowitem1 = Utils.findRequiredViewAsType(source, R.id.block_other_item1, "field 'tvShowitem1'", TextView.class);
    target.tvShowitem2 = Utils.findRequiredViewAsType(source, R.id.block_other_item2, "field 'tvShowitem2'", TextView.class);
    target.tvShowitem3 = Utils.findRequiredViewAsType(source, R.id.block_other_item3, "field 'tvShowitem3'", TextView.class);
    // Like the other clickable views, the pickbill text is saved in its own field so that its
    // listener can be removed later.
    target.tvShowPickbill = Utils.castView(view = Utils.findRequiredView(source, R.id.activity_waybill_detail_tvShowPickbill, "field 'tvShowPickbill' and method 'onClick'"), R.id.activity_waybill_detail_tvShowPickbill, "field 'tvShowPickbill'", TextView.class);
    boundTvShowPickbill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPushTimeTitle = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvPushTimeTitle, "field 'tvPushTimeTitle'", TextView.class);
    target.tvShowPushTime = Utils.findRequiredViewAsType(source, R.id.consignor_info_content_tvShowPushTime, "field 'tvShowPushTime'", TextView.class);
    target.rlSendActual = Utils.findRequiredViewAsType(source, R.id.send_actual, "field 'rlSendActual'", RelativeLayout.class);
    target.tvWeightReal = Utils.findRequiredViewAsType(source, R.id.send_actual_weight, "field 'tvWeightReal'", TextView.class);
    target.tvMoneyRealTitle = Utils.findRequiredViewAsType(source, R.id.send_actual_moneyTitle, "field 'tvMoneyRealTitle'", TextView.class);
    target.tvMoneyReal = Utils.findRequiredViewAsType(source, R.id.send_actual_money, "field 'tvMoneyReal'", TextView.class);
    target.tvCrm = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvCrm, "field 'tvCrm'", TextView.class);
    // This is the only ImageView among the clickable views; castView throws if the view with this
    // id is not an ImageView.
    target.ivProtocol = Utils.castView(view = Utils.findRequiredView(source, R.id.activity_waybill_detail_ivProtocol, "field 'ivProtocol' and method 'onClick'"), R.id.activity_waybill_detail_ivProtocol, "field 'ivProtocol'", ImageView.class);
    boundIvProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lyInstructionsForConfirmationOfReceipt = Utils.findRequiredViewAsType(source, R.id.activity_waybill_detail_lyInstructionsForConfirmationOfReceipt, "field 'lyInstructionsForConfirmationOfReceipt'", LinearLayout.class);
    // tvProtocol and ivProtocol are separate clickable views that both call onClick, so the
    // activity can give them one action or tell them apart by id.
    target.tvProtocol = Utils.castView(view = Utils.findRequiredView(source, R.id.activity_waybill_detail_tvProtocol, "field 'tvProtocol' and method 'onClick'"), R.id.activity_waybill_detail_tvProtocol, "field 'tvProtocol'", TextView.class);
    boundTvProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewEvaluate = Utils.findRequiredViewAsType(source, R.id.evaluate_info_content_evaluateRecyclerView, "field 'recyclerViewEvaluate'", RecyclerView.class);
    target.lyEvaluateInfo = Utils.findRequiredViewAsType(source, R.id.evaluate_info_content_lyEvaluateInfo, "field 'lyEvaluateInfo'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.llQuotedPrice = Utils.findRequiredViewAsType(source, R.id.llQuotedPrice, "field 'llQuotedPrice'", LinearLayout.class);
    target.etQuotedPrice = Utils.findRequiredViewAsType(source, R.id.etQuotedPrice, "field 'etQuotedPrice'", TextView.class);
    target.svScrollView = Utils.findRequiredViewAsType(source, R.id.svScrollView, "field 'svScrollView'", ScrollView.class);
    // This is the last lookup; if it throws, every field above has already been assigned on the
    // activity.
    target.tvBiddingModeTips = Utils.findRequiredViewAsType(source, R.id.tvBiddingModeTips, "field 'tvBiddingModeTips'", TextView.class);
  }

  /**
   * Releases the activity's view references and detaches the eleven listeners. Each anonymous
   * listener holds target, so a listener left attached would keep the activity reachable from its
   * views.
   */
  @Override
  public void unbind() {
    // Read before super.unbind(), so the clearing below works on this local copy whatever the
    // parent does to the inherited target field.
    T target = this.target;
    // The parent's bindings are released before this class clears its own fields.
    super.unbind();
    // Once this block has run, any activity code that reads these fields gets null. The order of
    // these 55 assignments has no effect.
    target.recyclerViewWaybillStatus = null;
    target.recyclerViewReturnInformation = null;
    target.lyBottomBtns = null;
    target.tvCancleWaybillBtn = null;
    target.tvSureShipmentBtn = null;
    target.tvShowWaybillNumber = null;
    target.lyWaybillReturnInformationContent = null;
    target.tvChangeCarrierBtn = null;
    target.tvShowUnitPriceTitle = null;
    target.tvShowTotalPriceTitle = null;
    target.tvShowUnitPrice = null;
    target.tvShowTotalPrice = null;
    target.tvShowCarrierName = null;
    target.tvShowCarrierPhone = null;
    target.tvShowDriverName = null;
    target.tvShowDriverPhone = null;
    target.tvShowCarInfo = null;
    target.tvTransactionTime = null;
    target.tvOther = null;
    target.tvShowSourceCode = null;
    target.tvShowSourceStatus = null;
    target.tvShowPlaceOfDelivery = null;
    target.tvShowReceivingPlace = null;
    target.tvShowLoadingGoods = null;
    target.tvShowGoodsName = null;
    target.tvGoodsNameTitle = null;
    target.tvShowGoodsClassify = null;
    target.tvShowGoodsBriefIntroduction = null;
    target.sendName = null;
    target.sendAddress = null;
    target.receiveName = null;
    target.receiveAddress = null;
    target.block_other = null;
    target.block_item4 = null;
    target.tvShowitem1 = null;
    target.tvShowitem2 = null;
    target.tvShowitem3 = null;
    target.tvShowPickbill = null;
    target.tvPushTimeTitle = null;
    target.tvShowPushTime = null;
    target.rlSendActual = null;
    target.tvWeightReal = null;
    target.tvMoneyRealTitle = null;
    target.tvMoneyReal = null;
    target.tvCrm = null;
    target.ivProtocol = null;
    target.lyInstructionsForConfirmationOfReceipt = null;
    target.tvProtocol = null;
    target.recyclerViewEvaluate = null;
    target.lyEvaluateInfo = null;
    target.tvTips = null;
    target.llQuotedPrice = null;
    target.etQuotedPrice = null;
    target.svScrollView = null;
    target.tvBiddingModeTips = null;

    // Listeners are removed through the saved views because the activity fields were just nulled.
    // After this, every bound field is null, so a second call would throw a NullPointerException
    // at the first setOnClickListener; unbind must run once.
    boundTvCancleWaybillBtn.setOnClickListener(null);
    boundTvCancleWaybillBtn = null;
    boundTvSureShipmentBtn.setOnClickListener(null);
    boundTvSureShipmentBtn = null;
    boundTvChangeCarrierBtn.setOnClickListener(null);
    boundTvChangeCarrierBtn = null;
    boundTvShowCarrierPhone.setOnClickListener(null);
    boundTvShowCarrierPhone = null;
    boundTvShowDriverName.setOnClickListener(null);
    boundTvShowDriverName = null;
    boundTvShowDriverPhone.setOnClickListener(null);
    boundTvShowDriverPhone = null;
    boundSendName.setOnClickListener(null);
    boundSendName = null;
    boundReceiveName.setOnClickListener(null);
    boundReceiveName = null;
    boundTvShowPickbill.setOnClickListener(null);
    boundTvShowPickbill = null;
    boundIvProtocol.setOnClickListener(null);
    boundIvProtocol = null;
    boundTvProtocol.setOnClickListener(null);
    boundTvProtocol = null;
  }
}
