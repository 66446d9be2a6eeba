/*
 * Hands out one shared ThreadLocal<DecimalFormat> per DecimalSpecification. Each one is built once
 * through the cache, and its lambda creates a format from the specification.
 */
package com.ig.android.core.instruments.utils.formatting

import com.ig.android.core.instruments.utils.cache.Cache
import com.ig.android.core.instruments.utils.thread.BaseThreadLocal
import java.text.DecimalFormat

// Keeps one thread-local DecimalFormat per specification.
internal object DecimalFormats {

  /**
   * Synchronized because the cache's HashMap has no locking of its own and inserts a new entry on
   * a miss.
   */
  @Synchronized
  fun formatFor(decimalSpecification: DecimalSpecification): ThreadLocal<DecimalFormat> {
    return formatCache[decimalSpecification]
  }

  private class DecimalFormatFactory() :
    (DecimalSpecification) -> BaseThreadLocal<DecimalFormat> {

    override fun invoke(decimalSpecification: DecimalSpecification):
      BaseThreadLocal<DecimalFormat> {
      return BaseThreadLocal { DecimalPatterns.createFormat(decimalSpecification) }
    }

    companion object {
      val instance = DecimalFormatFactory()
    }
  }

  private val formatCache: Cache<DecimalSpecification, ThreadLocal<DecimalFormat>> =
    Cache(factory = DecimalFormatFactory.instance)
}
