/*
 * Contract for narrowing a confirmation stream to those belonging to one deal reference.
 */
package com.ig.android.core.dealing.trade.confirmation.strategy

import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import io.reactivex.Observable

interface ConfirmationFilter {
    fun filter(dealReference: String, confirmations: Observable<DealConfirmation>): Observable<DealConfirmation>
}
