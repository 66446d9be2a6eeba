/*
 * Formats an inbox message date using a pattern chosen by how close the date is to now, with each
 * pattern loaded from string resources so it can differ per locale.
 */
package com.ig.legacy.inbox;

import android.content.res.Resources;

import com.ig.legacy.R;
import com.ig.legacy.economiccalendar.list.date.Day;
import com.ig.legacy.economiccalendar.list.date.Year;
import com.ig.legacy.inbox.model.InboxDateFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class InboxMessageDateFormatter implements InboxDateFormatter {

    private final Resources resources;

    @Inject
    public InboxMessageDateFormatter(final Resources resources) {
        this.resources = resources;
    }

    /**
     * Starts from the day/month/year pattern and narrows it. If the Day built from the date
     * contains now, only hours and minutes are shown; otherwise, if the Year does, day and
     * abbreviated month are shown. For example, a message from earlier today shows just its time.
     */
    private String getFormatPattern(final Date date) {

        Date now = new Date();

        String formatPattern = resources.getString(R.string.inbox_message_format_day_month_year_abbreviated_with_slashes);

        if (new Day(date).containsDate(now)) {
            formatPattern = resources.getString(R.string.time_hours_minutes);
        } else if (new Year(date).containsDate(now)) {
            formatPattern = resources.getString(R.string.day_followed_by_month_abbreviated);
        }

        return formatPattern;
    }

    @Override
    public String formatDate(final Date date) {
        // A new SimpleDateFormat is built per call, so no instance of that non-thread-safe class
        // is shared, and the default locale is read at call time.
        return new SimpleDateFormat(getFormatPattern(date)).format(date);
    }
}
