/*
 * Holds the timing statistics for one deal as a sealed type. Its two variants share the deal
 * reference, streaming mode, first response type and five Long timings, and differ only in whether
 * a confirmation, with its source and optional deal id, was received.
 */
package com.ig.android.core.dealing.tracking

import com.ig.android.core.dealing.trade.confirmation.data.ConfirmSource

sealed class DealStatistics {
    abstract val dealReference: String?
    abstract val lightstreamerMode: String?

    abstract val startTimestamp: Long
    /**
     * Timings are raw Long values, and nothing here checks their units, ranges or the order
     * between them.
     */
    abstract val firstPollElapsed: Long
    abstract val manualDealResponseElapsed: Long
    abstract val initialDealResponseTime: Long
    abstract val fullExecutionTime: Long

    /**
     * The deal id defaults to null, so a received confirmation can be built without it, but its
     * confirm source is always required.
     */
    data class ConfirmationReceived(
        override val dealReference: String?,
        override val lightstreamerMode: String?,
        val firstResponseType: FirstResponseType,

        override val startTimestamp: Long,
        override val firstPollElapsed: Long,
        override val manualDealResponseElapsed: Long,
        override val initialDealResponseTime: Long,
        override val fullExecutionTime: Long,

        val dealId: String? = null,
        val confirmSource: ConfirmSource
    ) : DealStatistics()

    /**
     * Lacks the deal id and confirm source, but still records every shared timing.
     */
    data class ConfirmationNotReceived(
        override val dealReference: String?,
        override val lightstreamerMode: String?,
        val firstResponseType: FirstResponseType,

        override val startTimestamp: Long,
        override val firstPollElapsed: Long,
        override val manualDealResponseElapsed: Long,
        override val initialDealResponseTime: Long,
        override val fullExecutionTime: Long,
    ) : DealStatistics()
}
