package com.ig.android.core.instruments

/**
 * Determines if the rate stream should be cached
 */
enum class StreamMode {
    /**
     * Selects whether the rate stream is cached.
     */
    CACHED,

    NOT_CACHED
}
