/*
 * Adds selection-driven, load-once behaviour to fragments inside a ViewPager. A ViewPagerFragment
 * runs initLoad on its first selection and the onPageSelected hook on every selection.
 * ViewPagerFragmentUtils drives them: for a target index it polls the adapter every 100 ms until
 * that fragment is added, then moves the indicator or pager to it and tells the previously
 * selected fragment it is deselected. After a further 200 ms it passes that fragment the arguments
 * and selects it. All calls share one DelayedRunnable and the selectRunnable field, so a newer
 * selection cancels the older one's pending work.
 */
package com.brabezo.consignor.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brabezo.consignor.adapter.FragmentPagerAdapter;
import com.brabezo.consignor.view.viewpagerindicator.PageIndicator;
import com.brabezo.consignor.view.viewpagerindicator.TabPageIndicator;

/**
 * 自定义ViewPager切换事件
 */
public class ViewPagerFragment extends BaseFragment {
    /**
     * 判断该Fragment是否已加载数据
     */
    protected boolean isInit = false;
    /**
     * 判断当前Fragment是否被选中
     */
    private boolean isSelected = false;
    /**
     * 传递参数
     */
    protected Bundle customArguments = null;

    public boolean isInit() {
        return isInit;
    }

    /**
     * The flag is stored on every call, but a false value does nothing else; on true, initLoad
     * runs only while isInit is false, then the no-argument hook runs.
     */
    protected void onPageSelected(boolean isVisibleToUser) {
        this.isSelected = isVisibleToUser;
        if (isVisibleToUser == true) {
            if (!isInit)
                initLoad();
            onPageSelected();
        }
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Fragment 需要加载的数据
     */
    protected void initLoad() {
        // Overrides must call this or set isInit themselves, or initLoad runs again on each
        // selection.
        isInit = true;
    }


    public void setCustomArguments(Bundle customArguments) {
        this.customArguments = customArguments;
    }

    public Bundle getCustomArguments() {
        return customArguments;
    }

    public static class ViewPagerFragmentUtils {
        protected Handler mHandler = new Handler();
        /**
         * The fragment last handed to selection; it is told onPageSelected(false) once a different
         * fragment is chosen.
         */
        private ViewPagerFragment selectViewPagerFragment;//当前选定的
        private Runnable selectRunnable = null;
        private DelayedRunnable delayedRunnable = new DelayedRunnable();//延时处理事件刷新时间
        /**
         * 控制未被选定是否可以加载数据
         */
        private boolean notSelectHasData = false;
        private FragmentPagerAdapter fragmentPagerAdapter;
        private PageIndicator pageIndicator;
        private ViewPager viewPager;
        private int index;

        public ViewPagerFragmentUtils(int index, FragmentPagerAdapter fragmentPagerAdapter, TabPageIndicator pageIndicator) {
            this(index, fragmentPagerAdapter, pageIndicator, null);
        }

        public ViewPagerFragmentUtils(int index, FragmentPagerAdapter fragmentPagerAdapter, ViewPager viewPager) {
            this(index, fragmentPagerAdapter, viewPager, null);
        }

        /**
         * Both full constructors run the first selection at once on the calling thread; if the
         * fragment is not yet added, the run re-posts itself, so the fragment need not exist yet.
         */
        public ViewPagerFragmentUtils(int index, FragmentPagerAdapter fragmentPagerAdapter, ViewPager viewPager, Bundle customArguments) {
            this.fragmentPagerAdapter = fragmentPagerAdapter;
            this.index = index;
            this.viewPager = viewPager;
            delayedRunnable.customArguments = customArguments;
            delayedRunnable.run();
        }

        public ViewPagerFragmentUtils(int index, FragmentPagerAdapter fragmentPagerAdapter, PageIndicator pageIndicator, Bundle customArguments) {
            this.fragmentPagerAdapter = fragmentPagerAdapter;
            this.pageIndicator = pageIndicator;
            this.index = index;
            // The pager comes from the indicator, while setCurrentItem moves the indicator in
            // preference to the pager.
            this.viewPager = pageIndicator.getViewPager();
            delayedRunnable.customArguments = customArguments;
            delayedRunnable.run();
        }

        /**
         * 当前加入ViewPager的项，还与其他项加进去，其他项显示未初始化,其中initLoad是按当前状态处理
         *
         * @param notSelectHasData
         */
        public void setOnNotSelectHasData(boolean notSelectHasData) {
            this.notSelectHasData = notSelectHasData;
        }

        /**
         * 唯一入口
         */
        public void onPageSelected(int index) {
            onPageSelected(index, null);
        }

        /**
         * 唯一入口
         *
         * @param customArguments 传递的参数
         */
        public void onPageSelected(int index, Bundle customArguments) {
            this.index = index;
            delayedRunnable.customArguments = customArguments;
            // Dropping a pending retry keeps a single polling loop; because the runnable is
            // shared, these arguments replace any earlier ones.
            mHandler.removeCallbacks(delayedRunnable);
            delayedRunnable.run();
        }

        private void setCurrentItem(int index) {
            this.index = index;
            if (pageIndicator != null) {
                pageIndicator.setCurrentItem(index);
            } else if (viewPager != null) {
                viewPager.setCurrentItem(index);
            }
        }

        private class SelectRunnable implements Runnable {
            ViewPagerFragment viewPagerFragment;
            Bundle customArguments;

            public SelectRunnable(ViewPagerFragment viewPagerFragment, Bundle customArguments) {
                this.viewPagerFragment = viewPagerFragment;
                this.customArguments = customArguments;
            }

            @Override
            public void run() {
                // Checked again because the fragment may be removed during the 200 ms delay.
                if (viewPagerFragment == null || !viewPagerFragment.isAdded()) {
                    return;
                }
                // Arguments are set even when null, replacing what the fragment held before.
                viewPagerFragment.setCustomArguments(customArguments);
                viewPagerFragment.onPageSelected(true);
            }

        }

        private class DelayedRunnable implements Runnable {
            Bundle customArguments;

            @Override
            public void run() {
                // Cancels the selection an earlier run scheduled, so only the latest target gets
                // onPageSelected(true).
                mHandler.removeCallbacks(selectRunnable);//等待冲突
                ViewPagerFragment viewPagerFragment = (ViewPagerFragment) fragmentPagerAdapter.getFragment(viewPager, index);
                // Example: page 2 is not yet added at 0 ms, so the run re-posts itself for 100 ms;
                // then it finds the page added, moves to page 2 and posts the selection for 300
                // ms.
                if (viewPagerFragment == null || !viewPagerFragment.isAdded()) {
                    mHandler.postDelayed(this, 100);
                    return;
                }
                //设置当前页
                setCurrentItem(index);
                //延时通知选定的页面
                selectRunnable = new SelectRunnable(viewPagerFragment, customArguments);
                // Reselecting the same fragment skips the deselect call; it is still selected
                // again after the delay, so the hook repeats but initLoad does not.
                if (selectViewPagerFragment != viewPagerFragment) {
                    if (selectViewPagerFragment != null)
                        selectViewPagerFragment.onPageSelected(false);
                    selectViewPagerFragment = viewPagerFragment;
                }
                //未选定的页面也传递参数
                if (notSelectHasData) {
                    // Other pages get the same arguments and are marked unselected, which never
                    // triggers initLoad.
                    int count = fragmentPagerAdapter.getCount();
                    for (int i = 0; i < count; i++) {
                        if (i != index) {
                            ViewPagerFragment viewPagerFragment_ = (ViewPagerFragment) fragmentPagerAdapter.getFragment(viewPager, i);
                            if (viewPagerFragment_ != null) {
                                viewPagerFragment_.setCustomArguments(customArguments);//所有传递
                                viewPagerFragment_.onPageSelected(false);
                            }
                        }
                    }
                }
                mHandler.postDelayed(selectRunnable, 200);
            }

        }
    }

    protected void onPageSelected() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected String getResourcesString(int id) {
        return super.getResourcesString(id);
    }
}
