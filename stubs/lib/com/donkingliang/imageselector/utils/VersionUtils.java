// Stand-in for com.donkingliang.imageselector.utils.VersionUtils (not served), written from this project's callers.
package com.donkingliang.imageselector.utils;

import android.os.Build;

public class VersionUtils {

    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
