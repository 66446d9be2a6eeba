/*
 * Holds the result values for checking history search input, including the case of missing
 * interval dates.
 */
package com.ig.android.core.dealing.history.presentation

enum class ValidationStatus {
    OK, INTERVAL_DATES_MISSING
}
