package com.brabezo.consignor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * Dialog with a content layout set by id. Width and height are given as fractions of the screen,
 * e.g. setDialogWidth(5, 6) for five sixths of its width. Call setResLayoutId first.
 */
public class CustomDialog extends Dialog {
    private View customView;

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setResLayoutId(int layoutResId) {
        customView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
        setContentView(customView);
    }

    public void setDialogWidth(int numerator, int denominator) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = getContext().getResources().getDisplayMetrics().widthPixels * numerator / denominator;
        getWindow().setAttributes(params);
    }

    public void setDialogHeight(int numerator, int denominator) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = getContext().getResources().getDisplayMetrics().heightPixels * numerator / denominator;
        getWindow().setAttributes(params);
    }

    public void setIsCanceledOnOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public View getCustomView() {
        return customView;
    }
}
