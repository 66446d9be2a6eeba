/*
 * Passes only Deleted updates whose dealId equals the given one; every other update kind is
 * dropped.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.streaming.DealUpdate
import io.reactivex.functions.Predicate

internal class DeletedDealPredicate(private val dealId: String) : Predicate<DealUpdate<*>> {
  override fun test(update: DealUpdate<*>): Boolean = update is DealUpdate.Deleted && update.dealId == dealId
}
