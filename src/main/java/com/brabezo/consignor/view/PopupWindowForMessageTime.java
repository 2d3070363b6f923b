/*
 * Shows a fading popup with start-time and end-time fields plus cancel and confirm buttons.
 * Tapping either field highlights its text and underline and greys out the other. Confirming
 * closes the popup and passes startTimeStr and endTimeStr to onBtnClickCallBack.
 */
package com.brabezo.consignor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.brabezo.consignor.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 消息时间选择
 */

public class PopupWindowForMessageTime extends BasePopupWindow implements View.OnClickListener {

    private View popupView;
    onBtnClickCallBack callBack;
    Context mContext;

    public interface onBtnClickCallBack {
        void onSureClick(String startTime, String endTime);
    }

    TextView tvStartTime;
    TextView tvEndTime;
    /**
     * Passed unchanged to onSureClick. Nothing in this class assigns them.
     */
    String startTimeStr;
    String endTimeStr;
    View startTimeLineView;
    View endTimeLineView;

    /**
     * bindEvent runs here, so the view wiring depends on popupView being set by onCreatePopupView
     * before this point.
     */
    public PopupWindowForMessageTime(Context context, int width, int height) {
        super(context, width, height);
        bindEvent();
    }

    public PopupWindowForMessageTime(Context context) {
        super(context);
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
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_message_titme, null);
        mContext = getContext();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    private void bindEvent() {


        // With no view, no listeners are attached and the fields stay null.
        if (popupView != null) {
            popupView.findViewById(R.id.pop_message_time_tvBottomCancleBtn).setOnClickListener(this);
            popupView.findViewById(R.id.pop_message_time_tvBottomSureBtn).setOnClickListener(this);
            startTimeLineView = popupView.findViewById(R.id.pop_message_time_startTimeLineView);
            endTimeLineView = popupView.findViewById(R.id.pop_message_time_endTimeLineView);

            tvStartTime = popupView.findViewById(R.id.pop_message_time_tvStartTime);
            tvEndTime = popupView.findViewById(R.id.pop_message_time_tvEndTime);
            tvStartTime.setOnClickListener(this);
            tvEndTime.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The two fields act as a pair of tabs: the tapped one gets color_06C06F on its text
            // and underline, and the other returns to color_333333 text and a color_E6E6E6
            // underline.
            case R.id.pop_message_time_tvStartTime:
                startTimeLineView.setBackgroundColor(getContext().getResources().getColor(R.color.color_06C06F));
                endTimeLineView.setBackgroundColor(getContext().getResources().getColor(R.color.color_E6E6E6));
                tvStartTime.setTextColor(getContext().getResources().getColor(R.color.color_06C06F));
                tvEndTime.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                break;

            case R.id.pop_message_time_tvEndTime:
                startTimeLineView.setBackgroundColor(getContext().getResources().getColor(R.color.color_E6E6E6));
                endTimeLineView.setBackgroundColor(getContext().getResources().getColor(R.color.color_06C06F));
                tvStartTime.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                tvEndTime.setTextColor(getContext().getResources().getColor(R.color.color_06C06F));
                break;
            //底部取消按钮
            case R.id.pop_message_time_tvBottomCancleBtn:
                dismiss();
                break;
            //底部确认按钮
            case R.id.pop_message_time_tvBottomSureBtn:
                // Here the popup is dismissed before the callback runs, so the receiver acts after
                // the close has started.
                dismiss();
                if (callBack != null) {
                    callBack.onSureClick(startTimeStr, endTimeStr);
                }

                break;
        }
    }

    public void setPopupWindowBtnClickListener(onBtnClickCallBack callBack) {
        this.callBack = callBack;
    }
}
