/*
 * Single-stream interface; its Optional values let a notional value be absent.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MonetaryAmount
import io.reactivex.Flowable

/**
 * Provides the notional value
 */
interface NotionalValueStream {

    val notionalValue: Flowable<Optional<MonetaryAmount>>
}
