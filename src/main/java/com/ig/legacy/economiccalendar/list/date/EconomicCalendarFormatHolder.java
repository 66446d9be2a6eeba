package com.ig.legacy.economiccalendar.list.date;

import java.text.DateFormat;

/**
 * The formats of a pager's tabs: the title, the subtitle and the day number.
 */
public class EconomicCalendarFormatHolder {

    private final DateFormat titleFormat;
    private final DateFormat subTitleFormat;
    private final DateFormat dayFormat;

    public EconomicCalendarFormatHolder(DateFormat titleFormat, DateFormat subTitleFormat, DateFormat dayFormat) {
        this.titleFormat = titleFormat;
        this.subTitleFormat = subTitleFormat;
        this.dayFormat = dayFormat;
    }

    public DateFormat getTitleFormat() {
        return titleFormat;
    }

    public DateFormat getSubTitleFormat() {
        return subTitleFormat;
    }

    public DateFormat getDayFormat() {
        return dayFormat;
    }
}
