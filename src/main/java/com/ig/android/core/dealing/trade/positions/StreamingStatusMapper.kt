/*
 * Turns the streaming flag into a status: true is Ok and false is StreamingNotAvailable with a
 * fixed message, so losing streaming shows up as a non-Ok status.
 */
package com.ig.android.core.dealing.trade.positions

import com.ig.android.core.dealing.trade.ValidationStatus

import io.reactivex.functions.Function

internal class StreamingStatusMapper : Function<Boolean, ValidationStatus> {
    companion object {
        val instance = StreamingStatusMapper()
    }

    override fun apply(streamingStatus: Boolean) = if (streamingStatus) ValidationStatus.Ok else
        ValidationStatus.StreamingNotAvailable("Streaming not available")
}
