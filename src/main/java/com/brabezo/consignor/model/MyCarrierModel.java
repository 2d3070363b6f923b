/*
 * Binds the user's carrier list from MyCarrierBean items in one of two modes. In management mode
 * each row shows a delete area; in selection mode a check icon reflects isChecked instead. Tapping
 * either delete view reads the carrierId stored as its tag, asks for confirmation in a dialog,
 * then sends the delete request. On success a MyCarriersActivity host is reset and reloads its
 * list. needSelect is read on every bind, and the two-argument init sets it before the adapter is
 * built.
 */
package com.brabezo.consignor.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.response.MyCarrierBean;
import com.brabezo.consignor.http.HttpManger;
import com.brabezo.consignor.ui.mine.MyCarriersActivity;
import com.brabezo.consignor.utils.DialogMaterialUtil;
import com.brabezo.consignor.utils.GlideUtil;
import com.brabezo.consignor.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCarrierModel extends BaseModle {

    /**
     * False means management mode, with the delete area shown and the check icon hidden.
     */
    private boolean needSelect = false;

    @Override
    public void init(Context context) {
        super.init(context);
        this.context = context;
        setItemAdapter();
    }

    /**
     * Sets the mode first, then runs the normal init that builds the adapter.
     */
    public void init(Context context, boolean isNeedSelect) {
        needSelect = isNeedSelect;
        init(context);
    }

    @Override
    public void setItemAdapter() {
        super.setItemAdapter();
        // Built only once; a second init keeps the first adapter, but a changed needSelect still
        // applies to later binds because convert reads it each time.
        if (adapter == null) {
            adapter = new CommonAdapter<BaseItemBean>(context, list) {
                @Override
                protected int getItemLayoutId() {
                    return R.layout.my_carrier_item;
                }

                @Override
                protected void convert(ViewHolder holder, BaseItemBean imodel) {
                    MyCarrierBean model = (MyCarrierBean) imodel.object;
                    TextView carrierName = (TextView) holder.getView(R.id.message_center_item_tvShowMessageTitle);
                    TextView cellPhone = (TextView) holder.getView(R.id.message_center_item_tvShowMessageTime);
                    TextView score = (TextView) holder.getView(R.id.score);
                    TextView num = (TextView) holder.getView(R.id.num);
                    TextView sum = (TextView) holder.getView(R.id.sum);
                    RelativeLayout rlDelete = (RelativeLayout) holder.getView(R.id.rlDelete);
                    ImageView ivChecked = (ImageView) holder.getView(R.id.choose_car_item_ivChecked);
                    CircleImageView imageView = (CircleImageView) holder.getView(R.id.message_center_item_ivShowMessageTypeIcon);
                    // my_default_pic is passed as the default image for the carrier photo.
                    GlideUtil.loadImageView(context, model.photoUrl, imageView, R.mipmap.my_default_pic);
                    carrierName.setText(model.carrierName);
                    cellPhone.setText(model.cellPhone);
                    score.setText(model.overallScore);
                    num.setText(model.dealNum);
                    sum.setText(model.dealSum);
                    // Both delete views carry the carrierId as their tag, which clickListener
                    // reads back and casts to String.
                    holder.getView(R.id.ivDeleteIcon).setTag(model.carrierId);
                    holder.getView(R.id.ivDeleteTv).setTag(model.carrierId);
                    holder.getView(R.id.ivDeleteIcon).setOnClickListener(clickListener);
                    holder.getView(R.id.ivDeleteTv).setOnClickListener(clickListener);
                    // The defaults are set first so each bind starts from management mode, and
                    // selection mode then overrides them.
                    rlDelete.setVisibility(View.VISIBLE);
                    ivChecked.setVisibility(View.INVISIBLE);
                    if (needSelect) {
                        rlDelete.setVisibility(View.GONE);
                        ivChecked.setVisibility(View.VISIBLE);
                        if (model.isChecked) {
                            ivChecked.setImageResource(R.mipmap.checked);
                        } else {
                            ivChecked.setImageResource(R.mipmap.unchecked);
                        }
                    }
                    // A row whose carrierName equals this fixed text never gets a delete area, in
                    // either mode.
                    if ("您还未确认承运人".equals(model.carrierName)) {
                        rlDelete.setVisibility(View.GONE);
                    }
                }
            };
        }
    }

    /**
     * One listener is shared by every row; the carrier is identified only through the clicked
     * view's tag.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Kept final so the confirmation callback deletes the carrier that was tapped.
            final String id = (String) view.getTag();
            DialogMaterialUtil.getInstance().createSourceOffTheShelfDialog(context, false,
                    R.style.DialogStyle,
                    context.getResources().getString(R.string.CancelTv),
                    context.getResources().getString(R.string.SureTv),
                    "删除承运人",
                    "确定要删除您的承运人？");
            // The callback is registered after the dialog is created; only the no-argument
            // onPositiveClick starts the delete.
            DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
                @Override
                public void onPositiveClick(final Object object) {

                }

                @Override
                public void onPositiveClick() {
                    deleteCarrier(id);
                }
            });
        }
    };


    /**
     * Sends the delete for one carrierId. On success it shows a toast, and if the context is a
     * MyCarriersActivity it calls reset and then getList on it; any other host gets only the
     * toast.
     */
    private void deleteCarrier(String id) {

        HttpManger mHttpManger = HttpManger.getInstance();
        mHttpManger.setContext(context);
        mHttpManger.deleteMyCarrier(id);
        mHttpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> object) {
                ToastUtil.showToastMessage(context, "删除成功");
                if(context instanceof MyCarriersActivity){
                    final MyCarriersActivity carrierActivity = (MyCarriersActivity) context;
                    carrierActivity.reset();
                    carrierActivity.getList();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // Failures show the error text from HttpManger and leave the list untouched.
                ToastUtil.showToastMessage(context, errMsg);
            }
        });

    }
}
