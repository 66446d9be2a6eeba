package com.ig.legacy.economiccalendar.list.date;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Tab formats of the day, week and month pagers, in the device's locale.
 */
public class EconomicCalendarDateFormatProvider {

    @Inject
    public EconomicCalendarDateFormatProvider() {
    }

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * Day tabs: weekday, month and day of the month, e.g. "Tue", "Mar", "12".
     */
    public EconomicCalendarFormatHolder createFormatHolder() {
        return new EconomicCalendarFormatHolder(format("EEE"), format("MMM"), format("d"));
    }

    /**
     * Week tabs: the title in the given pattern, the month and the day of the month of the
     * week's Monday.
     */
    public EconomicCalendarFormatHolder createWeekFormatHolder(String titlePattern) {
        return new EconomicCalendarFormatHolder(format(titlePattern), format("MMM"), format("d"));
    }

    /**
     * Month tabs: month and year, e.g. "Mar", "2024".
     */
    public EconomicCalendarFormatHolder createMonthFormatHolder() {
        return new EconomicCalendarFormatHolder(format("MMM"), format("yyyy"), format("d"));
    }
}
