package com.ig.legacy.economiccalendar.list.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Formats dates with a pattern in the device's locale and time zone.
 */
public class DateFormatter {

    @Inject
    public DateFormatter() {
    }

    public String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
