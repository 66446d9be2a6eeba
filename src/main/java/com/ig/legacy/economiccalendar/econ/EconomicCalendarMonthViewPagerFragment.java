/*
 * Month-level pager screen. newInstance stores the month periods, starting index and event type as
 * arguments, onCreate restores them, and getAdapter builds a month adapter with the month-specific
 * format holder. injectDependencies fills dateFormatProvider through the calendar component. Once
 * the view is created, the pager moves to the stored index.
 */
package com.ig.legacy.economiccalendar.econ;

import android.os.Bundle;
import android.view.View;

import com.ig.legacy.R;
import com.ig.legacy.economiccalendar.di.EconomicCalendarComponentHolder;
import com.ig.legacy.economiccalendar.list.date.EconomicCalendarDateFormatProvider;
import com.ig.legacy.economiccalendar.list.date.TimeUnitPeriod;
import com.ig.legacy.economiccalendar.list.events.EventType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EconomicCalendarMonthViewPagerFragment extends ViewPagerFragment {
    private int initialIndex = 0;
    private List<TimeUnitPeriod> periods;
    private String eventTypeName;

    @Inject
    EconomicCalendarDateFormatProvider dateFormatProvider;

    public static EconomicCalendarMonthViewPagerFragment newInstance(List<TimeUnitPeriod> datePeriods,
                                                                     int initialSelectedIndex,
                                                                     EventType eventType) {
        Bundle arguments = new Bundle();
        // The keys months_of_year and initial_selected_index differ from those of the day and week
        // screens and must stay in step with onCreate.
        arguments.putSerializable("months_of_year", new ArrayList<>(datePeriods));
        arguments.putInt("initial_selected_index", initialSelectedIndex);
        // Stored as the enum name; the adapter converts it back with EventType.valueOf.
        arguments.putString("eventType", eventType.name());

        EconomicCalendarMonthViewPagerFragment fragment = new EconomicCalendarMonthViewPagerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void injectDependencies() {
        EconomicCalendarComponentHolder.getComponent(getActivity()).injectMonthViewPagerFragment(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreate has already run by this point, so initialIndex holds the argument value.
        getViewPager().setCurrentItem(initialIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast back to the ArrayList that newInstance stored.
        periods = (ArrayList<TimeUnitPeriod>) getArguments().getSerializable("months_of_year");
        initialIndex = getArguments().getInt("initial_selected_index");
        eventTypeName = getArguments().getString("eventType");
    }

    @Override
    protected EconomicCalendarMonthViewPagerFragmentAdapter getAdapter() {
        // dateFormatProvider must have been injected before this runs, or the call throws
        // NullPointerException.
        return new EconomicCalendarMonthViewPagerFragmentAdapter(getChildFragmentManager(), periods,
                eventTypeName, dateFormatProvider.createMonthFormatHolder());
    }

    @Override
    protected int getCustomTabLayoutResourceId() {
        return R.layout.economic_calendar_title_with_subtitle_tab_view;
    }

    @Override
    protected int getCustomTabLayoutTextViewResourceId() {
        return R.id.economic_calendar_tab_title_view;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_viewpager_economic_calendar_month_view;
    }

    @Override
    public int getSelectedTabIndex() {
        // Reports the pager's current page, so after a swipe it can differ from initialIndex.
        return getViewPager().getCurrentItem();
    }
}
