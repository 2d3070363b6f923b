/*
 * Wires the send-goods fragment to its views. The constructor walks the layout in a fixed order.
 * For each id it finds the view under source, casts it to the field's type and stores it in the
 * fragment. For clickable ids it also wraps target.onClick in a debouncing listener and keeps the
 * View here. unbind reverses all of this and is meant to run once: it clears the fragment's
 * fields, detaches every listener, then drops target, so a second call throws.
 */
package com.brabezo.consignor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.consignor.R;

/**
 * Binds SendGoodsFragment's view fields from fragment_send_goods and sends the clicks of every view
 * in its onClick switch to onClick. The View fields below are kept only so that unbind can detach
 * their listeners.
 */
public class SendGoodsFragment_ViewBinding<T extends SendGoodsFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind. A null value marks this binding as already
   * released, and unbind checks for that before doing anything.
   */
  protected T target;

  /**
   * Each View field holds the same object whose listener the constructor set. unbind needs these
   * fields because some of the views, such as edtPlaceOfDeliveryView, have no matching field in
   * the fragment to reach them through.
   */
  private View tvSureIssueView;

  private View tvFixedTimeIssueView;

  private View ivCarVisibleView;

  private View ivCarInVisibleView;

  private View ivFreightVisibleView;

  private View ivFreightInVisibleView;

  private View ivAutomaticTransactionView;

  private View ivManualTransactionView;

  private View ivBiddingView;

  private View ivNoBiddingView;

  private View edtGoodsNameView;

  private View ivAutomaticMinView;

  private View ivSecretReportView;

  private View messageNumberView;

  private View ivBiddingQuestionView;

  /**
   * From here on the fields hold click-only views. They are looked up with the description "method
   * 'onClick'" and have no fragment field, so this reference is the only one kept.
   */
  private View edtPlaceOfDeliveryView;

  private View edtReceivingPlaceView;

  private View lyGoodsClassifyView;

  private View lyLoadingContactClassifyView;

  private View lyReceiveContactClassifyView;

  private View lyTypeOfVehicleView;

  private View lyLongOfVehicleView;

  private View lyTransportView;

  private View lyGoodsPayClassifyView;

  private View imageShowMessageNumberView;

  /**
   * source is the root searched for every id. target must declare each bound field with a type
   * that accepts the class passed to its cast. A binding serves one created view, and binding
   * again after unbind needs a new instance.
   */
  public SendGoodsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every id that also gets a listener. Each block must store view in
    // its own field before the next lookup overwrites it.
    View view;
    // findRequiredView throws an IllegalStateException naming this description if the id is absent
    // under source. Lookups before it have already filled their fragment fields, so a layout
    // missing an id leaves the fragment half bound.
    view = Utils.findRequiredView(source, R.id.fragment_send_goods_tvSureIssue, "field 'tvSureIssue' and method 'onClick'");
    // castView checks that the found view is a TextView and throws with the field description if
    // it is not. The same View object is stored both in the fragment and, on the next line, here
    // for unbinding.
    target.tvSureIssue = Utils.castView(view, R.id.fragment_send_goods_tvSureIssue, "field 'tvSureIssue'", TextView.class);
    tvSureIssueView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click it
    // drops further clicks until its posted re-enable runs on the main thread, so a quick double
    // tap on any of these views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick with the clicked view. The fragment must
        // tell the views apart by p0's id, not by which listener fired.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_send_goods_tvFixedTimeIssue, "field 'tvFixedTimeIssue' and method 'onClick'");
    target.tvFixedTimeIssue = Utils.castView(view, R.id.fragment_send_goods_tvFixedTimeIssue, "field 'tvFixedTimeIssue'", TextView.class);
    tvFixedTimeIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are plain field bindings: findRequiredViewAsType does the lookup and cast in one call
    // and attaches no listener, so these views need no View field here. tvPlaceOfDelivery is a
    // different id from the clickable edtPlaceOfDelivery bound near the end.
    target.tvPlaceOfDelivery = Utils.findRequiredViewAsType(source, R.id.fragment_send_goods_tvPlaceOfDelivery, "field 'tvPlaceOfDelivery'", TextView.class);
    target.tvReceivingPlace = Utils.findRequiredViewAsType(source, R.id.fragment_send_goods_tvReceivingPlace, "field 'tvReceivingPlace'", TextView.class);
    // These five ids must be EditText or a subclass in the layout, or the cast throws and the
    // constructor stops here.
    target.edtCyclingWeight = Utils.findRequiredViewAsType(source, R.id.fragment_send_goods_edtCyclingWeight, "field 'edtCyclingWeight'", EditText.class);
    target.edtGoodsCar = Utils.findRequiredViewAsType(source, R.id.fragment_send_goods_edtGoodsCar, "field 'edtGoodsCar'", EditText.class);
    target.edtGoodsWeight = Utils.findRequiredViewAsType(source, R.id.fragment_send_goods_edtGoodsWeight, "field 'edtGoodsWeight'", EditText.class);
    target.edtUnitPrice = Utils.findRequiredViewAsType(source, R.id.fragment_send_goods_edtUnitPrice, "field 'edtUnitPrice'", EditText.class);
    target.edtTotalPrice = Utils.findRequiredViewAsType(source, R.id.fragment_send_goods_edtTotalPrice, "field 'edtTotalPrice'", EditText.class);
    // From here the ids also use the source_first_content_part and source_second_content_part
    // prefixes. The search runs downward from source, so those views must sit somewhere inside it.
    view = Utils.findRequiredView(source, R.id.source_second_content_part_ivCarVisible, "field 'ivCarVisible' and method 'onClick'");
    target.ivCarVisible = Utils.castView(view, R.id.source_second_content_part_ivCarVisible, "field 'ivCarVisible'", ImageView.class);
    ivCarVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_second_content_part_ivCarInVisible, "field 'ivCarInVisible' and method 'onClick'");
    target.ivCarInVisible = Utils.castView(view, R.id.source_second_content_part_ivCarInVisible, "field 'ivCarInVisible'", ImageView.class);
    ivCarInVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_second_content_part_ivFreightVisible, "field 'ivFreightVisible' and method 'onClick'");
    target.ivFreightVisible = Utils.castView(view, R.id.source_second_content_part_ivFreightVisible, "field 'ivFreightVisible'", ImageView.class);
    ivFreightVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_second_content_part_ivFreightInVisible, "field 'ivFreightInVisible' and method 'onClick'");
    target.ivFreightInVisible = Utils.castView(view, R.id.source_second_content_part_ivFreightInVisible, "field 'ivFreightInVisible'", ImageView.class);
    ivFreightInVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_second_content_part_ivAutomaticTransaction, "field 'ivAutomaticTransaction' and method 'onClick'");
    target.ivAutomaticTransaction = Utils.castView(view, R.id.source_second_content_part_ivAutomaticTransaction, "field 'ivAutomaticTransaction'", ImageView.class);
    ivAutomaticTransactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_second_content_part_ivManualTransaction, "field 'ivManualTransaction' and method 'onClick'");
    target.ivManualTransaction = Utils.castView(view, R.id.source_second_content_part_ivManualTransaction, "field 'ivManualTransaction'", ImageView.class);
    ivManualTransactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_second_content_part_ivBidding, "field 'ivBidding' and method 'onClick'");
    target.ivBidding = Utils.castView(view, R.id.source_second_content_part_ivBidding, "field 'ivBidding'", ImageView.class);
    ivBiddingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_second_content_part_ivNoBidding, "field 'ivNoBidding' and method 'onClick'");
    target.ivNoBidding = Utils.castView(view, R.id.source_second_content_part_ivNoBidding, "field 'ivNoBidding'", ImageView.class);
    ivNoBiddingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.fragment_send_goods_edtRemark, "field 'edtRemark'", EditText.class);
    target.tvShowTypeOfVehicle = Utils.findRequiredViewAsType(source, R.id.source_first_content_part_tvShowTypeOfVehicle, "field 'tvShowTypeOfVehicle'", TextView.class);
    target.tvShowLongOfVehicle = Utils.findRequiredViewAsType(source, R.id.source_first_content_part_tvShowLongOfVehicle, "field 'tvShowLongOfVehicle'", TextView.class);
    // lyTransactionMode is cast to RelativeLayout, so the layout must use RelativeLayout or a
    // subclass at that id.
    target.lyTransactionMode = Utils.findRequiredViewAsType(source, R.id.source_first_content_part_lyTransactionMode, "field 'lyTransactionMode'", RelativeLayout.class);
    target.tvShowPackingType = Utils.findRequiredViewAsType(source, R.id.source_first_content_part_tvShowPackingType, "field 'tvShowPackingType'", TextView.class);
    target.tvShowLoadingTime = Utils.findRequiredViewAsType(source, R.id.source_second_content_part_tvShowLoadingTime, "field 'tvShowLoadingTime'", TextView.class);
    target.tvShowGoodsClassify = Utils.findRequiredViewAsType(source, R.id.source_first_content_part_tvShowGoodsClassify, "field 'tvShowGoodsClassify'", TextView.class);
    // edtGoodsName is looked up and cast as a TextView, not an EditText, and it still gets a click
    // listener. Changing its field type would also need the class passed here changed.
    view = Utils.findRequiredView(source, R.id.source_first_content_part_edtGoodsName, "field 'edtGoodsName' and method 'onClick'");
    target.edtGoodsName = Utils.castView(view, R.id.source_first_content_part_edtGoodsName, "field 'edtGoodsName'", TextView.class);
    edtGoodsNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShowLoadingContact = Utils.findRequiredViewAsType(source, R.id.source_second_content_part_tvShowLoadingContact, "field 'tvShowLoadingContact'", TextView.class);
    target.tvShowReceiveContact = Utils.findRequiredViewAsType(source, R.id.source_second_content_part_tvShowReceiveContact, "field 'tvShowReceiveContact'", TextView.class);
    target.tvShowTransport = Utils.findRequiredViewAsType(source, R.id.source_second_content_part_tvShowTransport, "field 'tvShowTransport'", TextView.class);
    target.tvShowPay = Utils.findRequiredViewAsType(source, R.id.source_second_content_part_tvShowPay, "field 'tvShowPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.source_second_content_part_ivAutomaticMin, "field 'ivAutomaticMin' and method 'onClick'");
    target.ivAutomaticMin = Utils.castView(view, R.id.source_second_content_part_ivAutomaticMin, "field 'ivAutomaticMin'", ImageView.class);
    ivAutomaticMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_second_content_part_ivSecretReport, "field 'ivSecretReport' and method 'onClick'");
    target.ivSecretReport = Utils.castView(view, R.id.source_second_content_part_ivSecretReport, "field 'ivSecretReport'", ImageView.class);
    ivSecretReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.source_second_content_part_tvSendAddress, "field 'tvSendAddress'", TextView.class);
    target.tvSendAddressDetail = Utils.findRequiredViewAsType(source, R.id.source_second_content_part_tvSendAddressDetail, "field 'tvSendAddressDetail'", TextView.class);
    target.tvSendMobile = Utils.findRequiredViewAsType(source, R.id.source_second_content_part_tvSendMobile, "field 'tvSendMobile'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.source_second_content_part_tvReceiveAddress, "field 'tvReceiveAddress'", TextView.class);
    target.tvReceiveAddressDetail = Utils.findRequiredViewAsType(source, R.id.source_second_content_part_tvReceiveAddressDetail, "field 'tvReceiveAddressDetail'", TextView.class);
    target.tvReceiveMobile = Utils.findRequiredViewAsType(source, R.id.source_second_content_part_tvReceiveMobile, "field 'tvReceiveMobile'", TextView.class);
    // edtOrder is likewise cast as a TextView.
    target.edtOrder = Utils.findRequiredViewAsType(source, R.id.source_second_content_part_edtOrder, "field 'edtOrder'", TextView.class);
    // messageNumber is both a stored field and clickable. The image beside it, under the same
    // common_fragment_search prefix, is bound later as click-only.
    view = Utils.findRequiredView(source, R.id.common_fragment_search_tvShowMessageNumber, "field 'messageNumber' and method 'onClick'");
    target.messageNumber = Utils.castView(view, R.id.common_fragment_search_tvShowMessageNumber, "field 'messageNumber'", TextView.class);
    messageNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id has no layout prefix, unlike every other id here, but it is searched for under
    // source in the same way.
    view = Utils.findRequiredView(source, R.id.ivBiddingQuestion, "field 'ivBiddingQuestion' and method 'onClick'");
    target.ivBiddingQuestion = Utils.castView(view, R.id.ivBiddingQuestion, "field 'ivBiddingQuestion'", ImageView.class);
    ivBiddingQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the end only listeners are attached. findRequiredView still throws if the id is
    // missing, but the view is never cast or stored in the fragment.
    view = Utils.findRequiredView(source, R.id.fragment_send_goods_edtPlaceOfDelivery, "method 'onClick'");
    edtPlaceOfDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_send_goods_edtReceivingPlace, "method 'onClick'");
    edtReceivingPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_second_content_part_lyGoodsClassify, "method 'onClick'");
    lyGoodsClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_second_content_part_lyLoadingContactClassify, "method 'onClick'");
    lyLoadingContactClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_second_content_part_lyReceiveContactClassify, "method 'onClick'");
    lyReceiveContactClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_first_content_part_lyTypeOfVehicle, "method 'onClick'");
    lyTypeOfVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_first_content_part_lyLongOfVehicle, "method 'onClick'");
    lyLongOfVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_second_content_part_lyTransport, "method 'onClick'");
    lyTransportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_second_content_part_lyGoodsPayClassify, "method 'onClick'");
    lyGoodsPayClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last click-only view. Any new clickable id needs a View field, a listener here
    // and a matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.common_fragment_search_imageShowMessageNumber, "method 'onClick'");
    imageShowMessageNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor in three steps: fragment fields, then listeners, then target. The
   * fragment must not use any bound field after this returns, since each one is then null.
   */
  @Override
  public void unbind() {
    // Copied to a local so that the check and the field clearing use the same reference, even
    // though this.target becomes null at the end.
    T target = this.target;
    // A second unbind on the same binding throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The 40 fragment fields are cleared in the order they were bound. The ten click-only views
    // have no fragment field, so they appear only in the listener block.
    target.tvSureIssue = null;
    target.tvFixedTimeIssue = null;
    target.tvPlaceOfDelivery = null;
    target.tvReceivingPlace = null;
    target.edtCyclingWeight = null;
    target.edtGoodsCar = null;
    target.edtGoodsWeight = null;
    target.edtUnitPrice = null;
    target.edtTotalPrice = null;
    target.ivCarVisible = null;
    target.ivCarInVisible = null;
    target.ivFreightVisible = null;
    target.ivFreightInVisible = null;
    target.ivAutomaticTransaction = null;
    target.ivManualTransaction = null;
    target.ivBidding = null;
    target.ivNoBidding = null;
    target.edtRemark = null;
    target.tvShowTypeOfVehicle = null;
    target.tvShowLongOfVehicle = null;
    target.lyTransactionMode = null;
    target.tvShowPackingType = null;
    target.tvShowLoadingTime = null;
    target.tvShowGoodsClassify = null;
    target.edtGoodsName = null;
    target.tvShowLoadingContact = null;
    target.tvShowReceiveContact = null;
    target.tvShowTransport = null;
    target.tvShowPay = null;
    target.ivAutomaticMin = null;
    target.ivSecretReport = null;
    target.tvSendAddress = null;
    target.tvSendAddressDetail = null;
    target.tvSendMobile = null;
    target.tvReceiveAddress = null;
    target.tvReceiveAddressDetail = null;
    target.tvReceiveMobile = null;
    target.edtOrder = null;
    target.messageNumber = null;
    target.ivBiddingQuestion = null;

    // Each listener is set to null before its reference is dropped. Otherwise a view that outlives
    // this binding would keep calling onClick on a target whose view fields are now null.
    tvSureIssueView.setOnClickListener(null);
    tvSureIssueView = null;
    tvFixedTimeIssueView.setOnClickListener(null);
    tvFixedTimeIssueView = null;
    ivCarVisibleView.setOnClickListener(null);
    ivCarVisibleView = null;
    ivCarInVisibleView.setOnClickListener(null);
    ivCarInVisibleView = null;
    ivFreightVisibleView.setOnClickListener(null);
    ivFreightVisibleView = null;
    ivFreightInVisibleView.setOnClickListener(null);
    ivFreightInVisibleView = null;
    ivAutomaticTransactionView.setOnClickListener(null);
    ivAutomaticTransactionView = null;
    ivManualTransactionView.setOnClickListener(null);
    ivManualTransactionView = null;
    ivBiddingView.setOnClickListener(null);
    ivBiddingView = null;
    ivNoBiddingView.setOnClickListener(null);
    ivNoBiddingView = null;
    edtGoodsNameView.setOnClickListener(null);
    edtGoodsNameView = null;
    ivAutomaticMinView.setOnClickListener(null);
    ivAutomaticMinView = null;
    ivSecretReportView.setOnClickListener(null);
    ivSecretReportView = null;
    messageNumberView.setOnClickListener(null);
    messageNumberView = null;
    ivBiddingQuestionView.setOnClickListener(null);
    ivBiddingQuestionView = null;
    // These ten listeners can only be detached through the View fields, because the fragment holds
    // no reference to these views.
    edtPlaceOfDeliveryView.setOnClickListener(null);
    edtPlaceOfDeliveryView = null;
    edtReceivingPlaceView.setOnClickListener(null);
    edtReceivingPlaceView = null;
    lyGoodsClassifyView.setOnClickListener(null);
    lyGoodsClassifyView = null;
    lyLoadingContactClassifyView.setOnClickListener(null);
    lyLoadingContactClassifyView = null;
    lyReceiveContactClassifyView.setOnClickListener(null);
    lyReceiveContactClassifyView = null;
    lyTypeOfVehicleView.setOnClickListener(null);
    lyTypeOfVehicleView = null;
    lyLongOfVehicleView.setOnClickListener(null);
    lyLongOfVehicleView = null;
    lyTransportView.setOnClickListener(null);
    lyTransportView = null;
    lyGoodsPayClassifyView.setOnClickListener(null);
    lyGoodsPayClassifyView = null;
    imageShowMessageNumberView.setOnClickListener(null);
    imageShowMessageNumberView = null;

    // Cleared last, so it serves as the marker that the null check at the top of unbind tests.
    this.target = null;
  }
}
