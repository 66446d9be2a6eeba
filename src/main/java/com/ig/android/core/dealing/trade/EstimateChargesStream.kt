package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.charges.data.EstimateCharges
import io.reactivex.Observable

/**
 * Provides the estimated charges of the deal.
 */
interface EstimateChargesStream {
    val estimateCharges: Observable<EstimateCharges>
}
