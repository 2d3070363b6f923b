package com.brabezo.consignor.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a number field to at most integerDigits digits before the point and decimalDigits after
 * it. A leading point becomes "0.".
 */
public class DecimalInputTextWatcher implements TextWatcher {
    private int integerDigits;
    private int decimalDigits;

    /**
     * The field's text is edited in place through the Editable, so the field itself is not kept.
     */
    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit below fires this watcher again, until the text passes.
        String text = s.toString();
        int point = text.indexOf('.');
        int integerLength = point < 0 ? text.length() : point;
        if (point == 0) {
            s.insert(0, "0");
        } else if (integerLength > integerDigits) {
            s.delete(integerDigits, integerLength);
        } else if (point > 0 && text.length() - point - 1 > decimalDigits) {
            s.delete(point + decimalDigits + 1, text.length());
        }
    }
}
