/*
 * Confirms a deal by polling a REST call. It waits 2000 ms after the deal reference arrives, then
 * makes the request. After every error it waits another 2000 ms and resubscribes, with no retry
 * limit.
 */
package com.ig.android.core.dealing.trade.confirmation.strategy

import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

class RestConfirmationStrategy(
    private val restConfirmation: (dealReference: String) -> Single<DealConfirmation>
) : ConfirmationStrategy {

    override fun confirm(dealReferenceSingle: Single<String>): Single<DealConfirmation> {
        return dealReferenceSingle
            .delay(2000, TimeUnit.MILLISECONDS)
            .flatMap { restConfirmation(it).retryWhen(RetryWithDelay) }
    }

    private object RetryWithDelay : Function<Flowable<Throwable>, Publisher<*>> {
        override fun apply(flowable: Flowable<Throwable>): Flowable<Long> =
            flowable.flatMap(ErrorDelay)

        /**
         * Each error maps to a single timer tick, and that tick triggers the resubscription. Three
         * failures therefore add three 2000 ms pauses.
         */
        private object ErrorDelay : Function<Throwable, Flowable<Long>> {
            override fun apply(error: Throwable): Flowable<Long> =
                Flowable.timer(2000, TimeUnit.MILLISECONDS)
        }
    }
}
