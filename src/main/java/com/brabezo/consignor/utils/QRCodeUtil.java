package com.brabezo.consignor.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 二维码生成工具类
 */
public class QRCodeUtil {

    /**
     * 创建一个二维码图片
     *
     * @param content 二维码的内容
     * @param w       二维码的宽
     * @param h       二维码的高
     */
    public static Bitmap createQRCodeBitmap(String content, int w, int h) {
        // Defaults are UTF-8, the highest error correction, a 2-module margin, and opaque black on
        // opaque white.
        return createQRCodeBitmap(content, w, h, "UTF-8", "H", "2", 0xFF000000, 0xFFFFFFFF);
    }

    /**
     * 创建一个二维码图片
     *
     * @param content     二维码的内容
     * @param w           二维码的宽
     * @param h           二维码的高
     * @param characterSet 编码方式（一般使用UTF-8）
     * @param errorCorrection 容错率 L：7% M：15% Q：25% H：30%
     * @param margin      空白边距（二维码与边框的空白区域）
     * @param colorBlack  黑色色块
     * @param colorWhite  白色色块
     */
    public static Bitmap createQRCodeBitmap(String content, int w, int h,
                                            String characterSet, String errorCorrection, String margin, int colorBlack, int colorWhite) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // 宽和高>0
        if (w <= 0 || h <= 0) {
            // Empty content and non-positive sizes return null, so callers must check for null.
            return null;
        }

        try {

            // ZXing accepts these hint values as strings and parses them.
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // 字符转码格式设置
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);

            }

            // 容错率设置
            if (!TextUtils.isEmpty(errorCorrection)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }

            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }

            // 生成二维矩阵,编码时要指定大小,不要生成了图片以后再进行缩放
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, w, h, hints);

            // 二维矩阵转为一维像素数组
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are row-major at y * w + x. For example, with w = 200 the point
                        // (5, 3) lands at 605.
                        pixels[y * w + x] = colorBlack;
                    } else {
                        pixels[y * w + x] = colorWhite;
                    }
                }
            }
            // ARGB_8888 keeps the alpha of the given colours.
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            // The stride equals w because the rows in pixels are packed with no padding.
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);

            return bitmap;
            
        } catch (WriterException e) {
            // An encoding failure also returns null rather than throwing.
            e.printStackTrace();
            return null;

        }

    }

}
