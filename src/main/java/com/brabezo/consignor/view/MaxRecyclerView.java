/*
 * Caps the list's height at half the display height. onMeasure replaces an unspecified height
 * spec, or one larger than the cap, with AT_MOST the cap, so the list wraps its rows up to that
 * height and scrolls past it.
 */
package com.brabezo.consignor.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that grows with its rows up to half the screen height and scrolls beyond that.
 */
public class MaxRecyclerView extends RecyclerView {

    public MaxRecyclerView(Context context) {
        super(context);
    }

    public MaxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        // On a 1920 px display the cap is 960, so an EXACTLY 1200 spec becomes AT_MOST 960 while
        // EXACTLY 500 is kept.
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(heightSpec) > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
