/*
 * Gives each DecimalSpecification its own ThreadLocal of DecimalFormat, whose per-thread formatter
 * is built by DecimalFormatBuilder. Because DecimalSpecification is a data class, specifications
 * with equal fields share one cache entry.
 */
package com.ig.android.core.dealing.utils.formatting

import com.ig.android.core.dealing.utils.cache.Cache
import com.ig.android.core.dealing.utils.thread.BaseThreadLocal
import java.text.DecimalFormat

// Caches one thread-local decimal formatter per decimal specification.

internal object DecimalFormats {
    private val cache = Cache<DecimalSpecification, ThreadLocal<DecimalFormat>>(DecimalFormatFactory)

    /**
     * Locks on the DecimalFormats object, so the cache is read or filled by one thread at a time.
     */
    @Synchronized
    @SuppressWarnings("RedundantSynchronizedStatement")
    fun getThreadLocalFormat(decimalSpecification: DecimalSpecification): ThreadLocal<DecimalFormat> = cache.getOrCreate(decimalSpecification)

    private object DecimalFormatFactory : (DecimalSpecification) -> ThreadLocal<DecimalFormat> {
        override fun invoke(decimalSpecification: DecimalSpecification): ThreadLocal<DecimalFormat> =
                BaseThreadLocal { DecimalFormatBuilder.createFormat(decimalSpecification) }
    }
}
