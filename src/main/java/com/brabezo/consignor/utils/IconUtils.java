/*
 * Returns a Bitmap for a drawable resource id by asking the BitmapCache singleton, passing it the
 * context.
 */
package com.brabezo.consignor.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 设备图标工具类
 */
public class IconUtils {

    /**
     * 得到该Resource对应的bitmap缓存图
     *
     * @param context
     * @return bitmap
     */
    public static Bitmap getDevIconBitmapByResId(Context context, int drawable) {
        return BitmapCache.getInstance().getBitmap(drawable, context);
    }

}
