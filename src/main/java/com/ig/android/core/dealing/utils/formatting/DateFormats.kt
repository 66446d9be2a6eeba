/*
 * Hands out one ThreadLocal of DateFormat per DatePattern, built by DateFormatFactory through the
 * Cache. Callers then read their own thread's formatter, since a SimpleDateFormat is not safe to
 * share across threads.
 */
package com.ig.android.core.dealing.utils.formatting

import com.ig.android.core.dealing.utils.cache.Cache
import com.ig.android.core.dealing.utils.thread.BaseThreadLocal
import java.text.DateFormat

// Caches one thread-local date formatter per date pattern.

internal object DateFormats {
    private val cache = Cache<DatePattern, ThreadLocal<DateFormat>>(DateFormatFactory)

    /**
     * Locks on the DateFormats object, so concurrent lookups reach the cache one at a time.
     */
    @Synchronized
    @SuppressWarnings("RedundantSynchronizedStatement")
    fun getThreadLocalFormat(dateSpecification: DatePattern): ThreadLocal<DateFormat> = cache.getOrCreate(dateSpecification)

    private object DateFormatFactory : (DatePattern) -> ThreadLocal<DateFormat> {
        override fun invoke(dateSpecification: DatePattern): ThreadLocal<DateFormat> = BaseThreadLocal { dateSpecification.createFormat() }
    }
}
