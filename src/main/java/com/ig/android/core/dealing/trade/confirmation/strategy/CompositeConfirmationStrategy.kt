package com.ig.android.core.dealing.trade.confirmation.strategy

import com.ig.android.core.dealing.trade.confirmation.data.ConfirmSource
import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.trade.confirmation.data.ReportType
import com.ig.android.core.dealing.utils.LoggerHolder
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

private const val TAG = "DealingSDK"

/**
 * The purpose of this class is to consolidate multiple strategies into one. The strategy to be used depends on the [com.ig.android.core.dealing.account.AccountSubtype]
 *
 * A single strategy expects a deal reference and will return a [DealConfirmation]. The implementation should be transparent and should not concern the consumer.
 *
 * @param strategies A list of confirmation strategies.
 */
internal class CompositeConfirmationStrategy(private val strategies: Collection<ConfirmationStrategy>) : ConfirmationStrategy {

    override fun confirm(dealReferenceSingle: Single<String>): Single<DealConfirmation> {
        // Runs all strategies at once and succeeds with the first real confirmation from any of
        // them.
        return Single.create<DealConfirmation> { emitter ->
            val disposable = CompositeDisposable()
            val dealReferenceSubject = PublishSubject.create<String>()

            strategies
                .map {
                    // Each strategy gets its own firstOrError view of the shared subject, so one
                    // upstream reference feeds every strategy.
                    val dealReferenceSource = dealReferenceSubject.firstOrError()
                    // Do not propagate the error from strategies if any, because we are interested in any success
                    it.confirm(dealReferenceSource).onErrorReturnItem(invalidConfirmation)
                }
                .run { Single.merge(this) }
                .filter { it != invalidConfirmation }
                .firstElement() // Complete observable when there no value gathered
                .subscribeBy(onComplete = {
                    emitter.onError(CompositeConfirmationException())
                }, onSuccess = emitter::onSuccess).addTo(disposable)

            // Consume dealReferenceSingle only once, and publish to dealReference source subject
            dealReferenceSingle.subscribe(
                dealReferenceSubject::onNext,
                emitter::onError
            ).addTo(disposable)

            // Disposing cancels the strategies still running once the first confirmation arrives
            // or the caller unsubscribes.
            emitter.setDisposable(disposable)
        }.timeout(30, TimeUnit.SECONDS, SingleSource<DealConfirmation> { observer ->
            val timeoutException = CompositeConfirmationTimeoutException()
            LoggerHolder.coreSdkLogger.error(TAG, "Could not confirm a deal after 30s", timeoutException)
            observer.onError(timeoutException)
        })
    }

    /**
     * Compared by equality in the filter, so a real confirmation equal to this value would be
     * discarded too.
     */
    private companion object {
        /**
         * Invalid confirmation representing failure required to complete [confirm] method
         */
        val invalidConfirmation = DealConfirmation(
            dealReference = "invalid strategy",
            dealReports = emptyList(),
            reportType = ReportType.REJECTION,
            lightstreamerMode = null,
            confirmSource = ConfirmSource.LIGHTSTREAMER,
            rejection = null
        )
    }


}
