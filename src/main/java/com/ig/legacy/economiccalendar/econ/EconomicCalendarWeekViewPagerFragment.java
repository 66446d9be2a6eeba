/*
 * Week-level pager screen. newInstance packs the week periods, starting index and event type into
 * arguments, onCreate reads them, and getAdapter builds a week adapter whose format holder is made
 * from a string resource. dateFormatProvider arrives through injectDependencies via the calendar
 * component. When the view is ready, the pager moves to the saved index.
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

public class EconomicCalendarWeekViewPagerFragment extends ViewPagerFragment {
    private int initialIndex = 0;
    /**
     * Typed as ArrayList, unlike the day and month screens, to match the cast in onCreate.
     */
    private ArrayList<TimeUnitPeriod> periods;
    private String eventTypeName;

    @Inject
    EconomicCalendarDateFormatProvider dateFormatProvider;

    public static EconomicCalendarWeekViewPagerFragment newInstance(List<TimeUnitPeriod> datePeriods,
                                                                    int initialSelectedIndex,
                                                                    EventType eventType) {
        Bundle arguments = new Bundle();
        // Copied into an ArrayList for Serializable storage; the week_of_month and initial_index
        // keys must match the ones read in onCreate.
        arguments.putSerializable("week_of_month", new ArrayList<>(datePeriods));
        arguments.putInt("initial_index", initialSelectedIndex);
        arguments.putString("eventType", eventType.name());

        EconomicCalendarWeekViewPagerFragment fragment = new EconomicCalendarWeekViewPagerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void injectDependencies() {
        EconomicCalendarComponentHolder.getComponent(getActivity()).injectWeekViewPagerFragment(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initialIndex was read in onCreate, which runs before onViewCreated, so the saved index
        // applies here.
        getViewPager().setCurrentItem(initialIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        periods = (ArrayList<TimeUnitPeriod>) getArguments().getSerializable("week_of_month");
        initialIndex = getArguments().getInt("initial_index");
        eventTypeName = getArguments().getString("eventType");
    }

    @Override
    protected EconomicCalendarEventWeekViewPagerFragmentAdapter getAdapter() {
        // The econ_calendar_week string resource is handed to createWeekFormatHolder, so editing
        // that resource changes how this holder is built. getResources needs the fragment to be
        // attached.
        String simpleDateTimeFormat = getResources().getString(R.string.econ_calendar_week);
        return new EconomicCalendarEventWeekViewPagerFragmentAdapter(getChildFragmentManager(), periods,
                eventTypeName, dateFormatProvider.createWeekFormatHolder(simpleDateTimeFormat));
    }

    @Override
    protected int getCustomTabLayoutResourceId() {
        return R.layout.economic_calendar_title_with_subtitle_and_number_tab;
    }

    @Override
    protected int getCustomTabLayoutTextViewResourceId() {
        return R.id.economic_calendar_tab_title_view;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_viewpager_economic_calendar_week_view;
    }

    @Override
    public int getSelectedTabIndex() {
        // Returns the live pager page, which can differ from initialIndex after the user swipes.
        return getViewPager().getCurrentItem();
    }
}
