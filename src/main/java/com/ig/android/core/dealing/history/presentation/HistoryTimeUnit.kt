/*
 * Lists two time units, days and hours, for the history screens.
 */
package com.ig.android.core.dealing.history.presentation

enum class HistoryTimeUnit {
    DAYS, HOURS
}
