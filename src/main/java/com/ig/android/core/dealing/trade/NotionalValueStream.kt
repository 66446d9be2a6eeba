package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MonetaryAmount
import io.reactivex.Flowable

/**
 * Provides the notional value
 */
internal interface NotionalValueStream {

    /**
     * Emits an empty Optional when no notional value is available.
     */
    fun getNotionalValue(): Flowable<Optional<MonetaryAmount>>
}
