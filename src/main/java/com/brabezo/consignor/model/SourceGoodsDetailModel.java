/*
 * Shows the carrier quotes for one goods source and lets the user close a deal on one of them.
 * setItemAdapter builds a one-time adapter that fills each row from a
 * GoodsSourceResponseVO.QuoteListBean, including a read-only rating bar and a deal button shown
 * only for usable quotes. Tapping the button opens a confirmation dialog. Its positive click calls
 * manualTransactionSourceHallDetail, which posts the deal and, on success, closes the hosting
 * Activity with RESULT_OK.
 */
package com.brabezo.consignor.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.response.GoodsSourceResponseVO;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.utils.DialogMaterialUtil;
import com.brabezo.consignor.utils.MaterialDialogUtil;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.ToastUtil;

public class SourceGoodsDetailModel extends BaseModle{

    @Override
    public void init(Context context) {
        super.init(context);
        this.context = context;
        setItemAdapter();
    }

    @Override
    public void setItemAdapter() {
        super.setItemAdapter();
        // Returns once an adapter exists, so a repeated init keeps the first adapter.
        if(adapter != null)
            return;
        adapter = new CommonAdapter<BaseItemBean>(context,list) {
            @Override
            protected void convert(ViewHolder holder, BaseItemBean s) {
                GoodsSourceResponseVO.QuoteListBean itemBean = (GoodsSourceResponseVO.QuoteListBean) s.object;
                holder.setText(R.id.source_goods_detail_item_tvCarrierName,itemBean.getApplicantName());
                // The phone number passes through StringUtils.hidePhone before display rather than
                // being shown as received.
                holder.setText(R.id.source_goods_detail_item_tvCarrierPhone, StringUtils.hidePhone(itemBean.getApplicantPhone()));
                // Settlement unit 1 prices per ton and any other value per vehicle; for example, a
                // unit price of 120 with unit 1 shows 120元/吨.
                String settlementUnitName = itemBean.getSettlementUnit() == 1 ? "元/吨" :"元/车";
                holder.setText(R.id.source_goods_detail_item_tvShowUnitPrice,itemBean.getUnitPrice()+settlementUnitName);
                holder.setText(R.id.source_goods_detail_item_tvShowTotalPrice,itemBean.getTotalPrice()+"元");
                holder.setText(R.id.source_goods_detail_item_tvShowQuotationTime,itemBean.getApplicantTime());
                SimpleRatingBar ratingBar = holder.getView(R.id.source_goods_detail_item_ratingBar);
                // setIndicator(true) makes the bar display-only, so the score cannot be changed by
                // touch.
                ratingBar.setIndicator(true);
                // An empty or null score shows 0 and an empty bar. Otherwise the score string is
                // shown as it is and parsed with Float.parseFloat, so it must be numeric text such
                // as 4.5.
                if(TextUtils.isEmpty(itemBean.getOverallScore())){
                    holder.setText(R.id.source_goods_detail_item_tvShowRatingLevel,"0");
                    ratingBar.setRating(0);
                }else{
                    holder.setText(R.id.source_goods_detail_item_tvShowRatingLevel,""+itemBean.getOverallScore());
                    ratingBar.setRating(Float.parseFloat(itemBean.getOverallScore()));
                }
                View tvTransactionBtn = holder.getView(R.id.source_goods_detail_item_tvTransactionBtn);

                // Only a usage status of "1" shows the deal button; every other status hides it,
                // though its click listener is still set below.
                if(StringUtils.nullToString(itemBean.getUsageStatus()).equals("1")){
                    tvTransactionBtn.setVisibility(View.VISIBLE);
                }else{
                    tvTransactionBtn.setVisibility(View.GONE);
                }


                tvTransactionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is given the tapped quote's itemBean along with the cancel,
                        // confirm and question strings from resources.
                        DialogMaterialUtil.getInstance().createSourceTransactionDialog(context,false,R.style.DialogStyle,context.getResources().getString(R.string.CancelTv),context.getResources().getString(R.string.SureTv),context.getResources().getString(R.string.isSureTransaction),itemBean);
                        // The positive callback is set on the shared DialogMaterialUtil instance
                        // right after the dialog is created. Only the no-argument onPositiveClick
                        // starts the deal; the Object variant does nothing.
                        DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
                            @Override
                            public void onPositiveClick() {
                                manualTransactionSourceHallDetail(context,itemBean);
                            }

                            @Override
                            public void onPositiveClick(Object object) {

                            }
                        });
                    }
                });

            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.source_goods_detail_item;
            }
        };
    }

    /**
     * Sends makeDeal with the quote's id while a progress dialog is shown. context must be an
     * Activity, because the success path casts it to set RESULT_OK and finish it.
     */
    private void manualTransactionSourceHallDetail(Context context,GoodsSourceResponseVO.QuoteListBean itemBean) {
        MaterialDialogUtil.getInstance().showProgressDialog(context,"正在提交...");
        HttpMethod.getInstance().create(ApiService.class)
                .makeDeal(itemBean.getId())
                .compose(RxSchedulers.<BaseInfo<Object>>compose(context))
                .subscribe(new BaseObserver<Object>(context,"数据提交中...") {

                    @Override
                    public void onSuccess(BaseInfo<Object> info) {
                        // The progress dialog is dismissed before the toast is shown and before
                        // the Activity finishes.
                        MaterialDialogUtil.getInstance().dismissDialog();
                        ToastUtil.showToastMessage(context, "操作成功");
                        ((Activity) context).setResult(Activity.RESULT_OK);
                        ((Activity) context).finish();
                    }



                    @Override
                    public void onFailure(String e) {
                        // On failure the message passed to onFailure is shown and the dialog is
                        // dismissed, while the Activity is left open.
                        ToastUtil.showToastMessage(context, e);
                        MaterialDialogUtil.getInstance().dismissDialog();
                    }
                });
    }


}
