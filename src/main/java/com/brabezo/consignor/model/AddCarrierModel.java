/*
 * Binds a list of carriers the user can add and turns a tap on either action view of a row into a
 * confirm dialog followed by an add request. init stores the context and builds the adapter, and
 * convert tags the row's two action views with its carrierId so the shared click listener knows
 * which carrier was tapped. Once the server confirms the add, an AddCarriersActivity host is told
 * a carrier was added and reloads its list.
 */
package com.brabezo.consignor.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.response.MyCarrierBean;
import com.brabezo.consignor.http.HttpManger;
import com.brabezo.consignor.ui.mine.AddCarriersActivity;
import com.brabezo.consignor.utils.DialogMaterialUtil;
import com.brabezo.consignor.utils.GlideUtil;
import com.brabezo.consignor.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddCarrierModel extends BaseModle {

    //点击后确认添加承运人
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {


            // The tag is the carrierId set in convert; capturing it as final makes the dialog
            // callback add the row that was tapped.
            final String carrierId = (String) v.getTag();

            // The dialog is shown first and its positive callback is registered afterwards, both
            // through the DialogMaterialUtil singleton.
            DialogMaterialUtil.getInstance().createSourceOffTheShelfDialog(context, false, R.style.DialogStyle, context.getResources().getString(R.string.CancelTv),
                    context.getResources().getString(R.string.SureTv), "添加承运人", "确定要添加为您的承运人？");

            DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
                @Override
                public void onPositiveClick() {

                    addCarrier(carrierId);
                }

                @Override
                public void onPositiveClick(Object value) {

                }
            });
        }
    };

    @Override
    public void init(Context context) {
        super.init(context);
        this.context = context;
        setItemAdapter();
    }

    @Override
    public void setItemAdapter() {
        super.setItemAdapter();
        // Returning early when an adapter already exists means a repeated init keeps the current
        // adapter instead of building a new one.
        if (adapter != null) {
            return;
        }
        adapter = new CommonAdapter<BaseItemBean>(context, list) {
            @Override
            protected void convert(ViewHolder holder, BaseItemBean item) {
                // Every list item's object must be a MyCarrierBean, or this cast throws.
                final MyCarrierBean myBean = (MyCarrierBean) item.object;

                TextView tvShowMessageTitle = holder.getView(R.id.message_center_item_tvShowMessageTitle);
                TextView tvShowMessageTime = holder.getView(R.id.message_center_item_tvShowMessageTime);
                TextView tvShowMessageScore = holder.getView(R.id.score);
                TextView tvShowMessageTransactionVolume = holder.getView(R.id.num);
                TextView tvShowMessageMoeny = holder.getView(R.id.sum);

                CircleImageView mCircleImageView = holder.getView(R.id.message_center_item_ivShowMessageTypeIcon);

                GlideUtil.loadImageView(AddCarrierModel.this.context, myBean.photoUrl, mCircleImageView, R.mipmap.my_default_pic);

                tvShowMessageTitle.setText(myBean.carrierName);
                tvShowMessageTime.setText(myBean.cellPhone);
                tvShowMessageScore.setText(myBean.overallScore);
                tvShowMessageTransactionVolume.setText(myBean.dealNum);
                tvShowMessageMoeny.setText(myBean.dealSum);

                // Icon and text carry the same tag and the same listener, so tapping either one
                // starts the same add flow.
                holder.getView(R.id.ivDeleteIcon).setTag(myBean.carrierId);
                holder.getView(R.id.ivDeleteTv).setTag(myBean.carrierId);

                holder.getView(R.id.ivDeleteIcon).setOnClickListener(clickListener);
                holder.getView(R.id.ivDeleteTv).setOnClickListener(clickListener);

            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.add_carrier_item;
            }


        };
    }

    private void addCarrier(String carrierId) {

        HttpManger mHttpManger = HttpManger.getInstance();
        // HttpManger is shared, so its context is pointed at this model's context before the
        // request is issued.
        mHttpManger.setContext(context);
        mHttpManger.addMyCarrier(carrierId);
        mHttpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> t) {
                ToastUtil.showToastMessage(context, "添加成功");
                // Only an AddCarriersActivity host is refreshed: it records that a carrier was
                // added, resets, then reloads through getList; any other context just gets the
                // toast.
                if (context instanceof AddCarriersActivity) {
                    AddCarriersActivity mContext = (AddCarriersActivity) context;
                    mContext.setAddResult(true);
                    mContext.reset();
                    mContext.getList();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.showToastMessage(context, errorMsg);
            }
        });

    }
}
