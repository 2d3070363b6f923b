/*
 * Looks up the views of the source-goods detail layout inside a root view and stores them in
 * fields of a SourceGoodsDetailActivity. It also routes clicks on seven of those views to the
 * activity's single onClick method. The constructor does all lookups and listener wiring in one
 * pass, after the base binding has run. The unbind method undoes this: it clears the activity's
 * view fields, then detaches and forgets the seven clickable views kept here. Construction must
 * come before unbind, and unbind relies on every clickable field still being set.
 */
package com.brabezo.consignor.ui.source;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;
import com.brabezo.consignor.view.MaxRecyclerView;

/**
 * The type parameter lets this binding serve SourceGoodsDetailActivity or any subclass, while the
 * base binding handles whatever views the base activity declares.
 */
public class SourceGoodsDetailActivity_ViewBinding<T extends SourceGoodsDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these private fields keeps a view that got a click listener, so that unbind can remove
   * the listener later even though the activity field may already be null.
   */
  private View lySupplyDownShelfView;

  private View tvCodeView;

  private View lyQuotationAmountView;

  private View lyQuotationTimeView;

  private View sendNameView;

  private View receiveNameView;

  /**
   * Unlike the others, this view has no matching field on the activity; this private reference is
   * the only handle unbind has on it.
   */
  private View lyExpandedInformationView;

  /**
   * The source is the root searched for every id below. Each lookup fails with an exception that
   * includes the quoted description if the id is absent, so the layout must contain all of these
   * views.
   */
  public SourceGoodsDetailActivity_ViewBinding(T target, View source) {
    // The base binding runs first, so its own lookups and any failure there happen before this
    // class touches the layout.
    super(target, source);

    // This one local is reused for every clickable view: found as a plain View, optionally cast
    // into an activity field, remembered privately, then given a listener.
    View view;
    // The AsType lookups also cast to the given class, so a layout view of the wrong widget type
    // fails here instead of later in the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
    target.block_time = Utils.findRequiredView(source, R.id.source_goods_detail_time, "field 'block_time'");
    target.tvShowPlaceOfDelivery = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowPlaceOfDelivery, "field 'tvShowPlaceOfDelivery'", TextView.class);
    target.tvShowReceivingPlace = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowReceivingPlace, "field 'tvShowReceivingPlace'", TextView.class);
    target.tvShowLoadingGoods = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowLoadingGoods, "field 'tvShowLoadingGoods'", TextView.class);
    target.tvShowGoodsName = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowGoodsName, "field 'tvShowGoodsName'", TextView.class);
    target.tvShowGoodsClassify = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowGoodsClassify, "field 'tvShowGoodsClassify'", TextView.class);
    target.tvShowGoodsBriefIntroduction = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowGoodsBriefIntroduction, "field 'tvShowGoodsBriefIntroduction'", TextView.class);
    target.tvShowSourceCode = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowSourceCode, "field 'tvShowSourceCode'", TextView.class);
    target.tvShowSourceStatus = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvShowSourceStatus, "field 'tvShowSourceStatus'", TextView.class);
    // This lookup's description names both the field and the onClick method because the view
    // serves both roles; the field spelling is taken from the activity as it stands.
    view = Utils.findRequiredView(source, R.id.activity_source_goods_detail_lySupplyDownShelf, "field 'lySupplyDonwShelf' and method 'onClick'");
    target.lySupplyDonwShelf = Utils.castView(view, R.id.activity_source_goods_detail_lySupplyDownShelf, "field 'lySupplyDonwShelf'", LinearLayout.class);
    lySupplyDownShelfView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, which stops double taps from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick with the clicked view, so the activity must
        // tell them apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    target.block_other = Utils.findRequiredView(source, R.id.block_other, "field 'block_other'");
    target.block_item3 = Utils.findRequiredViewAsType(source, R.id.block_other_item3, "field 'block_item3'", TextView.class);
    target.block_item4 = Utils.findRequiredView(source, R.id.block_item4, "field 'block_item4'");
    // Here the field names differ from the layout ids (item1 goes to suggestPrice, item2 to
    // suggestTotal), so only the id decides which view each field gets.
    target.suggestPrice = Utils.findRequiredViewAsType(source, R.id.block_other_item1, "field 'suggestPrice'", TextView.class);
    target.suggestTotal = Utils.findRequiredViewAsType(source, R.id.block_other_item2, "field 'suggestTotal'", TextView.class);
    // The code text view is both stored and clickable, following the same find, cast, remember and
    // listen order as above.
    view = Utils.findRequiredView(source, R.id.activity_source_goods_detail_tvCode, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.activity_source_goods_detail_tvCode, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.source_goods_detail_header_tvShowHour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.source_goods_detail_header_tvShowMinute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.source_goods_detail_header_tvShowSecond, "field 'tvSecond'", TextView.class);
    target.ivExpandedInformationArrow = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_ivExpandedInformationArrow, "field 'ivExpandedInformationArrow'", ImageView.class);
    target.tvExpandedInformationExplain = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvExpandedInformationExplain, "field 'tvExpandedInformationExplain'", TextView.class);
    target.lyGoodsInfo = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_lyGoodsInfo, "field 'lyGoodsInfo'", RelativeLayout.class);
    target.ivQuotationAmount = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_ivQuotationAmount, "field 'ivQuotationAmount'", ImageView.class);
    target.ivQuotationTime = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_ivQuotationTime, "field 'ivQuotationTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_source_goods_detail_lyQuotationAmount, "field 'lyQuotationAmount' and method 'onClick'");
    target.lyQuotationAmount = Utils.castView(view, R.id.activity_source_goods_detail_lyQuotationAmount, "field 'lyQuotationAmount'", LinearLayout.class);
    lyQuotationAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_source_goods_detail_lyQuotationTime, "field 'lyQuotationTime' and method 'onClick'");
    target.lyQuotationTime = Utils.castView(view, R.id.activity_source_goods_detail_lyQuotationTime, "field 'lyQuotationTime'", LinearLayout.class);
    lyQuotationTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noDataShow = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_noDataShow, "field 'noDataShow'", LinearLayout.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tvPublishTime, "field 'tvPublishTime'", TextView.class);
    // The sender and receiver name views are clickable, while their address views just below are
    // only stored.
    view = Utils.findRequiredView(source, R.id.send_name_tv, "field 'sendName' and method 'onClick'");
    target.sendName = Utils.castView(view, R.id.send_name_tv, "field 'sendName'", TextView.class);
    sendNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sendAddress = Utils.findRequiredViewAsType(source, R.id.send_address_tv, "field 'sendAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receive_name_tv, "field 'receiveName' and method 'onClick'");
    target.receiveName = Utils.castView(view, R.id.receive_name_tv, "field 'receiveName'", TextView.class);
    receiveNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.receiveAddress = Utils.findRequiredViewAsType(source, R.id.receive_address_tv, "field 'receiveAddress'", TextView.class);
    target.tvCrm = Utils.findRequiredViewAsType(source, R.id.activity_source_goods_detail_tvCrm, "field 'tvCrm'", TextView.class);
    // rvAssign is a plain RecyclerView, unlike the MaxRecyclerView bound at the top.
    target.rvAssign = Utils.findRequiredViewAsType(source, R.id.rvAssign, "field 'rvAssign'", RecyclerView.class);
    target.tvAssign = Utils.findRequiredViewAsType(source, R.id.tvAssign, "field 'tvAssign'", TextView.class);
    target.llQuoted = Utils.findRequiredViewAsType(source, R.id.llQuoted, "field 'llQuoted'", LinearLayout.class);
    // Only the click handler is wanted for this container, so the view is not cast or stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.activity_source_goods_detail_lyExpandedInformation, "method 'onClick'");
    lyExpandedInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * This must be called at most once after construction. A second call would invoke
   * setOnClickListener on the already-nulled private fields and throw a NullPointerException.
   */
  @Override
  public void unbind() {
    // The activity is copied into a local before super.unbind(), so the lines below do not depend
    // on what the base does with its own reference.
    SourceGoodsDetailActivity target = (SourceGoodsDetailActivity) this.target;
    super.unbind();
    // Nulling every field the constructor set drops the activity's references to the views, so the
    // view tree is not kept alive through the activity.
    target.recyclerView = null;
    target.block_time = null;
    target.tvShowPlaceOfDelivery = null;
    target.tvShowReceivingPlace = null;
    target.tvShowLoadingGoods = null;
    target.tvShowGoodsName = null;
    target.tvShowGoodsClassify = null;
    target.tvShowGoodsBriefIntroduction = null;
    target.tvShowSourceCode = null;
    target.tvShowSourceStatus = null;
    target.lySupplyDonwShelf = null;
    target.block_other = null;
    target.block_item3 = null;
    target.block_item4 = null;
    target.suggestPrice = null;
    target.suggestTotal = null;
    target.tvCode = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.ivExpandedInformationArrow = null;
    target.tvExpandedInformationExplain = null;
    target.lyGoodsInfo = null;
    target.ivQuotationAmount = null;
    target.ivQuotationTime = null;
    target.lyQuotationAmount = null;
    target.lyQuotationTime = null;
    target.noDataShow = null;
    target.tvPublishTime = null;
    target.sendName = null;
    target.sendAddress = null;
    target.receiveName = null;
    target.receiveAddress = null;
    target.tvCrm = null;
    target.rvAssign = null;
    target.tvAssign = null;
    target.llQuoted = null;

    // Each listener is detached before its reference is dropped, so a view that outlives the
    // binding can no longer call onClick on the activity.
    lySupplyDownShelfView.setOnClickListener(null);
    lySupplyDownShelfView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    lyQuotationAmountView.setOnClickListener(null);
    lyQuotationAmountView = null;
    lyQuotationTimeView.setOnClickListener(null);
    lyQuotationTimeView = null;
    sendNameView.setOnClickListener(null);
    sendNameView = null;
    receiveNameView.setOnClickListener(null);
    receiveNameView = null;
    // The expanded-information view is released the same way, even though the activity never held
    // a field for it.
    lyExpandedInformationView.setOnClickListener(null);
    lyExpandedInformationView = null;
  }
}
