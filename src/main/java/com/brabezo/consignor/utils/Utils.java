/*
 * Stores string settings in the app's private "config" preferences file and reports the display's
 * pixel size from the context's resources.
 */
package com.brabezo.consignor.utils;

import android.content.Context;

/**
 * Plain key/value settings (the "config" preferences file) and the window size.
 */
public class Utils {
    private static final String CONFIG = "config";

    public static String readConfigFromSharedPreferences(Context context, String key) {
        // A key that was never written comes back as the empty string rather than null.
        return context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void writeConfig2SharedPreferences(Context context, String key, String value) {
        // commit writes before it returns, so a read that follows sees the new value.
        context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeigh(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
