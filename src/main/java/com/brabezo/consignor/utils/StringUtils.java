/*
 * Small static string helpers: empty and blank checks, null replacements, masking of phone numbers
 * and names, input and password format checks, and span-based colouring or resizing of text.
 */
package com.brabezo.consignor.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

/**
 * 字符串帮助类
 *
 */
public class StringUtils {

	/**
	 * Only null and zero length count as empty; " " is not empty here, whereas isBlank treats it
	 * as blank.
	 */
	public static boolean isEmpty(CharSequence str) {
		if (str == null || str.length() == 0)
			return true;
		else
			return false;
	}

	/**
	 * 字符串拼接变色
	 * 
	 * @param text
	 * @param color
	 * @param start
	 * @param end
	 * @return
	 */
	public static SpannableString addForeColorSpan(String text, int color, int start, int end) {

		// start and end index into text; values outside 0..length, or start greater than end, make
		// setSpan throw IndexOutOfBoundsException.
		SpannableString spannableString = new SpannableString(text);
		spannableString.setSpan(new ForegroundColorSpan(color), start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
	/**
	 * 字符串是否为空
	 */
	public static boolean isBlank(String str){
		return str == null || str.trim().length()==0;
	}

	/**
	 * Returns true when the field has text; if it is empty it shows content as a toast and returns
	 * false.
	 */
	public static boolean isEmptyForInputContent(Context context,EditText editContent, String content) {
		if (isEmpty(editContent.getText().toString())) {
			ToastUtil.showToastMessage(context.getApplicationContext(), content);
			return false;
		}
		;
		return true;

	}

	/**
	 * Prefixes a separator: "abc" gives " | abc", "" gives " | ", and null gives "".
	 */
	public static String nullToStringPlus(String str) {
		if (str == null)
			return "";
		else
			return " | " + str;
	}

	/**
	 * 手机中间四位替换成*
	 * 
	 * @param phone
	 * @return
	 */
	public static String hidePhone(String phone) {

		if (TextUtils.isEmpty(phone))
			return "";
		else {
			// Keeps the first three and last four digits of an 11-digit run, so "13812345678"
			// becomes "138****5678"; text without such a run is returned unchanged.
			String regEx = "(\\d{3})\\d{4}(\\d{4})";// 正则匹配字符格式
			String replacement = "$1****$2";
			String phoneNumber = phone.replaceAll(regEx, replacement);
			return phoneNumber;
		}
	}

	/**
	 * 姓名第一位不变，其余替换成*
	 * 
	 * @param name
	 * @return
	 */
	public static String hideName(String name) {
		if (TextUtils.isEmpty(name))
			return "";
		else {
			if (name.length() == 1)
				return name;
			else {
				// The first character must be in the CJK range U+4E00..U+9FA5, or nothing matches
				// and the name comes back unmasked; a three-character CJK name becomes its first
				// character plus "**".
				String regEx = "([\\u4e00-\\u9fa5]{1})(.*)";// 正则匹配字符格式
				String replacement = "$1"
						+ createAsterisk(name.length() - 1);
				String nameString = name.replaceAll(regEx, replacement);
				return nameString;
			}
		}
	}

	/**
	 * 创建星号
	 * 
	 * @return
	 */
	private static String createAsterisk(int length) {
		// **************************定义变量*****************************
		StringBuffer myAsterisk = new StringBuffer();

		// *****通过循环衔接“*”，其数量为length*******
		for (int i = 0; i < length; i++) {
			myAsterisk.append("*");
		}
		// *********************将*返回*********************
		return myAsterisk.toString();
	}

	/**
	 * 改变编辑框提示文字大小
	 * 
	 * @param editText
	 * @param hint
	 * @param textResId
	 */
	public static void setEditTextSize(EditText editText,
			String hint, int textResId, boolean isPassWord) {
		if (isEmpty(hint))
			return;
		SpannableString ss = new SpannableString(hint);
		// The size is read in dip because the second argument is true, and the span covers the
		// whole hint.
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textResId, true);
		ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		editText.setHint(new SpannedString(ss));
	}

	/**
	 * 校验密码
	 * 
	 * @param pass	密码
	 * @return
	 */
	public static boolean validatePhonePass(String pass) {
		if (TextUtils.isEmpty(pass)) {
			return false;
		}
		// ^表示正则的开始 $表达结束 中间为正则表达式两数字加字母为6-12位
		String format = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$";
		// The lookaheads reject all-digit and all-letter input: "abc123" matches, while "123456"
		// and "abcdef" do not.
		return pass.matches(format);

	}

	/**
	 * 验证手机号码的正确性
	 * 
	 * @param mobiles
	 * @return
	 */
	public static boolean isMobileNO(String mobiles) {
		if (TextUtils.isEmpty(mobiles))
			return false;
		// Eleven digits: a 1, then one of 3 to 9, then nine more digits.
		Boolean bRet = mobiles.matches("[1][34568579]\\d{9}");
		return bRet;
	}

	public static String nullToString(String str) {
		if (str == null)
			return "";
		else
			return str;
	}

	public static String nullToStringTest(String str) {
		if (str == null)
			return "暂无";
		else
			return str;
	}
}
