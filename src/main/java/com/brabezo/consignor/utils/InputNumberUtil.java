/*
 * Attaches TextWatchers that rewrite an EditText's text as it changes. One keeps money amounts to
 * at most two decimals without a redundant leading zero; the other keeps an integer within a
 * maximum.
 */
package com.brabezo.consignor.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 数字输入工具类
 */
public class InputNumberUtil {
    /**
     * 金钱输入控件
     * 最多两位小数,最少一个整数
     * @param etMoney
     */
    public static void inputMoney(final EditText etMoney) {
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // The number of digits after the point is length − 1 − index. Example:
                    // "12.345" gives 6 − 1 − 2 = 3 > 2, so it is cut to index + 3 = 5 chars,
                    // "12.34". setText re-enters this watcher with the shorter text, which then
                    // passes.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etMoney.setText(s);
                        etMoney.setSelection(s.length());
                    }
                }
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading 0 followed by anything but a point collapses to "0": "05" becomes
                    // "0", while "0.5" is kept.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etMoney.setText(s.subSequence(0, 1));
                        etMoney.setSelection(1);
                        return;
                    }
                }
                // Text starting with a point, such as ".5", is cleared so that an integer part
                // always comes first.
                if (s.toString().startsWith(".")) {
                    etMoney.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    /**
     * 正整数输入控件,以0开头时清空
     * @param etInteger
     * @param max
     */
    public static void inputInteger(final EditText etInteger, final int max) {
        etInteger.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() == 0) {
                    return;
                }
                // Multi-digit text starting with 0, such as "07", clears the field, while a lone
                // "0" stays.
                if (s.toString().startsWith("0") && s.toString().length() > 1) {
                    // The watcher is removed around setText so the rewrite does not re-enter
                    // onTextChanged.
                    etInteger.removeTextChangedListener(this);
                    etInteger.setText("");
                    etInteger.addTextChangedListener(this);
                } else if (s.toString().length() > String.valueOf(max).length()
                        || Long.parseLong(s.toString()) > max) {
                    // The length test comes first, so over-long text never reaches Long.parseLong.
                    // Example with max 100: "250" has 3 digits, not more, but 250 > 100, so the
                    // field becomes "100" with the cursor at the end.
                    etInteger.removeTextChangedListener(this);
                    etInteger.setText(String.valueOf(max));
                    etInteger.setSelection(String.valueOf(max).length());
                    etInteger.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

}
