/*
 * Wraps an image selector library and Glide: one method opens a multi-select picture picker, and
 * the other shows a local image path in an ImageView. Four int constants numbered 1 to 4 are
 * declared after them.
 */
package com.brabezo.consignor.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.utils.ImageUtil;
import com.donkingliang.imageselector.utils.UriUtils;
import com.donkingliang.imageselector.utils.VersionUtils;

public class TakeAlbumUtil {

    //请求码
    public static final int REQUEST_CODE = 233;

    //多选
    public static void selectPicture(Activity activity, int max_count, int isCamera) {
        // The camera option is fixed on, so isCamera does not switch it; it is only passed to
        // start() along with activity.
        ImageSelector.builder()
                //使用相机
                .useCamera(true)
                //多选显示
                .setSingle(false)
                //支持预览
                .canPreview(true)
                //选择图片显示数量
                .setMaxSelectCount(max_count)
                //启动
                .start(activity, isCamera);

    }

    public static void loadImageView(Context context, String imagePath, ImageView imageView) {
        boolean isGif = ImageUtil.isCutImage(context,imagePath);
        // On Android Q and later, images for which isCutImage returns false load through a content
        // Uri; every other case loads the path string.
        if (VersionUtils.isAndroidQ() && !isGif){
            Glide.with(context)
                    .load(UriUtils.getImageContentUri(context,imagePath))
                    .into(imageView);
        }else {
            Glide.with(context)
                    .load(imagePath)
                    .into(imageView);
        }
    }

    public final static int COMPANY_LOGO = 1;
    public final static int BUSINESS_LICENSE = 2;
    public final static int ID_FRONT = 3;
    public final static int ID_BACK = 4;
}
