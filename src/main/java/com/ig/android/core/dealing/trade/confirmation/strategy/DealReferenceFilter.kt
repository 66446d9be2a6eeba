/*
 * Passes through only confirmations whose deal reference equals the requested one exactly, with no
 * trimming or case folding.
 */
package com.ig.android.core.dealing.trade.confirmation.strategy

import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import io.reactivex.Observable

internal class DealReferenceFilter : ConfirmationFilter {

    override fun filter(dealReference: String, confirmations: Observable<DealConfirmation>): Observable<DealConfirmation> {
        return confirmations.filter { it.dealReference == dealReference }
    }

}
