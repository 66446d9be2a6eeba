/*
 * Pager adapter for the month screen, with one page per period, each a list fragment for that
 * period's start and end times, picked by event type. Titles and subtitles format each period's
 * date with the two formatters of the month format holder. It has no day text, which matches the
 * month tab layout, since that layout reads only getSubtitle.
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

public class EconomicCalendarMonthViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<TimeUnitPeriod> periods;
    private String eventType;

    private EconomicCalendarFormatHolder formatHolder;

    public EconomicCalendarMonthViewPagerFragmentAdapter(FragmentManager fm,
                                                         List<TimeUnitPeriod> periods, String eventType, EconomicCalendarFormatHolder formatHolder) {
        super(fm);
        this.periods = periods;
        this.eventType = eventType;
        this.formatHolder = formatHolder;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Page titles apply the holder's title format to the period's date.
        return formatHolder.getTitleFormat().format(periods.get(position).getDate());
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    private Fragment createFragment(int position) {
        EconomicEventListFragment fragment;
        // EventType.valueOf throws for a null or unknown name. COMPANY_EARNINGS yields the
        // earnings list, and every other type yields the macroeconomic list.
        switch (EventType.valueOf(eventType)) {
            case COMPANY_EARNINGS:
                fragment = CompanyEarningsListFragment.newInstance(periods.get(position).getStartTime(), periods.get(position).getEndTime(), position);
                break;
            default:
                fragment = MacroeconomicEventListFragment.newInstance(periods.get(position).getStartTime(), periods.get(position).getEndTime(), position);
        }
        return fragment;
    }

    public CharSequence getSubtitle(int selectedIndex) {
        // selectedIndex must lie between 0 and getCount() minus one, since periods.get throws
        // otherwise.
        return formatHolder.getSubTitleFormat().format(periods.get(selectedIndex).getDate());
    }

    @Override
    public int getCount() {
        // One page per period.
        return periods.size();
    }

}
