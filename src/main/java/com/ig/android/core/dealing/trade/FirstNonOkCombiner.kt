/*
 * Returns the first non-OK entry in source order, or OK when every entry is OK or there are none.
 */
package com.ig.android.core.dealing.trade

import io.reactivex.functions.Function

internal object FirstNonOkCombiner : Function<Array<Any>, DealAvailability> {
  override fun apply(stream: Array<Any>): DealAvailability {
    return (stream.firstOrNull { it != DealAvailability.OK } ?: DealAvailability.OK) as DealAvailability
  }
}
