package com.brabezo.consignor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area a fragment shows when its content failed to load.
 */
public class LoadTipFailedLayout extends FrameLayout {

    public LoadTipFailedLayout(Context context) {
        super(context);
    }

    public LoadTipFailedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
