/*
 * Shows message as a short-duration Toast in a single call.
 */
package com.brabezo.consignor.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * toast提示类
 * 
 */
public class ToastUtil {

	public static void showToastMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

}
