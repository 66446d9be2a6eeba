/*
 * Declares one commission Flowable, which the ticket stream bundles override.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.positions.commission.Commission
import io.reactivex.Flowable

interface CommissionStream {
    val commission : Flowable<Commission>
}
