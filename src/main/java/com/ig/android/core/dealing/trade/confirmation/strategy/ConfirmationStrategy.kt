package com.ig.android.core.dealing.trade.confirmation.strategy

import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import io.reactivex.Single

/**
 * Interface for implementing the retrieval of a deal confirmation.
 */
interface ConfirmationStrategy {

    /**
     * Returns the result of the confirmation action.
     */
    fun confirm(dealReferenceSingle: Single<String>): Single<DealConfirmation>

}
