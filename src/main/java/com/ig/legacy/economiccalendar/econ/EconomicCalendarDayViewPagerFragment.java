/*
 * Day-level pager screen of the economic calendar. newInstance packs the periods, starting index
 * and event type into arguments, onCreate reads them back, and getAdapter builds a pager adapter
 * with one event list per period. The date format provider is filled in by injectDependencies
 * through the calendar component. After the view exists, the pager jumps to the stored starting
 * index.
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

public class EconomicCalendarDayViewPagerFragment extends ViewPagerFragment {
    protected List<TimeUnitPeriod> periods;
    private int initialIndex = 0;
    private String eventTypeName;

    @Inject
    EconomicCalendarDateFormatProvider dateFormatProvider;

    public static EconomicCalendarDayViewPagerFragment newInstance(List<TimeUnitPeriod> datePeriods,
                                                                   int initialSelectedIndex,
                                                                   EventType eventType) {
        Bundle arguments = new Bundle();
        // The list is copied into an ArrayList so it can be stored as Serializable. The keys
        // written here must match the ones read in onCreate.
        arguments.putSerializable("day_of_week", new ArrayList<>(datePeriods));
        arguments.putInt("initial_index", initialSelectedIndex);
        // The type travels as its enum name, and the adapter turns it back into an EventType with
        // EventType.valueOf.
        arguments.putString("eventType", eventType.name());

        EconomicCalendarDayViewPagerFragment fragment = new EconomicCalendarDayViewPagerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void injectDependencies() {
        EconomicCalendarComponentHolder.getComponent(getActivity()).injectDayViewPagerFragment(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initialIndex is set in onCreate, which runs before onViewCreated in the fragment
        // lifecycle, so the saved index is already in place here.
        getViewPager().setCurrentItem(initialIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast back to the ArrayList that newInstance stored under the same key.
        periods = (ArrayList<TimeUnitPeriod>) getArguments().getSerializable("day_of_week");
        initialIndex = getArguments().getInt("initial_index");
        eventTypeName = getArguments().getString("eventType");
    }

    @Override
    protected EconomicCalendarEventDayViewPagerFragmentAdapter getAdapter() {
        // Uses the plain createFormatHolder, unlike the week and month screens, which ask for
        // their own holders; dateFormatProvider must already be injected or this throws
        // NullPointerException.
        return new EconomicCalendarEventDayViewPagerFragmentAdapter(getChildFragmentManager(), periods,
                eventTypeName, dateFormatProvider.createFormatHolder());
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
        return R.layout.fragment_viewpager_economic_calendar_day_view;
    }

    @Override
    public int getSelectedTabIndex() {
        // Reports the pager's current page, which can differ from initialIndex after the user
        // swipes.
        return getViewPager().getCurrentItem();
    }
}
