/*
 * Sliding tab strip for the week pager that gives each tab a subtitle and a day number, both read
 * from the week pager adapter for that tab's position.
 */
package com.ig.legacy.economiccalendar.econ;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ig.legacy.R;

public class EconomicCalendarWeekSlidingTabLayout extends SlidingTabLayout {
    private TextView subtitleView;
    private TextView dayNumberView;


    public EconomicCalendarWeekSlidingTabLayout(Context context) {
        super(context);
    }

    public EconomicCalendarWeekSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EconomicCalendarWeekSlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void bindCustomViews(View view) {
        super.bindCustomViews(view);
        subtitleView = (TextView) view.findViewById(R.id.economic_calendar_tab_subtitle_view);
        // Both views are looked up after the base binding; setCustomTextViews dereferences them,
        // so this must run first for each tab.
        dayNumberView = (TextView) view.findViewById(R.id.economic_calendar_tab_day_number_view);
    }

    @Override
    protected void setCustomTextViews(int position) {
        subtitleView.setText(((EconomicCalendarEventWeekViewPagerFragmentAdapter) getAdapter()).getSubtitle(position));
        // The day number comes from the adapter's getDayText, which formats the Monday of the
        // period's week. The adapter cast throws if the pager uses another adapter type.
        dayNumberView.setText(((EconomicCalendarEventWeekViewPagerFragmentAdapter) getAdapter()).getDayText(position));
    }
}
