/*
 * Shows each duration as a text label and keeps the source array, so a selected list position maps
 * back to its duration by the same index.
 */
package com.ig.android.core.dealing.history.presentation

import android.content.Context
import android.widget.ArrayAdapter

import com.ig.android.core.dealing.R

internal class HistoryDurationAdapter(context: Context,
                                      resource: Int,
                                      private val durations: Array<HistoryLastDuration>) :
        ArrayAdapter<String>(
                context,
                resource,
                durations.map { "${it.number} ${context.getString(
                        if (it.unitHistory == HistoryTimeUnit.HOURS) R.string.hours else R.string.days)}" }) {

    // Returns -1 when the duration is not in the array.
    fun indexOfDuration(item: HistoryLastDuration) = durations.indexOf(item)

    fun getDuration(index: Int) = durations[index]
}
