package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MonetaryAmount
import io.reactivex.Flowable

/**
 * Provides a stream of approximate position's value per pip.
 */
interface ValuePerPipStream {
    /**
     * A stream of approximate position's value per pip.
     */
    val valuePerPip: Flowable<Optional<MonetaryAmount>>
}
