/*
 * A horizontally scrolling strip of text tabs, one per page title of a ViewPager's adapter, held
 * in a single LinearLayout. setViewPager must run first: it stores the pager, registers a page
 * listener and builds the tabs. After that, a tap goes through setCurrentItem, and a swipe reaches
 * selectTab through onPageSelected. selectTab colours the chosen tab black and the others grey,
 * then scrolls so that tab sits centred.
 */
package com.brabezo.consignor.view.viewpagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page title of the pager's adapter. A tap or a swipe selects the matching
 * tab and page.
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {
    private LinearLayout tabLayout;
    private ViewPager viewPager;

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        addView(tabLayout);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        tabLayout.removeAllViews();
        // Converts 12 dp to px. At density 2 this gives 24 px of padding on every side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // A final copy of the loop index, so each click listener keeps its own page number.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            tabLayout.addView(tab);
        }
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabLayout.getChildAt(i);
            tab.setTextColor(i == position ? Color.BLACK : Color.GRAY);
            if (i == position) {
                // Centres the tab. With a strip 400 px wide and a tab at left 500 that is 100 px
                // wide, it scrolls to 500 - 150 = 350, which places the tab across 150..250 of the
                // visible area.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        }
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        // Calling selectTab here as well keeps the tabs right even when the pager reports no page
        // change, for example when the item is already current.
        selectTab(item);
    }
}
