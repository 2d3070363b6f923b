/*
 * Uploads local image files as multipart form parts under the key "uploadfile", by two separate
 * routes. The batch postFile picks an HttpManger endpoint from an OpenAlbumUtil type code and
 * shows a progress dialog. It counts finished responses in the static needPostCount, so its end
 * listener fires once, when the last response arrives. The single-file postFile skips the upload
 * when the path already contains "http". Otherwise, for a known type string, it sends the part
 * through an ApiService built by HttpMethodImg and reports success and failure through separate
 * callbacks.
 */
package com.brabezo.consignor.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpManger;
import com.brabezo.consignor.http.HttpMethodImg;
import com.brabezo.consignor.http.RxSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 图片上传工具类
 */
public class FilePostUtil {
    /**
     * Responses still awaited in the current batch. It is static, so all batch calls share it, and
     * each call overwrites it with its own list size.
     */
    private static int needPostCount;

    /**
     * Receives the reply of whichever request brought the count to zero, or null if that request
     * failed or the list was empty.
     */
    public interface OnFilePostEndListener {
        void onFilePostEnd(BaseInfo<?> info);
    }

    /**
     * Each path becomes its own request. With a known type, the listener fires once after all of
     * them answer, not once per file.
     */
    public static void postFile(final Context context, ArrayList<String> compressPaths, int type,
                                final OnFilePostEndListener onFilePostEndListener) {
        // The counter is set to the batch size before any request starts. With an empty list no
        // request starts, so the end listener is called with null at once and no dialog is shown.
        int count = needPostCount = compressPaths.size();
        if (count == 0) {
            onFilePostEndListener.onFilePostEnd(null);
            return;
        }
        MaterialDialogUtil.getInstance().showProgressDialog(context, "图片上传中...");
        for (int i = 0; i < count; i++) {
            String s = compressPaths.get(i);
            File file = new File(s);
            // 创建 RequestBody，用于封装 请求RequestBody
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // MultipartBody.Part  和后端约定好Key，这里的partName是用  uploadfile
            MultipartBody.Part fromData = MultipartBody.Part.createFormData("uploadfile", file.getName(), requestFile);
            // HttpManger is one shared instance, so its context and response listener are set
            // again for every file.
            HttpManger httpManger = HttpManger.getInstance();
            httpManger.setContext(context);
            // Type 1 (logo) and type 2 (business license) each have their own endpoint, while both
            // ID card sides (3 and 4) share one.
            if (type == OpenAlbumUtil.COMPANY_LOGO) {
                httpManger.uploadFile(fromData);
            } else if (type == OpenAlbumUtil.BUSINESS_LICENSE) {
                httpManger.uploadBusinessLicense(fromData);
            } else if (type == OpenAlbumUtil.ID_FRONT || type == OpenAlbumUtil.ID_BACK) {
                httpManger.uploadIdCard(fromData);
            } else {
                // Any other type closes the dialog and returns without sending, without
                // decrementing the counter and without calling the end listener.
                MaterialDialogUtil.getInstance().dismissDialog();
                return;
            }
            httpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
                @Override
                public void onSuccess(BaseInfo<?> info) {
                    if (info != null) {
                        Object o = info.data;
                    }
                    // Success and failure both count down. Example with three files: after two
                    // replies the count is 1. The last reply to arrive then triggers the listener
                    // with its own info, or with null if that reply failed; earlier failures are
                    // not passed on.
                    needPostCount--;
                    if (needPostCount == 0) {
                        onFilePostEndListener.onFilePostEnd(info);
                        MaterialDialogUtil.getInstance().dismissDialog();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    needPostCount--;
                    if (needPostCount == 0) {
                        onFilePostEndListener.onFilePostEnd(null);
                        MaterialDialogUtil.getInstance().dismissDialog();
                    }
                }
            });
        }
    }

    private static void cancelTimer() {

    }

    public interface onFileSuccessListener {
        void onFileSuccess(BaseInfo info);
        void onFileFail(String mag);
    }

    /**
     * Single-file upload for type "feedback" or "head_portrait". Type must be non-null, since
     * equals is called on it, and any other type sends nothing and calls neither callback.
     */
    public static void postFile(final Context context, String type, String imagePath,
                                final onFileSuccessListener onFileSuccessListener) {

        // 已是网络地址时不再上传，直接回调
        if (!TextUtils.isEmpty(imagePath) && imagePath.contains("http")) {
            // Wraps the remote path as a one-element list in data, matching the List<String> shape
            // of an upload reply, so callers read both cases the same way.
            BaseInfo stringBaseInfo = new BaseInfo<String>();
            List<String> stringList = new ArrayList<>();
            stringList.add(imagePath);
            stringBaseInfo.data = stringList;
            onFileSuccessListener.onFileSuccess(stringBaseInfo);
            return;
        }

        File file = new File(imagePath);
        //创建RequestBody，用于封装 请求RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //MultipartBody.Part  和后端约定好Key，这里的partName是用 uploadfile
        MultipartBody.Part fromData = MultipartBody.Part.createFormData("uploadfile", file.getName(), requestFile);
        //获取ApiService接口
        ApiService apiService = HttpMethodImg.getInstance().create(ApiService.class);
        if (type.equals("feedback")) {
            // The request goes through the shared RxSchedulers transformer. The server reply is
            // forwarded unchanged, and a failure passes only its message.
            apiService.uploadFeedback(fromData).compose(RxSchedulers.compose(context)).subscribe(new BaseObserver<List<String>>() {
                @Override
                public void onSuccess(BaseInfo<List<String>> stringBaseInfo) {
                    Log.e("=====>>>", "成功");
                    onFileSuccessListener.onFileSuccess(stringBaseInfo);
                }

                @Override
                public void onFailure(String msg) {
                    Log.e("=====>>>", "失败");
                    onFileSuccessListener.onFileFail(msg);
                }
            });

        } else if (type.equals("head_portrait")) {
            apiService.uploadHeadPortrait(fromData).compose(RxSchedulers.compose(context)).subscribe(new BaseObserver<List<String>>() {
                @Override
                public void onSuccess(BaseInfo<List<String>> stringBaseInfo) {
                    Log.e("=====>>>", "成功");
                    onFileSuccessListener.onFileSuccess(stringBaseInfo);
                }

                @Override
                public void onFailure(String msg) {
                    Log.e("=====>>>", "失败");
                    onFileSuccessListener.onFileFail(msg);
                }
            });
        }
    }
}
