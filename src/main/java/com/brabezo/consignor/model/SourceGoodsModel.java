/*
 * Builds the adapter for the consignor's list of goods sources, with each row filled from a
 * GoodsSourceListResponseVO.ListBean. Besides the route, order numbers, load summary and quote
 * count, each row decides whether to show the assign-carrier and change-price buttons. That choice
 * comes from the pickup way, the stored user type and the deal status. The corner tag is labelled
 * by bidding mode. Button taps are passed out through OnBtnClickCallBackListener, which must be
 * set with setOnBtnClickCallBackListener before any row button is tapped.
 */
package com.brabezo.consignor.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haozhang.lib.SlantedTextView;
import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.LoginBean;
import com.brabezo.consignor.bean.response.GoodsSourceListResponseVO;
import com.brabezo.consignor.global.Global;
import com.brabezo.consignor.utils.DateUtils;
import com.brabezo.consignor.utils.StorageUtil;
import com.brabezo.consignor.utils.StringUtils;

public class SourceGoodsModel
        extends BaseModle{
    LoginBean loginBean;
    @Override
    public void init(Context context) {
        super.init(context);
        this.context = context;
        // The login result is read from Global on each init and kept in loginBean.
        this.loginBean = Global.getInstance().getLoginResult();
        setItemAdapter();
    }

    @Override
    public void setItemAdapter() {
        super.setItemAdapter();
        // Returns once an adapter exists, so a repeated init keeps the first adapter and its list.
        if(adapter != null)
            return;
        adapter = new CommonAdapter<BaseItemBean>(context,list) {
            @Override
            protected void convert(ViewHolder holder, BaseItemBean s) {
                final GoodsSourceListResponseVO.ListBean sourceGoodsBean = (GoodsSourceListResponseVO.ListBean) s.object;


                holder.setText(R.id.fragment_source_goods_item_tvPlaceOfDelivery, StringUtils.nullToString(sourceGoodsBean.getFromPlace()));
                holder.setText(R.id.fragment_source_goods_item_tvReceivingPlace, StringUtils.nullToString(sourceGoodsBean.getToPlace()));


                // The external order number line always shows its label, followed by the CRM
                // number passed through StringUtils.nullToStringTest.
                holder.setText(R.id.crm_number, "外部订单号：" + StringUtils.nullToStringTest(sourceGoodsBean.getCrmNo()));


                RelativeLayout lyTimingMounting = holder.getView(R.id.fragment_source_goods_item_lyTimingMounting);
                TextView tvGoodsClassifyName = holder.getView(R.id.fragment_source_goods_item_tvGoodsClassifyName);
                TextView tvSecondVaule = holder.getView(R.id.fragment_source_goods_item_tvSecondVaule);
                TextView tvThirdVaule = holder.getView(R.id.fragment_source_goods_item_tvThirdVaule);
                TextView tvOrdernumber = holder.getView(R.id.org_number);//订单号
                tvOrdernumber.setText(StringUtils.nullToStringTest(sourceGoodsBean.getCargoSourceNo()));

                // The pickup time is shortened by DateUtils.getSimpleTime and joined with a
                // loading label and the cargo class, which passes through nullToStringPlus.
                tvGoodsClassifyName.setText(DateUtils.getSimpleTime(sourceGoodsBean.getPickUpTime())+"  装货  "+StringUtils.nullToStringPlus(sourceGoodsBean.getCargoClassify()));
                // An empty or null weight leaves no weight prefix, while a weight of 30 becomes
                // 30吨. The vehicle type, length and packing type follow it.
                String s1 = TextUtils.isEmpty(sourceGoodsBean.getStowageWeight()) ? "" : sourceGoodsBean.getStowageWeight() + "吨";
                tvSecondVaule.setText( s1 + StringUtils.nullToStringPlus(sourceGoodsBean.getVehicleType()) +StringUtils.nullToStringPlus( sourceGoodsBean.getVehicleLength()) + StringUtils.nullToStringPlus(sourceGoodsBean.getPackingType()));
                SlantedTextView recommendView = holder.getView(R.id.stvRecommend);




                TextView tvChangePrice = holder.getView(R.id.tvChangePrice);//修改价格
                TextView tvAssign = holder.getView(R.id.tvAssign);//指定承运商


                // The assign button shows only when pickUpWay is "1", the stored user type is not
                // "4" and the deal status is not 1. A null pickUpWay hides the button without
                // calling equals.
                if (sourceGoodsBean.getPickUpWay() != null && sourceGoodsBean.getPickUpWay().equals("1") && !StorageUtil.getUserType(context).equals("4")&& sourceGoodsBean.getDealStatus()!=1) {
                    tvAssign.setVisibility(View.VISIBLE);
                } else {
                    tvAssign.setVisibility(View.GONE);
                }


                // The corner tag is visible only for top sources.
                if(sourceGoodsBean.isTop()){
                    recommendView.setVisibility(View.VISIBLE);
                }else{
                    recommendView.setVisibility(View.GONE);
                }

                // Bidding mode "1" labels the tag 摘竞标 on color_FD931F, and any other non-null mode
                // labels it 推荐 on the theme colour. A null mode sets neither the text nor the
                // colour.
                if (sourceGoodsBean.getBiddingMode()!=null){
                    if (sourceGoodsBean.getBiddingMode().equals("1")){
                        recommendView.setText("摘竞标");
                        recommendView.setSlantedBackgroundColor(context.getResources().getColor(R.color.color_FD931F));
                    }else {
                        recommendView.setText("推荐");
                        recommendView.setSlantedBackgroundColor(context.getResources().getColor(R.color.theme));
                    }
                }




                TextView tvStatus = holder.getView(R.id.fragment_source_goods_item_tvStatus);


                //deal status 1 hides the change-price button
                tvStatus.setTextColor(context.getResources().getColor(R.color.theme));
                if (sourceGoodsBean.getDealStatus() != 1) {
                    tvChangePrice.setVisibility(View.VISIBLE);
                } else {
                    tvChangePrice.setVisibility(View.GONE);
                }

                // The status text is the deal status name from the bean, drawn in the theme colour
                // set above.
                tvStatus.setText(sourceGoodsBean.getDealStatusName());






                TextView tvQuotePrice = holder.getView(R.id.fragment_source_goods_item_tvQuotePrice);
                TextView tvQuote = holder.getView(R.id.fragment_source_goods_item_tvQuote);
                // A present list shows its size, so three quotes give 3人报价 and an empty list gives
                // 0人报价; only a null list shows 暂无报价.
                if (sourceGoodsBean.getQuoteList() != null) {
                    tvQuote.setText(sourceGoodsBean.getQuoteList().size() + "人报价");
                } else {
                    tvQuote.setText("暂无报价");
                }
                tvAssign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // clickCallBackListener must already be set, or this tap throws
                        // NullPointerException.
                        clickCallBackListener.assignSelect(sourceGoodsBean.getCargoSourceNo());
                    }
                });
                tvChangePrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands over the source number, reference price, stowage weight and price
                        // unit in the order changePrice declares its parameters, so the stowage
                        // weight fills vehicleNum.
                        clickCallBackListener.changePrice(sourceGoodsBean.getCargoSourceNo(), sourceGoodsBean.getReferencePrice(), sourceGoodsBean.getStowageWeight(), sourceGoodsBean.getReferencePriceUnit());
                    }
                });

            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.fragment_source_goods_item;
            }
        };
    }


    /**
     * Receiver for row button taps; it stays null until setOnBtnClickCallBackListener is called.
     */
    OnBtnClickCallBackListener clickCallBackListener;

    /**
     * Implemented by the caller to handle a row's assign and change-price taps, each keyed by the
     * cargo source number.
     */
    public interface OnBtnClickCallBackListener {

        void assignSelect(String id);

        void changePrice(String id, String referencePrice, String vehicleNum, String referencePriceUnit);
    }

    public void setOnBtnClickCallBackListener(OnBtnClickCallBackListener clickCallBackListener) {
        this.clickCallBackListener = clickCallBackListener;
    }
}
