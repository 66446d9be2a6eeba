package com.ig.android.core.dealing.data

/**
 * Empty means no limit, Single holds the one shared level.
 */
sealed class AggregatedLimit {

    object Empty : AggregatedLimit()

    data class Single(val limit: Limit.Level) : AggregatedLimit()

    /**
     * Multiple limits with different risks and / or values
     */
    object Multiple : AggregatedLimit()
}
