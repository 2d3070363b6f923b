/*
 * Builds a dialog that displays a QR code bitmap and saves it when the save button is pressed. The
 * Builder collects the bitmap and an optional save listener, then create() inflates the layout and
 * wires the button. Saving writes a PNG into the app's external Pictures directory. On Android 10
 * and later it also inserts a copy into the shared image collection through MediaStore via
 * saveImageToGallery.
 */
package com.brabezo.consignor.view;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class QRCodeDialog extends Dialog {
    private ImageView ivQRCode;
    private Button btSave;

    public QRCodeDialog(Context context) {
        super(context);
    }

    public QRCodeDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The save handler reads mQRCodebitmap and saveClickListener from the Builder when tapped, not
     * when create() runs. Later setter calls on the same Builder therefore change what an already
     * created dialog saves, though the displayed image stays the one set at create().
     */
    public static class Builder {
        private Context context;

        private Bitmap mQRCodebitmap;

        private OnClickListener saveClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setQRCodeBitmap(Bitmap mQRCodebitmap) {
            this.mQRCodebitmap = mQRCodebitmap;
            return this;
        }


        public Builder setSaveClickListener(
                OnClickListener saveClickListener) {
            this.saveClickListener = saveClickListener;
            return this;
        }

        public QRCodeDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final QRCodeDialog dialog = new QRCodeDialog(context,
                    R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_qr_code, null);
            dialog.ivQRCode = layout.findViewById(R.id.QRCode_iv);
            dialog.ivQRCode.setImageBitmap(mQRCodebitmap);
            dialog.btSave = layout.findViewById(R.id.btSave);
            dialog.btSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null bitmap skips saving entirely, but the save listener below still runs.
                    Bitmap bitmap = mQRCodebitmap;
                    if (bitmap != null) {
                        try {
                            //获取内置SD卡路径
                            String sdCardPath = context.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString();
                            //图片文件路径
                            String pictureName = "Exampleco货源.png";
                            // The file name is fixed, so each save overwrites the previous file in
                            // this directory.
                            String filePath = sdCardPath + File.separator + pictureName;
                            File file = new File(filePath);//将要保存图片的路径

                            try (FileOutputStream bos = new FileOutputStream(file)) {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                                bos.flush();
                            }
                            Log.e("==========>", sdCardPath);
                            // Success is reported once the app-specific copy is written.
                            // saveImageToGallery handles its own IOExceptions, so a failed gallery
                            // insert does not change this message.
                            ToastUtil.showToastMessage(context, "保存成功");
                            // The MediaStore columns RELATIVE_PATH and IS_PENDING, used by
                            // saveImageToGallery, exist only from API 29.
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//10.0以上适配
                                saveImageToGallery(bitmap);
                            }
                        } catch (Exception e) {
                            Log.e("QRCodeDialog", "save failed", e);
                            ToastUtil.showToastMessage(context, "保存失败");
                        }
                    }
                    // Called after every tap, whether the save succeeded, failed or was skipped,
                    // with BUTTON_POSITIVE as the button id.
                    if (saveClickListener != null) {
                        saveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Inserts the image into MediaStore as a pending entry, streams the PNG into it, then
         * publishes it. IS_PENDING keeps the row hidden from other apps while it is written, and
         * DATE_EXPIRES, set one day ahead, lets the system remove the row if it stays pending.
         * Times are in seconds: with timeNow 5,000,000 ms, DATE_ADDED is 5,000 and DATE_EXPIRES is
         * (5,000,000 + 86,400,000) / 1000 = 91,400.
         */
        public void saveImageToGallery(Bitmap bitmap) {
            Long timeNow = System.currentTimeMillis();
            String timeStr = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(timeNow));
            // The name follows the pattern Screenshot_yyyyMMdd-HHmmss.png, so two saves within the
            // same second request the same display name.
            String fileName = String.format("Screenshot_%s.png", timeStr);
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
                    + File.separator + "exampleco");// 存储路径
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);// 图片文件名
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");//文件格式png
            values.put(MediaStore.MediaColumns.DATE_ADDED, timeNow / 1000);
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, timeNow / 1000);
            values.put(MediaStore.MediaColumns.DATE_EXPIRES, (timeNow + DateUtils.DAY_IN_MILLIS) / 1000);
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            //通过contentResolver 写入文件
            ContentResolver resolver = context.getApplicationContext().getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try {
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    // A false return is turned into an IOException so that the catch below deletes
                    // the half-written entry.
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        throw new IOException("Failed to compress");
                    }
                }
                // Clearing the pending flag and the expiry makes the image visible to other apps
                // and keeps it from being removed as stale.
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                values.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
                resolver.update(uri, values, null, null);
            } catch (IOException e) {
                // Don't leave an orphan entry in the MediaStore
                resolver.delete(uri, null, null);
                Log.d("Exception", e.toString());
            }
        }
    }
}
