/*
 * Binds the message-centre summary list, where each BaseItemBean wraps a ZbnMessageBean. msgType
 * chooses the row's title string and type icon, msgStatus decides whether the small circle marker
 * is shown, and the time and message text are copied straight in. Rows get no click handling here.
 */
package com.brabezo.consignor.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.ZbnMessageBean;
import com.brabezo.consignor.utils.DateUtils;

public class MessageModel extends BaseModle {

    /**
     * The context is stored before setItemAdapter runs because the adapter and every bind read
     * resources from it.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        this.context = context;
        setItemAdapter();
    }

    @Override
    public void setItemAdapter() {
        super.setItemAdapter();
        // Built only once; later calls keep the existing adapter.
        if (adapter == null) {
            adapter = new CommonAdapter<BaseItemBean>(context, list) {
                @Override
                protected int getItemLayoutId() {
                    return R.layout.message_center_item;
                }

                @Override
                protected void convert(ViewHolder holder, BaseItemBean imodel) {
                    ZbnMessageBean model = (ZbnMessageBean) imodel.object;
                    TextView tvShowMessageTitle = holder.getView(R.id.message_center_item_tvShowMessageTitle);
                    TextView tvShowMessageTime = holder.getView(R.id.message_center_item_tvShowMessageTime);
                    TextView tvShowMessageContent = holder.getView(R.id.message_center_item_tvShowMessageContent);
                    View ivShowMessageCircle = holder.getView(R.id.message_center_item_circleView);
                    ImageView ivShowMessageTypeIcon = holder.getView(R.id.message_center_item_ivShowMessageTypeIcon);
                    // A null msgType becomes "null" and gets the all-messages title with the
                    // system icon; a value outside 1 to 3 sets neither title nor icon.
                    switch (String.valueOf(model.msgType)) {
                        case "":
                        case "null":
                            tvShowMessageTitle.setText(context.getResources().getString(R.string.allMessage));
                            ivShowMessageTypeIcon.setImageResource(R.mipmap.message_system);
                            break;
                        case "1":
                            tvShowMessageTitle.setText(context.getResources().getString(R.string.systemMessage));
                            ivShowMessageTypeIcon.setImageResource(R.mipmap.message_system);
                            break;
                        case "2":
                            tvShowMessageTitle.setText(context.getResources().getString(R.string.quotedPriceMessage));
                            ivShowMessageTypeIcon.setImageResource(R.mipmap.message_quoted_price);
                            break;
                        case "3":
                            tvShowMessageTitle.setText(context.getResources().getString(R.string.waybillMessage));
                            ivShowMessageTypeIcon.setImageResource(R.mipmap.message_waybill);
                            break;
                    }
                    // Same minute-precision timestamp format as the detail rows.
                    tvShowMessageTime.setText(DateUtils.getSimpleDateTimeByMill(model.createTime, "yyyy-MM-dd HH:mm"));
                    tvShowMessageContent.setText(model.msgInfo);
                    // Only status 1 hides the circle, using INVISIBLE rather than GONE so the
                    // marker's space stays in the layout. Null, 0, 2 and 3 all show it, and any
                    // other value leaves its visibility as it was. For example, status 1 gives a
                    // hidden marker and status 2 a visible one.
                    switch (String.valueOf(model.msgStatus)) {
                        case "":
                        case "null":
                            ivShowMessageCircle.setVisibility(View.VISIBLE);
                            break;
                        case "0":
                            ivShowMessageCircle.setVisibility(View.VISIBLE);
                            break;
                        case "1":
                            ivShowMessageCircle.setVisibility(View.INVISIBLE);
                            break;
                        case "2":
                            ivShowMessageCircle.setVisibility(View.VISIBLE);
                            break;
                        case "3":
                            ivShowMessageCircle.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            };
        }
    }
}
