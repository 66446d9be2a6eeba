/*
 * Callbacks the filter presenter uses to dismiss and highlight choices.
 */
package com.ig.legacy.economiccalendar.econ

interface EconomicCalendarFilterDialogView {
    fun dismiss()
    fun highlightDayIcon()
    fun highlightWeekIcon()
    fun highlightMonthIcon()
}
