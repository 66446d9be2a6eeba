/*
 * Models a request to change an existing position's margin, limit or stop in two forms: one aimed
 * at a single deal and one aimed at a list of deals. Callers can read the shared abstract
 * properties without knowing the subtype, and withMargin replaces only the margin.
 */
package com.ig.android.core.dealing.trade.positions.data.requests

import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.trade.margin.data.Margin

sealed class EditPositionRequest(
    dealReference: String,
    margin: Margin?,
    heartbeat: Long,
    limitLevel: Limit.Level?,
    stopLevel: Stop.Level?,
) {
    /**
     * Each subclass overrides these with its own constructor properties, so reads return the
     * subclass values.
     */
    abstract val dealReference: String
    abstract val margin: Margin?
    abstract val heartbeat: Long
    abstract val limitLevel: Limit.Level?
    abstract val stopLevel: Stop.Level?

    abstract fun withMargin(margin: Margin?): EditPositionRequest

    /**
     * Targets exactly one deal through dealId.
     */
    data class Individual(
        override val dealReference: String,
        override val margin: Margin?,
        override val heartbeat: Long,
        override val limitLevel: Limit.Level?,
        override val stopLevel: Stop.Level?,
        val dealId: String,
    ) : EditPositionRequest(dealReference, margin, heartbeat, limitLevel, stopLevel) {
        /**
         * copy returns a new Individual with every other field unchanged, including dealId, and
         * leaves this instance untouched.
         */
        override fun withMargin(margin: Margin?): EditPositionRequest =
            copy(margin = margin)
    }

    /**
     * Targets several deals at once and carries flags to remove all stops or all limits.
     */
    data class Aggregated(
        override val dealReference: String,
        override val margin: Margin?,
        override val heartbeat: Long,
        override val limitLevel: Limit.Level?,
        override val stopLevel: Stop.Level?,
        val dealIds: List<String>,
        val removeAllStops: Boolean,
        val removeAllLimits: Boolean,
    ) : EditPositionRequest(dealReference, margin, heartbeat, limitLevel, stopLevel) {
        /**
         * As in Individual, copy keeps dealIds and both remove flags, and a null margin is stored
         * as given.
         */
        override fun withMargin(margin: Margin?): EditPositionRequest =
            copy(margin = margin)
    }
}
