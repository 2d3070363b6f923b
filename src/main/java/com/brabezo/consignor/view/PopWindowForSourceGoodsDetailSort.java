/*
 * Offers a two-choice sort popup built on BasePopupWindow and reports the choice through a
 * callback. onCreatePopupView inflates and stores the layout. bindEvent, run from both
 * constructors, finds the two option views and wires their clicks only if popupView is already set
 * by then. showType relabels the options, setCurrentSelcetedSortStatus highlights the current one,
 * and a tap sends "1" or "2" and then dismisses.
 */
package com.brabezo.consignor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.brabezo.consignor.R;

import razerdp.basepopup.BasePopupWindow;

public class PopWindowForSourceGoodsDetailSort extends BasePopupWindow implements View.OnClickListener {
    Context mContext;
    TextView tvASC;
    TextView tvDESC;
    View popupView;
    OnSortClickCallBack mOnSortClickCallBack;

    /**
     * Type 1 uses low-to-high and high-to-low labels, type 0 near-to-far and far-to-near; any
     * other value leaves the texts unchanged. It needs the views found by bindEvent.
     */
    public void showType(int type) {
        if (type == 1) {
            tvASC.setText("由低到高");
            tvDESC.setText("由高到低");
        } else if (type == 0) {
            tvASC.setText("由近到远");
            tvDESC.setText("由远到近");
        }
    }

    public PopWindowForSourceGoodsDetailSort(Context context) {
        super(context);
        bindEvent();
    }

    public PopWindowForSourceGoodsDetailSort(Context context, int width, int height) {
        super(context, width, height);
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
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_source_goods_detail_sort, null);
        // mContext is set here and not in the constructors; setCurrentSelcetedSortStatus reads it
        // for colors.
        mContext = getContext();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    private void bindEvent() {
        // If popupView is still null, no view is found and no listener is set, so the options stay
        // unclickable and showType or the color setter would reach null views.
        if (popupView != null) {
            tvASC = popupView.findViewById(R.id.pop_source_goods_detail_sort_tvASC);
            tvDESC = popupView.findViewById(R.id.pop_source_goods_detail_sort_tvDESC);
            tvASC.setOnClickListener(this);
            tvDESC.setOnClickListener(this);
        }
    }

    /**
     * Colors the active option with the theme color and resets the other to color_333333.
     */
    public void setCurrentSelcetedSortStatus(boolean isASC) {
        if (isASC) {
            tvASC.setTextColor(mContext.getResources().getColor(R.color.theme));
            tvDESC.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            tvDESC.setTextColor(mContext.getResources().getColor(R.color.theme));
            tvASC.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Ascending reports "1" and descending "2"; the popup closes whether or not a callback
            // is set.
            case R.id.pop_source_goods_detail_sort_tvASC:
                if (mOnSortClickCallBack != null)
                    mOnSortClickCallBack.onClickCallBack("1");
                dismiss();
                break;
            case R.id.pop_source_goods_detail_sort_tvDESC:
                if (mOnSortClickCallBack != null)
                    mOnSortClickCallBack.onClickCallBack("2");
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnSortClickCallBack(OnSortClickCallBack onSortClickCallBack) {
        this.mOnSortClickCallBack = onSortClickCallBack;
    }

    public interface OnSortClickCallBack {
        void onClickCallBack(String sortType);
    }
}
