/*
 * Shows a fading popup with a three-column grid of four fixed message-status choices, and reports
 * the one the user confirms. The four MessageStatusBean items are built in bindEvent. A model
 * class named by the constructor argument is instantiated by reflection to supply the grid's
 * adapter over that list. An item click makes its item the only selected one and records its index
 * in currentSelectedIndex. The confirm button reads that index back and hands the matching bean to
 * onBtnClickCallBack.
 */
package com.brabezo.consignor.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.MessageStatusBean;
import com.brabezo.consignor.model.IModel;
import com.brabezo.consignor.utils.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 消息状态选择
 */

public class PopupWindowForMessageStatus<T> extends BasePopupWindow implements View.OnClickListener {

    private View popupView;
    /**
     * Also gates selection: item clicks are ignored while it is null.
     */
    onBtnClickCallBack callBack;
    Context mContext;

    public interface onBtnClickCallBack {
        void onSureClick(MessageStatusBean messageStatusBean);
    }

    RecyclerView recyclerView;
    List<BaseItemBean> itemList;

    IModel iModel;
    /**
     * Starts at 0 to match the first item, which is built with isSelected true. Confirming with no
     * tap reports that first item.
     */
    int currentSelectedIndex = 0;
    String modleName;

    public PopupWindowForMessageStatus(Context context, int width, int height, String modleName) {
        super(context, width, height);
        this.modleName = modleName;
        bindEvent();
    }

    public PopupWindowForMessageStatus(Context context, String modleName) {
        super(context);
        this.modleName = modleName;
        bindEvent();
    }


    @Override
    protected Animation initShowAnimation() {
        return getDefaultAlphaAnimation();
    }

    @Override
    protected Animation initExitAnimation() {
        return getDefaultAlphaAnimation(false);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_message_status, null);
        mContext = getContext();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    /**
     * The four items are built before the popupView check, so itemList always has four entries
     * even when no view exists.
     */
    private void bindEvent() {
        itemList = new ArrayList<>();
        MessageStatusBean bean1 = new MessageStatusBean();
        bean1.isSelected = true;
        bean1.statusName = getContext().getResources().getString(R.string.allMessage);
        // statusType runs 0, 1, 2, 3 in list order, so an item's position equals its statusType;
        // position 2, for example, is the bean with statusType 2.
        bean1.statusType = 0;

        MessageStatusBean bean2 = new MessageStatusBean();
        bean2.isSelected = false;
        bean2.statusName = getContext().getResources().getString(R.string.systemMessage);
        bean2.statusType = 1;

        MessageStatusBean bean3 = new MessageStatusBean();
        bean3.isSelected = false;
        bean3.statusName = getContext().getResources().getString(R.string.quotedPriceMessage);
        bean3.statusType = 2;

        MessageStatusBean bean4 = new MessageStatusBean();
        bean4.isSelected = false;
        bean4.statusName = getContext().getResources().getString(R.string.waybillMessage);
        bean4.statusType = 3;

        itemList.add(new BaseItemBean(bean1));
        itemList.add(new BaseItemBean(bean2));
        itemList.add(new BaseItemBean(bean3));
        itemList.add(new BaseItemBean(bean4));

        // bindEvent runs from the constructors, so this branch depends on onCreatePopupView having
        // already set popupView.
        if (popupView != null) {
            popupView.findViewById(R.id.pop_message_status_tvBottomCancleBtn).setOnClickListener(this);
            popupView.findViewById(R.id.pop_message_status_tvBottomSureBtn).setOnClickListener(this);
            recyclerView = popupView.findViewById(R.id.pop_message_status_recyclerView);
            // The model class needs a public no-argument constructor; setList comes before init.
            try {
                iModel = (IModel) Class.forName(modleName).newInstance();
                iModel.setList(itemList);
                iModel.init(getContext());
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // Three columns, so the four items lay out as a row of three and a row of one.
            RecyclerViewUtil.initLinearLayoutGridLayout(getContext(), 3, recyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(iModel.getAdapter());
            iModel.getAdapter().setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ViewHolder holder, Object data, int position) {
                    // Without a listener a tap changes neither the index nor the highlight.
                    if (callBack == null) {
                        return;
                    }
                    // Single choice: clear every flag, then set only the tapped one, so exactly
                    // one item is selected after each tap.
                    currentSelectedIndex = position;
                    for (BaseItemBean itemBean : itemList) {
                        ((MessageStatusBean) itemBean.object).isSelected = false;
                    }
                    ((MessageStatusBean) itemList.get(currentSelectedIndex).object).isSelected = true;
                    iModel.getAdapter().notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //底部取消按钮
            case R.id.pop_message_status_tvBottomCancleBtn:
                dismiss();
                break;
            //底部确认按钮
            case R.id.pop_message_status_tvBottomSureBtn:
                // The bean itself is passed, so the receiver sees its statusName and statusType.
                // The popup closes even with no listener.
                if (callBack != null) {
                    callBack.onSureClick(((MessageStatusBean) itemList.get(currentSelectedIndex).object));
                }
                dismiss();
                break;
        }
    }


    public void setPopupWindowBtnClickListener(onBtnClickCallBack callBack) {
        this.callBack = callBack;
    }
}
