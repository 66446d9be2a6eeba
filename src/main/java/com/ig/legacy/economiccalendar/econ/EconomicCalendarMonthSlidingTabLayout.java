/*
 * Sliding tab strip for the month pager that adds a subtitle line to each tab, with the text taken
 * from the month pager adapter's getSubtitle for that tab's position.
 */
package com.ig.legacy.economiccalendar.econ;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ig.legacy.R;

public class EconomicCalendarMonthSlidingTabLayout extends SlidingTabLayout {

    private TextView subtitleView;

    public EconomicCalendarMonthSlidingTabLayout(Context context) {
        super(context);
    }

    public EconomicCalendarMonthSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EconomicCalendarMonthSlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void bindCustomViews(View view) {
        super.bindCustomViews(view);
        // The subtitle view is looked up after the base class binds its own views;
        // setCustomTextViews dereferences it, so this binding must happen first.
        subtitleView = view.findViewById(R.id.economic_calendar_tab_subtitle_view);
    }

    @Override
    protected void setCustomTextViews(int position) {
        // The cast requires the pager's adapter to be an
        // EconomicCalendarMonthViewPagerFragmentAdapter, and any other adapter throws
        // ClassCastException.
        subtitleView.setText(((EconomicCalendarMonthViewPagerFragmentAdapter) getAdapter()).getSubtitle(position));
    }

}
