/*
 * Lists the event categories; the list factory requests only MACROECONOMIC.
 */
package com.ig.legacy.economiccalendar.list.events;

public enum EventType {
    COMPANY_EARNINGS,
    DIVIDEND_PAYMENTS,
    IPOS,
    STOCK_SPLITS,
    MACROECONOMIC
}
