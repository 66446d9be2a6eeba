package com.ig.legacy.economiccalendar.econ;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling strip of tabs over a ViewPager, one custom tab view per page showing the page
 * title. Tapping a tab selects its page, and the selected page's tab is marked selected and
 * scrolled into view. Subclasses fill their extra views per tab.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabStrip;
    private ViewPager viewPager;
    @LayoutRes
    private int tabViewLayoutId;
    @IdRes
    private int tabViewTextViewId;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCustomTabView(@LayoutRes int layoutResId, @IdRes int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        tabStrip.removeAllViews();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        populateTabStrip();
    }

    protected PagerAdapter getAdapter() {
        return viewPager.getAdapter();
    }

    /**
     * Called with each tab view after it is inflated, before its texts are set.
     */
    protected void bindCustomViews(View tabView) {
    }

    /**
     * Sets the extra texts of the tab last passed to bindCustomViews.
     */
    protected void setCustomTextViews(int position) {
    }

    private void populateTabStrip() {
        final PagerAdapter adapter = getAdapter();
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tabView = inflater.inflate(tabViewLayoutId, tabStrip, false);
            TextView titleView = tabView.findViewById(tabViewTextViewId);
            titleView.setText(adapter.getPageTitle(i));
            bindCustomViews(tabView);
            setCustomTextViews(i);
            tabView.setOnClickListener(view -> viewPager.setCurrentItem(position));
            tabStrip.addView(tabView);
        }
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        final View selectedTab = tabStrip.getChildAt(position);
        if (selectedTab != null) {
            post(() -> smoothScrollTo(selectedTab.getLeft() - (getWidth() - selectedTab.getWidth()) / 2, 0));
        }
    }
}
