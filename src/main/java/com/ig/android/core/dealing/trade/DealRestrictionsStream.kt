/*
 * Exposes a Flowable of deal restrictions for types that supply them.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.availability.DealRestriction
import io.reactivex.Flowable

interface DealRestrictionsStream {
  val restrictions: Flowable<DealRestriction>
}
