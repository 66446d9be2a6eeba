/*
 * Maps each pattern string to a ThreadLocal of StringFormatter, built by StringFormatFactory. Each
 * StringFormatter reuses one buffer, so it must stay on one thread, and the ThreadLocal keeps it
 * there.
 */
package com.ig.android.core.dealing.utils.formatting

import com.ig.android.core.dealing.utils.cache.Cache
import com.ig.android.core.dealing.utils.thread.BaseThreadLocal
import java.util.Locale

internal object StringFormats {
    private val cache = Cache<String, ThreadLocal<StringFormatter>>(StringFormatFactory)

    /**
     * An object-level lock, so cache lookups from different threads run one after another.
     */
    @Synchronized
    @SuppressWarnings("RedundantSynchronizedStatement")
    fun getThreadLocalFormat(pattern: String): ThreadLocal<StringFormatter> = cache.getOrCreate(pattern)

    private object StringFormatFactory : (String) -> ThreadLocal<StringFormatter> {
        override fun invoke(pattern: String): ThreadLocal<StringFormatter> {
            // the default locale is read once, when the thread-local is created
            val locale = Locale.getDefault()
            return BaseThreadLocal { StringFormatter(pattern, locale) }
        }
    }
}
