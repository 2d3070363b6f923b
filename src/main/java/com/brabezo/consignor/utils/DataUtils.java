/*
 * Formats a Float, String, BigDecimal, Integer or other value as text with exactly scale2 decimal
 * places. The input is first turned into a double, which stays 0.0 when its text form is empty. It
 * is then printed with a DecimalFormat pattern built from scale2. For example, Integer 7 with
 * scale2 3 becomes 7.00, then 7.0, then "7.000".
 */
package com.brabezo.consignor.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 数据工具类
 */

public class DataUtils {
    /**
     *   保留小数点后几位
     *
     * @param strObj 要处理的值
     * @param scale2 保留的位数
     */
    public static String roundByScale(Object strObj, int scale2) {
        Double d = 0.0;
        Double str = 0.0;
        if (strObj instanceof Float) {
            Float aFloat = (Float) strObj;
            if (!StringUtils.isEmpty(String.valueOf(aFloat))) {
                // Float, BigDecimal, Integer and other inputs are first rounded half-up to at least 2
                // places (scale2 places when larger). Strings are parsed without this step.
                d = new BigDecimal(String.valueOf(aFloat)).setScale(Math.max(2, scale2), BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        } else if (strObj instanceof String) {
            if (!StringUtils.isEmpty(String.valueOf(strObj))) {
                // Text that is not a number makes parseDouble throw NumberFormatException.
                d = Double.parseDouble(String.valueOf(strObj));
            }
        } else if (strObj instanceof BigDecimal) {
            if (strObj != null) {
                BigDecimal obj = (BigDecimal) strObj;
                d = obj.setScale(Math.max(2, scale2), BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }else if(strObj instanceof Integer){
            Integer aFloat = (Integer) strObj;
            if (!StringUtils.isEmpty(String.valueOf(aFloat))) {
                // Integers always use scale 2 here, since they have no fraction to round.
                d = new BigDecimal(String.valueOf(aFloat)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        } else {
            String str1 = String.valueOf(strObj);
            if (!StringUtils.isEmpty(String.valueOf(str1))) {
                // Other types, such as Double or Long, are rounded through their String form.
                d = new BigDecimal(String.valueOf(str1)).setScale(Math.max(2, scale2), BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
        // The scale is checked only after the value has been converted; Math.max keeps that
        // conversion at scale 2 or more.
        if (scale2 < 0) {
            throw new IllegalArgumentException("The   scale   must   be   a   positive   integer   or   zero");
        }
        // Scale 0 prints a whole number; for example, 3.14 gives "3".
        if (scale2 == 0) {
            DecimalFormat format = new DecimalFormat("0");
            return format.format(d);
        } else {
            StringBuffer stringBuffer = new StringBuffer("0.");
            for (int i = 0; i < scale2; i++) {
                stringBuffer.append("0");
            }
            DecimalFormat format = new DecimalFormat(stringBuffer.toString());
            return format.format(d);
        }
    }

}
