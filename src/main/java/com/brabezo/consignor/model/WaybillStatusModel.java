/*
 * Draws the waybill progress steps, where each row is one step with an icon, a status name and a
 * connector line on its left and right. setItemAdapter builds the adapter once. convert uses the
 * step's currentIndex and the total list size to decide which lines show. It uses isShowSelected
 * to paint them in the theme colour or color_EEEEEE.
 */
package com.brabezo.consignor.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.WayBillStatusBean;

public class WaybillStatusModel
        extends BaseModle{


    @Override
    public void init(Context context) {
        super.init(context);
        this.context = context;
        setItemAdapter();
    }

    @Override
    public void setItemAdapter() {
        super.setItemAdapter();
        if(adapter != null)
            return;
        adapter = new CommonAdapter<BaseItemBean>(context, list) {
            @Override
            protected void convert(ViewHolder holder, BaseItemBean baseItemBean) {
                // Size of the whole step list, read through the outer model, because step 3 is the
                // last step only when there are four or fewer steps.
                int listSize = WaybillStatusModel.this.list.size();
                WayBillStatusBean bean = (WayBillStatusBean) baseItemBean.object;
                holder.setText(R.id.waybill_status_item_tvShowTime,bean.waybillStatusName);
                LinearLayout lyLeftConent = holder.getView(R.id.waybill_status_item_lyLeftLineView);
                View leftView = holder.getView(R.id.waybill_status_item_leftLineView);
                LinearLayout lyRightConent = holder.getView(R.id.waybill_status_item_lyRightLineView);
                View rightView = holder.getView(R.id.waybill_status_item_rightLineView);
                ImageView ivShowIcon = holder.getView(R.id.waybill_status_item_ivShowIcon);
                // The icon resource comes from the bean, so the state image of each step is chosen
                // by the code that builds the list.
                ivShowIcon.setImageResource(bean.resId);
                // the first step has no left line, the last step no right line
                switch (bean.currentIndex){
                    case 0:
                        // The first step hides its left line with INVISIBLE, which keeps the
                        // line's space in the layout, and colours only the right line.
                        lyLeftConent.setVisibility(View.INVISIBLE);
                        lyRightConent.setVisibility(View.VISIBLE);
                        // isShowSelected paints a line in the theme colour; otherwise it gets
                        // color_EEEEEE.
                        if(bean.isShowSelected){
                            rightView.setBackgroundColor(context.getResources().getColor(R.color.theme));
                        }else{
                            rightView.setBackgroundColor(context.getResources().getColor(R.color.color_EEEEEE));
                        }
                        break;
                    // Step 1 shows and colours both lines.
                    case 1:
                        lyLeftConent.setVisibility(View.VISIBLE);
                        lyRightConent.setVisibility(View.VISIBLE);
                        if(bean.isShowSelected){
                            leftView.setBackgroundColor(context.getResources().getColor(R.color.theme));
                            rightView.setBackgroundColor(context.getResources().getColor(R.color.theme));
                        }else{
                            leftView.setBackgroundColor(context.getResources().getColor(R.color.color_EEEEEE));
                            rightView.setBackgroundColor(context.getResources().getColor(R.color.color_EEEEEE));
                        }
                        break;
                    // Step 3 is a middle step when the list has more than four items, for example
                    // five steps at indexes 0 to 4. With four items it ends the row, so its right
                    // line is hidden and only the left one is coloured.
                    case 3:
                        lyLeftConent.setVisibility(View.VISIBLE);
                        if(listSize > 4){
                            lyRightConent.setVisibility(View.VISIBLE);
                            if(bean.isShowSelected){
                                leftView.setBackgroundColor(context.getResources().getColor(R.color.theme));
                                rightView.setBackgroundColor(context.getResources().getColor(R.color.theme));
                            }else{
                                leftView.setBackgroundColor(context.getResources().getColor(R.color.color_EEEEEE));
                                rightView.setBackgroundColor(context.getResources().getColor(R.color.color_EEEEEE));
                            }
                        }else{
                            lyRightConent.setVisibility(View.INVISIBLE);

                            if(bean.isShowSelected){
                                leftView.setBackgroundColor(context.getResources().getColor(R.color.theme));
                            }else{
                                leftView.setBackgroundColor(context.getResources().getColor(R.color.color_EEEEEE));
                            }
                        }

                        break;
                    // Step 2 is always drawn as a middle step with both lines.
                    case 2:
                        lyLeftConent.setVisibility(View.VISIBLE);
                        lyRightConent.setVisibility(View.VISIBLE);
                        if(bean.isShowSelected){
                            leftView.setBackgroundColor(context.getResources().getColor(R.color.theme));
                            rightView.setBackgroundColor(context.getResources().getColor(R.color.theme));
                        }else{
                            leftView.setBackgroundColor(context.getResources().getColor(R.color.color_EEEEEE));
                            rightView.setBackgroundColor(context.getResources().getColor(R.color.color_EEEEEE));
                        }
                        break;
                    // Step 4 is the last step in a five-step list, so only its left line shows.
                    case 4:
                        lyLeftConent.setVisibility(View.VISIBLE);
                        lyRightConent.setVisibility(View.INVISIBLE);
                        if(bean.isShowSelected){
                            leftView.setBackgroundColor(context.getResources().getColor(R.color.theme));
                        }else{
                            leftView.setBackgroundColor(context.getResources().getColor(R.color.color_EEEEEE));
                        }
                        break;
                    // Any other index leaves the visibility and colours of this row's lines as
                    // they were.
                    default:
                        break;
                }
            }


            @Override
            protected int getItemLayoutId() {
                return R.layout.waybill_status_item;
            }
        };
    }
}
