/*
 * Confirms a deal by listening to a streaming confirmation feed for the account. That subscription
 * starts as soon as the deal-reference Single is subscribed, so confirmations that arrive before
 * the reference is known are buffered rather than lost. Once the reference arrives, buffered and
 * live confirmations go through the ConfirmationFilter and the first result it emits completes the
 * Single. The feed is disposed and the buffer cleared when the Single ends or is disposed.
 */
package com.ig.android.core.dealing.trade.confirmation.strategy

import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.utils.LoggerHolder
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject

class LighstreamerConfirmationStrategy(
    private val confirmationSubscription: (accountId: String) -> Flowable<DealConfirmation>,
    private val accountId: String,
    private val confirmationFilter: ConfirmationFilter
) : ConfirmationStrategy {

    override fun confirm(dealReferenceSingle: Single<String>): Single<DealConfirmation> {
        val storedConfirmations = arrayListOf<DealConfirmation>()
        val subject: PublishSubject<DealConfirmation> = PublishSubject.create()

        // Starts as an already-disposed Disposable so doFinally has something to dispose even if
        // doOnSubscribe never ran.
        var lsDisposable = Disposables.disposed()

        return dealReferenceSingle
            .doOnSubscribe { lsDisposable = startSubscription(subject, storedConfirmations) }
            .doFinally { lsDisposable.dispose(); synchronized(storedConfirmations) { storedConfirmations.clear() } }
            .flatMapObservable { dealReference ->
                // Confirmations received before the deal reference was known are replayed first
                val live = subject.replay()
                // Connecting and copying under the same lock as the feed callback sends each
                // confirmation to exactly one place, either the copied buffer or the replay. Once
                // connect subscribes to the subject, hasObservers is true and later items skip the
                // list.
                val buffered = synchronized(storedConfirmations) {
                    live.connect()
                    ArrayList(storedConfirmations)
                }
                live.startWith(buffered)
                    .let { confirmationFilter.filter(dealReference, it) }
            }
            .firstOrError()
            .doOnError { LoggerHolder.coreSdkLogger.error("DealingSDK", "LS strategy failed", it) }
    }

    private fun startSubscription(
        subject: PublishSubject<DealConfirmation>, storedConfirmations: ArrayList<DealConfirmation>
    ): Disposable {
        return confirmationSubscription(accountId)
            .subscribe(
                {
                    synchronized(storedConfirmations) {
                        // Before the replay connects, the subject has no observers, so items are
                        // stored instead of being emitted and dropped.
                        if (subject.hasObservers()) subject.onNext(it) else storedConfirmations.add(it)
                    }
                },
                { subject.onError(it) },
                { subject.onComplete() }
            )
    }
}
