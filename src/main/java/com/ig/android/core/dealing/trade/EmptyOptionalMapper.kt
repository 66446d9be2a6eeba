/*
 * Maps a request result to availability: Empty means the deal no longer exists, and any other
 * Optional means OK.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import io.reactivex.functions.Function

internal object EmptyOptionalMapper : Function<Optional<*>, DealAvailability> {
  override fun apply(result: Optional<*>) = if (result is Empty) DealAvailability.DEAL_NO_LONGER_EXIST else DealAvailability.OK
}
