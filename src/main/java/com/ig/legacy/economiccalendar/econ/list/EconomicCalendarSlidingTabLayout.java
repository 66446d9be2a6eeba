/*
 * A tab layout that adds a subtitle and a day number to each tab, both read from the pager's day
 * adapter for that tab position.
 */
package com.ig.legacy.economiccalendar.econ.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ig.legacy.R;
import com.ig.legacy.economiccalendar.econ.EconomicCalendarEventDayViewPagerFragmentAdapter;
import com.ig.legacy.economiccalendar.econ.SlidingTabLayout;

public class EconomicCalendarSlidingTabLayout extends SlidingTabLayout {
    private TextView subtitleView;
    private TextView dayNumberView;

    public EconomicCalendarSlidingTabLayout(Context context) {
        super(context);
    }

    public EconomicCalendarSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EconomicCalendarSlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void bindCustomViews(View tabStripView) {
        // Looks both views up in the given tab strip after the base class has bound its own views.
        // setCustomTextViews writes into them, so this must have run first or the fields are still
        // null.
        super.bindCustomViews(tabStripView);

        subtitleView = (TextView) tabStripView.findViewById(R.id.economic_calendar_tab_subtitle_view);
        dayNumberView = (TextView) tabStripView.findViewById(R.id.economic_calendar_tab_day_number_view);
    }

    @Override
    protected void setCustomTextViews(int position) {
        // Requires the pager adapter to be an EconomicCalendarEventDayViewPagerFragmentAdapter;
        // any other adapter throws ClassCastException on this cast.
        subtitleView.setText(((EconomicCalendarEventDayViewPagerFragmentAdapter)getAdapter()).getSubtitle(position));
        dayNumberView.setText(((EconomicCalendarEventDayViewPagerFragmentAdapter)getAdapter()).getDayText(position));
    }
}
