package com.ig.legacy.inbox.model;

import java.util.Date;

/**
 * Formats the sent and read dates shown for a message.
 */
public interface InboxDateFormatter {

    String formatDate(Date date);
}
