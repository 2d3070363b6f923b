/*
 * Shows a plain string with MultiActionClickableSpan objects attached at their own ranges, and
 * makes them respond to taps.
 */
package com.brabezo.consignor.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text carries several clickable spans.
 */
public class MultiActionTextView extends TextView {

    public MultiActionTextView(Context context) {
        super(context);
    }

    public MultiActionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each span's start and end must lie within text, because setSpan rejects out-of-range
     * positions.
     */
    public void setText(String text, MultiActionClickableSpan[] spans) {
        SpannableString spannable = new SpannableString(text);
        for (MultiActionClickableSpan span : spans) {
            spannable.setSpan(span, span.getStart(), span.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
        // ClickableSpan.onClick is only reached through a movement method such as
        // LinkMovementMethod, so without this line taps do nothing.
        setMovementMethod(LinkMovementMethod.getInstance());
        // The transparent highlight keeps a tapped span from being shaded.
        setHighlightColor(Color.TRANSPARENT);
    }
}
