/*
 * Maps any update it receives to DEAL_NO_LONGER_EXIST regardless of content;
 * DealAvailabilityFactory filters deletions first.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.streaming.DealUpdate
import io.reactivex.functions.Function

internal object DeletedUpdateMapper : Function<DealUpdate<*>, DealAvailability> {
  override fun apply(update: DealUpdate<*>) = DealAvailability.DEAL_NO_LONGER_EXIST
}
