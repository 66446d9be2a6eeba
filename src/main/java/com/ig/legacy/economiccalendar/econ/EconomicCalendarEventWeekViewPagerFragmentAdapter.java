/*
 * Pager adapter for the week screen, where each TimeUnitPeriod becomes one page holding a list
 * fragment for its start and end times, chosen by event type. Titles and subtitles format the
 * period date directly, while the day text formats the Monday computed from that date. The week
 * tab layout reads getSubtitle and getDayText for each tab.
 */
package com.ig.legacy.economiccalendar.econ;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ig.legacy.economiccalendar.econ.company.CompanyEarningsListFragment;
import com.ig.legacy.economiccalendar.econ.list.EconomicEventListFragment;
import com.ig.legacy.economiccalendar.econ.list.MacroeconomicEventListFragment;
import com.ig.legacy.economiccalendar.list.date.DateArithmetic;
import com.ig.legacy.economiccalendar.list.date.EconomicCalendarFormatHolder;
import com.ig.legacy.economiccalendar.list.date.TimeUnitPeriod;
import com.ig.legacy.economiccalendar.list.events.EventType;

import java.util.List;

public class EconomicCalendarEventWeekViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<TimeUnitPeriod> periods;
    private String eventType;
    private EconomicCalendarFormatHolder formatHolder;
    private DateArithmetic dateArithmetic;

    public EconomicCalendarEventWeekViewPagerFragmentAdapter(FragmentManager fm, List<TimeUnitPeriod> periods, String eventType, EconomicCalendarFormatHolder formatHolder) {
        super(fm);
        this.periods = periods;
        this.eventType = eventType;
        this.formatHolder = formatHolder;
        // A new DateArithmetic is made for each adapter, and only getDayText uses it.
        this.dateArithmetic = new DateArithmetic();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return formatHolder.getTitleFormat().format(periods.get(position).getDate());
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    private Fragment createFragment(int position) {
        EconomicEventListFragment fragment;
        // valueOf fails with an exception if eventType is null or names no EventType constant.
        // COMPANY_EARNINGS maps to the earnings list and all other types to the macroeconomic
        // list.
        switch (EventType.valueOf(eventType)) {
            case COMPANY_EARNINGS:
                fragment = CompanyEarningsListFragment.newInstance(periods.get(position).getStartTime(), periods.get(position).getEndTime(), position);
                break;
            default:
                fragment = MacroeconomicEventListFragment.newInstance(periods.get(position).getStartTime(), periods.get(position).getEndTime(), position);
        }
        return fragment;

    }

    public CharSequence getDayText(int selectedIndex) {
        // The date goes through mondayOfWeek before the day formatter is applied, so every date
        // within one week gives the same day text.
        return formatHolder.getDayFormat().format(dateArithmetic.mondayOfWeek(periods.get(selectedIndex).getDate()));
    }

    public CharSequence getSubtitle(int selectedIndex) {
        // The subtitle formats the period date itself, not its Monday.
        return formatHolder.getSubTitleFormat().format(periods.get(selectedIndex).getDate());
    }

    @Override
    public int getCount() {
        // One page per period, and an empty list gives no pages.
        return periods.size();
    }
}
