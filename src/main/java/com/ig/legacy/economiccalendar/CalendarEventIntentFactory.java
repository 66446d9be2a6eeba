/*
 * Builds an ACTION_EDIT intent for a calendar event: populateEvent replaces any earlier intent and
 * returns this for chaining. getIntent returns null until populateEvent has been called.
 */
package com.ig.legacy.economiccalendar;

import android.content.Intent;
import android.provider.CalendarContract;

public class CalendarEventIntentFactory {

    private Intent intent;

    public Intent getIntent() {
        return intent;
    }

    CalendarEventIntentFactory populateEvent(long beginTime, long endTime, String title) {
        intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime);
        // An endTime of zero or less, e.g. 0, marks the event all-day instead of setting an end
        // time.
        if (endTime > 0) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
        } else {
            intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
        }
        intent.putExtra(CalendarContract.Events.TITLE, title);
        return this;
    }
}
