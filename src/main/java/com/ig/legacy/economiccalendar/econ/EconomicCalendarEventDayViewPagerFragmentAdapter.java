/*
 * Pager adapter for the day screen, with one page per TimeUnitPeriod and a list fragment covering
 * that period's start and end times. Page titles, day text and subtitles all format the period's
 * date, each through its own formatter from the shared format holder. The event type name picks
 * which list fragment class fills each page.
 */
package com.ig.legacy.economiccalendar.econ;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ig.legacy.economiccalendar.econ.company.CompanyEarningsListFragment;
import com.ig.legacy.economiccalendar.econ.list.EconomicEventListFragment;
import com.ig.legacy.economiccalendar.econ.list.MacroeconomicEventListFragment;
import com.ig.legacy.economiccalendar.list.date.EconomicCalendarFormatHolder;
import com.ig.legacy.economiccalendar.list.date.TimeUnitPeriod;
import com.ig.legacy.economiccalendar.list.events.EventType;

import java.util.List;

public class EconomicCalendarEventDayViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<TimeUnitPeriod> periods;
    private final String eventType;
    private EconomicCalendarFormatHolder formatHolder;

    public EconomicCalendarEventDayViewPagerFragmentAdapter(FragmentManager fm,
                                                            List<TimeUnitPeriod> periods,
                                                            String eventType,
                                                            EconomicCalendarFormatHolder formatHolder) {
        super(fm);
        this.periods = periods;
        this.eventType = eventType;
        this.formatHolder = formatHolder;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title formatter is applied to the period date; position must lie within the period
        // list, or periods.get throws.
        return formatHolder.getTitleFormat().format(periods.get(position).getDate());
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    private Fragment createFragment(int position) {
        EconomicEventListFragment fragment;
        // valueOf throws IllegalArgumentException for a name that is not an EventType constant and
        // NullPointerException for null, so the stored string must come from EventType.name().
        switch (EventType.valueOf(eventType)) {
            case COMPANY_EARNINGS:
                fragment = CompanyEarningsListFragment.newInstance(periods.get(position).getStartTime(), periods.get(position).getEndTime(), position);
                break;
            // Every type other than COMPANY_EARNINGS gets the macroeconomic list, and the page
            // position is passed on to the fragment as well.
            default:
                fragment = MacroeconomicEventListFragment.newInstance(periods.get(position).getStartTime(), periods.get(position).getEndTime(), position);
        }

        return fragment;
    }

    public CharSequence getDayText(int selectedIndex) {
        // Formats the date unchanged with the day formatter, unlike the week adapter, which first
        // moves it to Monday.
        return formatHolder.getDayFormat().format(periods.get(selectedIndex).getDate());
    }

    public CharSequence getSubtitle(int selectedIndex) {
        return formatHolder.getSubTitleFormat().format(periods.get(selectedIndex).getDate());
    }

    @Override
    public int getCount() {
        // The page count equals the period list size, so an empty list yields no pages.
        return periods.size();
    }

}
