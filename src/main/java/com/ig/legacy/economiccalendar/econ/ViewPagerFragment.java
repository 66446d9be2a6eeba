package com.ig.legacy.economiccalendar.econ;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ig.legacy.R;

/**
 * A pager of calendar periods under a strip of custom tabs. The layout holds the pager
 * (R.id.view_pager) and the tab strip (R.id.sliding_tabs).
 */
public abstract class ViewPagerFragment extends Fragment {

    private ViewPager viewPager;

    protected abstract void injectDependencies();

    protected abstract PagerAdapter getAdapter();

    @LayoutRes
    protected abstract int getCustomTabLayoutResourceId();

    @IdRes
    protected abstract int getCustomTabLayoutTextViewResourceId();

    @LayoutRes
    protected abstract int getLayout();

    public abstract int getSelectedTabIndex();

    protected ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(getAdapter());
        SlidingTabLayout tabs = view.findViewById(R.id.sliding_tabs);
        tabs.setCustomTabView(getCustomTabLayoutResourceId(), getCustomTabLayoutTextViewResourceId());
        tabs.setViewPager(viewPager);
    }
}
