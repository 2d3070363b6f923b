/*
 * Shows a progress view from R.layout.progress_layout as a DialogFragment that covers the window,
 * with an optional message. newInstance passes a Bundle whose showMsg entry, if present, is
 * written into the text view when the view is created, and setShowTxt can change the text later.
 * onCreateView drops the title and the dim and blur flags, onStart sets the dim amount to zero,
 * and onResume gives the window a half-transparent white background sized to the screen dimensions
 * from Utils.
 */
package com.brabezo.consignor.http;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.application.MainApplication;
import com.brabezo.consignor.utils.Utils;

public class LoadingDialog extends DialogFragment {

    private TextView show_msg_tv;
    private View rootView;

    /**
     * A null args leaves the fragment without arguments, so initView keeps the layout's default
     * text.
     */
    public static LoadingDialog newInstance(Bundle args) {
        LoadingDialog dialog = new LoadingDialog();
        if (args != null) {
            dialog.setArguments(args);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        }

        rootView = inflater.inflate(R.layout.progress_layout, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        show_msg_tv = (TextView) rootView.findViewById(R.id.show_msg_tv);
        if (getArguments() != null) {
            if (getArguments().containsKey("showMsg")) {
                show_msg_tv.setText(getArguments().getString("showMsg"));
            }
        }
    }

    /**
     * Works only after onCreateView has run; before that the text view field is still null.
     */
    public void setShowTxt(String txt) {
        show_msg_tv.setText(txt);
    }

    /**
     * The context must be an Activity because it is cast to one to reach its FragmentManager; any
     * other Context throws ClassCastException.
     */
    public void show(Context context) {
        show(((Activity) context).getFragmentManager(), "");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        // A zero dim amount leaves content behind the dialog undimmed, in line with the flags
        // cleared in onCreateView.
        windowLayoutParams.dimAmount = 0.0f;
        window.setAttributes(windowLayoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80FFFFFF")));
            // The window is resized only while an activity is attached, but the size itself comes
            // from the application context.
            if (getActivity() != null) {
                (getDialog().getWindow()).setLayout(
                        Utils.getWindowWidth(MainApplication.getAppContext()),
                        Utils.getWindowHeigh(MainApplication.getAppContext()));
            }
        }
    }
}
