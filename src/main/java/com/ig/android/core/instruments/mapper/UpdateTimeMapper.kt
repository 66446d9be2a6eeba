/*
 * Turns an optional UpdateTime into display text: millisecond times become HH:mm:ss in UTC,
 * display values pass through unchanged, and null gives an em dash.
 */
package com.ig.android.core.instruments.mapper

import com.ig.android.core.instruments.data.UpdateTime
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal object UpdateTimeMapper {
    private val formatter = SimpleDateFormat("HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * SimpleDateFormat is not thread-safe and this single instance is shared, so each use holds
     * its lock.
     */
    private fun UpdateTime.MillisTime.format(): String =
        synchronized(formatter) { formatter.format(value) }

    fun formatUpdateTime(updateTime: UpdateTime?): String {
        return when (updateTime) {
            is UpdateTime.MillisTime -> updateTime.format()
            is UpdateTime.DisplayValue -> updateTime.value
            null -> "\u2014"
        }
    }
}
