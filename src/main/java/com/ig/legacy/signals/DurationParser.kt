/*
 * Maps each SignalDuration value received from the API to its user-facing label, reading the
 * string resource on every call so the text follows the current locale of the injected Resources.
 */
package com.ig.legacy.signals

import android.content.res.Resources

import com.ig.legacy.R
import com.ig.legacy.android.endpoint.signals.list.SignalDuration

import javax.inject.Inject

/**
 * Parses durations provided as ENUMs from API, to their user facing strings.
 */
class DurationParser @Inject constructor(private val resources: Resources) {

    fun getDurationLabel(duration: SignalDuration): String {
        // The when has no else branch, so adding a SignalDuration constant stops compilation until
        // a label is mapped here.
        return when (duration) {
            SignalDuration.INTRADAY -> resources.getString(R.string.signal_intraday)
            SignalDuration.SHORT_TERM -> resources.getString(R.string.signal_short_term)
            SignalDuration.LONG_TERM -> resources.getString(R.string.signal_long_term)
            SignalDuration.MEDIUM_TERM -> resources.getString(R.string.signal_medium_term)
        }
    }
}
