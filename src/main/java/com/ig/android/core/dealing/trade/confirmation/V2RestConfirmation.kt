package com.ig.android.core.dealing.trade.confirmation

import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.utils.LoggerHolder
import io.reactivex.Single
import io.reactivex.functions.Consumer
import retrofit2.HttpException

/**
 * REST side of deal confirmation V2.  Fetches deal status and maps it to a [DealConfirmation]
 * domain object.  A confirmation that is not found (HTTP 404) is not logged as a failure.
 */
class V2RestConfirmation(
        private val dealConfirmationApi: DealConfirmationApi
) : (String) -> Single<DealConfirmation> {
    /**
     * Errors still reach the subscriber; this handler only decides whether to log them.
     */
    override fun invoke(dealReference: String)
        = dealConfirmationApi.confirmation(dealReference)
            .map { DealConfirmationMapper.mapRestConfirmation(it, dealReference) }
            .doOnError(object: Consumer<Throwable> {
                override fun accept(confirmationError: Throwable) {
                    // A 404 means no report exists yet for the reference, which is an expected
                    // outcome, not a failure.
                    if (confirmationError.isNotFound()) {
                        return
                    }

                    LoggerHolder.coreSdkLogger.error("DealingSDK", "REST confirmation failed", confirmationError)
                }
            })

    /**
     * Only HTTP errors have a status code; any other throwable counts as not-404 and is logged.
     */
    private fun Throwable.isNotFound(): Boolean
        = (this as? HttpException)?.code() == 404
}
