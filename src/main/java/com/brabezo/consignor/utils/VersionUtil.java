/*
 * Looks up the app's own package info from the package manager and returns its version code or its
 * version name.
 */
package com.brabezo.consignor.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version code and name, from the manifest.
 */
public class VersionUtil {

    public static int getCurrentVersion(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getCurrentVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup of the app's own package is not expected to fail, so the checked exception
            // is wrapped in an unchecked one for callers.
            throw new IllegalStateException(e);
        }
    }
}
