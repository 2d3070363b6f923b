package com.brabezo.consignor.utils;

import android.content.Context;
import android.os.Bundle;

import com.brabezo.consignor.http.LoadingDialog;

/**
 * The one progress dialog that requests show while they run.
 */
public class MaterialDialogUtil {
    private static final MaterialDialogUtil instance = new MaterialDialogUtil();
    private LoadingDialog loadingDialog;

    public static MaterialDialogUtil getInstance() {
        return instance;
    }

    public void showProgressDialog(Context context, String message) {
        dismissDialog();
        Bundle args = new Bundle();
        args.putString("showMsg", message);
        loadingDialog = LoadingDialog.newInstance(args);
        loadingDialog.show(context);
    }

    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }
}
