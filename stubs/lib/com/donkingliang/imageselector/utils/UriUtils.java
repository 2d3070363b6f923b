// Stand-in for com.donkingliang.imageselector.utils.UriUtils (not served), written from this project's callers.
package com.donkingliang.imageselector.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class UriUtils {

    /** The media store Uri of the image at this path, or a file Uri when the media store does not know it. */
    public static Uri getImageContentUri(Context context, String path) {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = context.getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{path}, null)) {
            if (c != null && c.moveToFirst()) {
                return ContentUris.withAppendedId(images, c.getLong(0));
            }
        }
        return Uri.fromFile(new File(path));
    }
}
