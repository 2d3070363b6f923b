// Stand-in for com.donkingliang.imageselector.utils.ImageUtil (not served), written from this project's callers.
package com.donkingliang.imageselector.utils;

import android.content.Context;

import java.io.File;

public class ImageUtil {

    /** True when the image lies in the app's own storage, where it can be read by its path on any version. */
    public static boolean isCutImage(Context context, String path) {
        File ext = context.getExternalFilesDir(null);
        return path != null && (path.startsWith(context.getFilesDir().getParent())
                || ext != null && path.startsWith(ext.getParent()));
    }
}
