/*
 * Loads images into an ImageView with Glide from a string path or URL, a resource id, a File, a
 * byte array or a Uri. Each load shows a 30% size thumbnail first, caches fully on disk, keeps
 * memory caching on and plays no animation. Only the two string loaders check the Activity state
 * first, and the loaders differ in which placeholder and error images they set.
 */
package com.brabezo.consignor.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brabezo.consignor.R;

import java.io.File;

/**
 * 图片加载工具类
 */

public class GlideUtil {
    public static void loadImageView(Context context, String path, ImageView imageView) {
        // isDestroyed exists only from API 17, so on older devices the check is skipped and the
        // load always goes ahead. From API 17 the context must be an Activity, since it is cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        RequestBuilder<Drawable> builder = Glide.with(context).load(path);
        // thumbnail(0.3f) shows a copy at 30% of full size while the full image loads.
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk.
        builder.thumbnail(0.3f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.empty_img)
                .into(imageView);
    }

    /**
     * Same as the three-argument loader, except that no placeholder is set and the given resource
     * shows only when loading fails.
     */
    public static void loadImageView(Context context, String path, ImageView imageView, int placeholderImgResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        RequestBuilder<Drawable> builder = Glide.with(context).load(path);
        builder.thumbnail(0.3f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .error(placeholderImgResId)
                .into(imageView);
    }

    public static void loadResourceImageView(Context context, int imgResId, ImageView imageView) {
        // A resource-id load sets no error image.
        RequestBuilder<Drawable> builder = Glide.with(context).load(imgResId);
        builder.thumbnail(0.3f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .into(imageView);
    }

    public static void loadFileImageView(Context context, File file, ImageView imageView) {
        // File, byte-array and Uri loads share this setup and show the round launcher icon on
        // error.
        RequestBuilder<Drawable> builder = Glide.with(context).load(file);
        builder.thumbnail(0.3f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .error(R.mipmap.ic_launcher_round)
                .into(imageView);
    }

    public static void loadByteImageView(Context context, byte[] bytes, ImageView imageView) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(bytes);
        builder.thumbnail(0.3f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .error(R.mipmap.ic_launcher_round)
                .into(imageView);
    }

    public static void loadUriImageView(Context context, Uri uri, ImageView imageView) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(uri);
        builder.thumbnail(0.3f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .error(R.mipmap.ic_launcher_round)
                .into(imageView);
    }
}
