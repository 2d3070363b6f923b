/*
 * Static device and UI helpers: device identifiers and screen metrics, status bar height by two
 * methods, keyword highlighting, decimal rounding to text, current time, dialing and soft keyboard
 * control. Methods that cast their Context to Activity need an Activity, or a ClassCastException
 * is thrown.
 */
package com.brabezo.consignor.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.brabezo.consignor.bean.PhoneInfoBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 系统工具类
 *
 */
public class SystemUtil {
    public static String getSystemLanguage() {
        // Language code of the default Locale, for example "en" or "zh".
        return Locale.getDefault().getLanguage();
    }

    public static Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }

    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * Returns null when no telephony service is available.
     */
    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            return tm.getDeviceId();
        }
        return null;
    }

    /**
     * 获取设备的宽度与高度
     */
    public static PhoneInfoBean getPhoneWidthAndHeight(Activity activity) {

        PhoneInfoBean infoBean = new PhoneInfoBean();
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the default display's size in pixels, read once per call.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        infoBean.setDisWidth(width);
        infoBean.setDisHeight(height);

        return infoBean;

    }

    /**
     * 1.方法获取安卓状态栏高度
     *
     * @return		返回状态栏的高度
     */
    public static int getStatusBarHeight1(Context context) {
        // -1 marks that the platform "status_bar_height" dimension was not found; otherwise the
        // result is in pixels.
        int result = -1;
        //获取status_bar_height资源的ID
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            result = context.getResources()
                    .getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 2.方法获取安卓状态栏高度
     *
     * @return		返回状态栏的高度
     */
    public static int getStatusBarHeight2(Context context) {
        int navigationBarHeight = 0;

        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int displayHeight = metrics.heightPixels;

        // 获取content frame
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int contentViewHeight = frame.height();
        // Display height minus the visible frame height, for example 1920 - 1776 = 144 pixels.
        navigationBarHeight = displayHeight - contentViewHeight;
        return navigationBarHeight;
    }

    /**
     * 改变关键字颜色
     *
     * @param context  上下文
     * @param idColor  颜色资源id
     * @param str      要改变显示的字符串
     * @param keywords 关键字
     * @return
     */
    public static SpannableString setKeyWordColor(Context context, int idColor, String str, String keywords) {
        SpannableString spannableString = new SpannableString(str);
        // 查找关键字的位置
        Pattern patten = Pattern.compile(Pattern.quote(keywords));
        // The pattern quotes keywords, so characters such as "." or "*" match literally instead of
        // acting as regex syntax.
        Matcher matcher = patten.matcher(spannableString);

        while (matcher.find()) {
            int startIndex = matcher.start();
            int endIndex = matcher.end();
            // An empty keyword produces zero-length matches, which are skipped so no empty span is
            // set. Example: str "abcab" with keywords "ab" colours 0..2 and 3..5.
            if (startIndex == endIndex) {
                continue;
            }
            // 设置前景色为指定颜色
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(idColor)),
                    startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Returned even when nothing matched; it then carries no spans.
        return spannableString;
    }

    /**
     * 提供精确的小数位舍入处理。
     *
     * @param num   需要四舍五入的数字
     * @param scale 小数点后保留的位数
     * @return 四舍五入后的结果
     */
    public static String roundByScale(Object num, int scale) {

        // Stays 0.0 when num is an empty String, so "" with scale 2 formats to "0.00".
        Double value = 0.0d;

        if (num instanceof Float) {

            if (!StringUtils.isEmpty(String.valueOf(num))) {
                // String.valueOf of a Float gives its shortest decimal form, so 2.345f is rounded
                // as 2.345 and yields 2.35 at scale 2.
                BigDecimal b = new BigDecimal(String.valueOf(num));
                // The rounded value goes back to a double before formatting; DecimalFormat then
                // prints it with exactly scale decimals.
                value = b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        } else if (num instanceof String) {
            if (!StringUtils.isEmpty(String.valueOf(num))) {
                // Rounded half-up from the String's own decimal digits, like the other branches.
                BigDecimal b = new BigDecimal(String.valueOf(num).trim());
                value = b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        } else if (num instanceof BigDecimal) {

            if (num != null) {
                BigDecimal b = (BigDecimal) num;
                // BigDecimal input is rounded directly, without a round trip through a string.
                value = b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        } else if (num instanceof Integer) {
            if (!StringUtils.isEmpty(String.valueOf(num))) {
                Integer i = (Integer) num;
                // Integer values gain zero decimals: 7 at scale 2 becomes "7.00".
                BigDecimal b = new BigDecimal(String.valueOf(i));
                value = b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        } else {
            // Other types, such as Double or Long, go through String.valueOf; a null num becomes
            // "null" here and, like any non-numeric text, makes new BigDecimal throw
            // NumberFormatException.
            String str = String.valueOf(num);
            if (!StringUtils.isEmpty(String.valueOf(str))) {
                BigDecimal b = new BigDecimal(String.valueOf(str));
                value = b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }


        if (scale < 0) {
            throw new IllegalArgumentException("The   scale   must   be   a   positive   integer   or   zero");
        }
        if (scale == 0) {
            return new DecimalFormat("0").format(value);
        }
        // Builds a pattern with scale zeros after the point: scale 3 gives "0.000", so 1.5 prints
        // as "1.500". DecimalFormat uses the default locale's symbols, so the separator can be a
        // comma.
        String f = "0.";
        for (int i = 0; i < scale; i++) {
            f += "0";
        }
        return new DecimalFormat(f).format(value);
    }

    /**
     * 根据资源Id获取Bitmap
     */
    public static Bitmap getBitmapByResId(Context context, int resId) {
        // Returns null if the resource cannot be decoded as an image.
        return BitmapFactory.decodeResource(context.getApplicationContext().getResources(), resId);
    }


    /**
     * 获取当前时间
     *
     * @return 返回当前时间
     */
    public static String[] getCurrentTime() {
        String[] time = new String[2];

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(calendar.getTime());
        String hour = "";
        String minute = "";
        // Pads each field to two digits on a 24-hour clock: 9:05 gives {"09", "05"} and 21:30
        // gives {"21", "30"}.
        if (calendar.get(Calendar.HOUR_OF_DAY) < 10) {
            hour = "0" + calendar.get(Calendar.HOUR_OF_DAY);
        } else {
            hour = calendar.get(Calendar.HOUR_OF_DAY) + "";
        }
        if (calendar.get(Calendar.MINUTE) < 10) {
            minute = "0" + calendar.get(Calendar.MINUTE);
        } else {
            minute = calendar.get(Calendar.MINUTE) + "";
        }
        time[0] = hour;
        time[1] = minute;

        return time;
    }

    /**
     * 打电话
     *
     * @param phoneNum
     */
    public static void callPhone(Context context, String phoneNum) {

        //判断系统版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断有没有拨打电话的权限
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                //没有权限就申请权限
                String[] mPermissionList = new String[]{Manifest.permission.CALL_PHONE};
                // Returns without dialing; the result arrives in the Activity's
                // onRequestPermissionsResult with request code 123, and this method must be called
                // again once the permission is granted.
                ActivityCompat.requestPermissions((Activity) context, mPermissionList, 123);
                return;
            }
        }

        // ACTION_CALL dials straight away instead of opening the dialer, which is why CALL_PHONE
        // is needed.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        ((Activity) context).startActivity(intent);

    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftInput(Activity activity, View view) {
        // A null view gives no window token to use, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘键盘
     */
    public static void showSoftInput(Activity activity, View view) {

        // Applied even when view is null, so the window's soft input state changes in every case.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        // showSoftInput only shows the keyboard, so an already visible keyboard stays shown.
        if (view != null) {
            // Focus comes first so the keyboard targets this view.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }


}
