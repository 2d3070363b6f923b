package com.brabezo.consignor.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * Epoch milliseconds in a string, shown with the pattern. Empty or unreadable input gives "".
     */
    public static String getSimpleDateTimeByMill(String mill, String pattern) {
        try {
            return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(mill.trim())));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The date part of a "yyyy-MM-dd HH:mm:ss" string, e.g. "2021-03-05". Null gives "".
     */
    public static String getSimpleTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    /**
     * Seconds as "HH:mm:ss"; below zero counts as zero.
     */
    public static String secToTime(int time) {
        if (time < 0) {
            time = 0;
        }
        return String.format("%02d:%02d:%02d", time / 3600, time % 3600 / 60, time % 60);
    }
}
