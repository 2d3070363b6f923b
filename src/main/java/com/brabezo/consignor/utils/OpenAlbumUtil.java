/*
 * Starts the PhotoPicker gallery picker or the PhotoPreview viewer from an Activity. Also defines
 * the image type codes 1 to 4 that FilePostUtil's batch upload uses to choose an endpoint.
 */
package com.brabezo.consignor.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * @describe 打开相册工具
 */

public class OpenAlbumUtil {
    /**
     * 公司logo
     */
    public static final int COMPANY_LOGO = 1;
    /**
     * 营业执照
     */
    public static final int BUSINESS_LICENSE = 2;
    /**
     * 身份证正面
     */
    public static final int ID_FRONT = 3;
    /**
     * 身份证反面
     */
    public static final int ID_BACK = 4;
    /**
     * @describe 选择照片
     */
    public static void selectPicture(Context context, int number, int requestCode) {
        // context must be an Activity, since it is cast. The result returns under requestCode,
        // with the camera offered, GIFs hidden and at most number photos selectable.
        PhotoPicker.builder()
                .setPhotoCount(number)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(true)
                .start((Activity) context, requestCode);
    }
    /**
     * @describe 多图预览
     */
    public static void previewPicture(Context context, ArrayList<String> previewPaths) {
        // The preview opens at the first photo with a delete button and always uses request code
        // 233.
        PhotoPreview.builder()
                .setPhotos(previewPaths)
                .setCurrentItem(0)
                .setShowDeleteButton(true)
                .start((Activity) context, 233);
    }
}
