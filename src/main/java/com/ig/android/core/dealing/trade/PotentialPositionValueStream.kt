package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import io.reactivex.Flowable

/**
 * Provides the value the position would have once dealt, in the trade and account currencies.
 */
interface PotentialPositionValueStream {
    val potentialPositionValue: Flowable<Optional<MultipleCurrencyAmount>>
}
