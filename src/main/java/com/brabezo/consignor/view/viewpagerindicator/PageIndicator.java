package com.brabezo.consignor.view.viewpagerindicator;

import android.support.v4.view.ViewPager;

/**
 * Indicator tied to a ViewPager.
 */
public interface PageIndicator {
    ViewPager getViewPager();

    void setCurrentItem(int item);
}
