/*
 * Turns a stream of optional user inputs into a stream of margin states and remembers the latest
 * one so it can be put into outgoing requests. Each input passes through requestMargin, which
 * answers from a one-entry cache when the new input has no margin-impacting changes from the last
 * input that got a Success. Otherwise it fetches after a delay. Because resolve uses switchMap, a
 * new input disposes the previous in-flight request.
 */
package com.ig.android.core.dealing.trade.margin

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

internal class MarginResolverImpl<M : Any, R>(
    private val retrieveMargin: (R) -> Single<Margin>,
    private val hasMarginImpactingChanges: (M, M) -> Boolean,
    private val marginInjector: (R, Margin) -> R,
    private val requestCreator: (M) -> R
) : MarginResolver<M, R> {

    private val cache = MarginCache<M>()
    private var latestMargin: Margin = Margin.NotRequested

    /**
     * latestMargin only changes on emissions, so during the 400 ms delay adapt still injects the
     * previous input's margin.
     */
    override fun resolve(userInput: Observable<Optional<M>>): Observable<Margin> {
        return userInput.switchMap { requestMargin(it) }
            .doOnNext { latestMargin = it }
    }

    override fun adapt(value: R): R {
        return marginInjector(value, latestMargin)
    }

    private fun requestMargin(optional: Optional<M>): Observable<Margin> {
        return Observable.create { emitter ->
            val input = optional.orNull()
            if (input == null) {
                emitter.onNext(Margin.NotRequested)
                emitter.onComplete()
                return@create
            }

            val cachedMargin = cache.findMatching { previousInput ->
                !hasMarginImpactingChanges(previousInput, input)
            }

            if (cachedMargin != null) {
                emitter.onNext(cachedMargin)
                emitter.onComplete()
                return@create
            }

            // Pending is emitted only after the delay, inside flatMap, and any error becomes
            // NotRequested, so this stream never fails.
            val marginRequest = Observable.just("ignored")
                // delay before requesting the margin
                .delay(400L, TimeUnit.MILLISECONDS)
                .flatMap {
                    return@flatMap retrieveMargin(requestCreator(input))
                        .toObservable()
                        // start with a Pending margin
                        .startWith(Margin.Pending)
                }
                // Return a NotRequested state in case of error.
                // Margin will never fail and interrupt other user flow
                .onErrorReturnItem(Margin.NotRequested)

            emitter.setDisposable(marginRequest
                .switchToMainScheduler()
                .subscribe { margin ->
                    if (margin is Margin.Success) {
                        // Only Success results are cached, and each one replaces the earlier
                        // entry.
                        cache.setEntry(Pair(input, margin))
                    }
                    emitter.onNext(margin)
                })
        }
    }
}
