/*
 * A ClickableSpan that carries the [start, end) range it is meant to cover and styles its text
 * with its own colour, underline and optional bold. It hands each click to its
 * OnTextClickedListener together with itself, so one listener can tell the spans apart.
 * MultiActionTextView reads getStart and getEnd to attach it.
 */
package com.brabezo.consignor.view;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable stretch [start, end) of a MultiActionTextView's text, drawn in its own colour.
 */
public class MultiActionClickableSpan extends ClickableSpan {
    private final int start;
    private final int end;
    private final int color;
    private final boolean underline;
    private final boolean bold;
    private final OnTextClickedListener listener;

    public MultiActionClickableSpan(int start, int end, int color, boolean underline, boolean bold,
                                    OnTextClickedListener listener) {
        this.start = start;
        this.end = end;
        this.color = color;
        this.underline = underline;
        this.bold = bold;
        this.listener = listener;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    @Override
    public void onClick(View widget) {
        // With a null listener the span is still styled, but clicking it does nothing.
        if (listener != null) {
            listener.onTextClicked(widget, this);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(underline);
        // When bold is false the typeface is left as the view set it, not reset to normal.
        if (bold) {
            ds.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public interface OnTextClickedListener {
        void onTextClicked(View textView, MultiActionClickableSpan span);
    }
}
