/*
 * Binds waybill evaluation entries into evaluate_info_item rows. Each row's title and rating
 * labels depend on getEvaluateTo, while the time, the comment text and the two star ratings are
 * filled the same way for every entry. Whether the stars respond to touch is decided per row from
 * isStarEnable.
 */
package com.brabezo.consignor.model;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.response.WayBillDetailResponseVO;

public class EvaluateModel extends BaseModle {


    @Override
    public void init(Context context) {
        super.init(context);
        this.context = context;
        setItemAdapter();
    }

    @Override
    public void setItemAdapter() {
        super.setItemAdapter();
        // The adapter is built only once, and later calls keep the existing one.
        if (adapter != null) {
            return;
        }

        adapter = new CommonAdapter<BaseItemBean>(context, list) {
            @Override
            protected void convert(ViewHolder holder, BaseItemBean item) {

                // Every item must hold an EvaluateInfoBean, or this cast fails.
                final WayBillDetailResponseVO.EvaluateInfoBean myBean = (WayBillDetailResponseVO.EvaluateInfoBean) item.object;

                TextView tvWaitingForEvaluation = holder.getView(R.id.evaluate_info_item_tvWaitingForEvaluation);
                TextView tvEvaluationTime = holder.getView(R.id.evaluate_info_item_tvEvaluationTime);
                TextView tvEvaluationContent = holder.getView(R.id.evaluate_info_item_tvEvaluationContent);

                SimpleRatingBar mRatingBar = holder.getView(R.id.evaluate_info_item_mRatingBar);
                SimpleRatingBar mRatingBar2 = holder.getView(R.id.evaluate_info_item_mRatingBar2);

                TextView tvEvaluateObject = holder.getView(R.id.evaluate_info_item_tvEvaluationObject);

                RelativeLayout mlyEvaluateModel = holder.getView(R.id.evaluate_info_item_lyEvaluateModel);

                TextView tv1 = holder.getView(R.id.tv_1);
                TextView tv2 = holder.getView(R.id.tv_2);

                // Value 1 titles the row as the user's own evaluation and 2 as one received, and
                // any other value hides the rating block. Every branch hides the
                // waiting-for-evaluation text, and the visible cases set VISIBLE explicitly so
                // that a reused row hidden earlier shows again.
                switch (myBean.getEvaluateTo()) {
                    default:
                        //其他类型：隐藏评价区域
                        mlyEvaluateModel.setVisibility(View.GONE);
                        tvWaitingForEvaluation.setVisibility(View.GONE);

                        break;
                    case 1:
                        //我的评价
                        tvEvaluateObject.setText("我的评价");
                        mlyEvaluateModel.setVisibility(View.VISIBLE);
                        tvWaitingForEvaluation.setVisibility(View.GONE);
                        // Only the labels change between cases; the bars still show
                        // logisticsServiceScore and serviceAttitudeScore, so for value 1 the first
                        // bar, labelled 货源企业, shows the logistics-service score.
                        tv1.setText("货源企业：");
                        tv2.setText("承运司机：");
                        break;
                    case 2:
                        //对我的评价
                        tvEvaluateObject.setText("对我的评价");
                        mlyEvaluateModel.setVisibility(View.VISIBLE);
                        tvWaitingForEvaluation.setVisibility(View.GONE);
                        tv1.setText("物流服务：");
                        tv2.setText("服务态度：");
                        break;
                }

                tvEvaluationTime.setText(myBean.getCreateTime());
                tvEvaluationContent.setText(myBean.getComments());
                mRatingBar.setRating(myBean.getLogisticsServiceScore());
                mRatingBar2.setRating(myBean.getServiceAttitudeScore());

                // Both bars are reset to touchable first because a ViewHolder's views may be
                // reused; without this, a row reused from a locked entry would stay locked.
                // Indicator mode is then switched on when isStarEnable is false, which makes the
                // stars display-only.
                mRatingBar.setIndicator(false);
                mRatingBar2.setIndicator(false);

                if (!myBean.isStarEnable()) {
                    mRatingBar.setIndicator(true);
                    mRatingBar2.setIndicator(true);
                }
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.evaluate_info_item;
            }


        };
    }
}
