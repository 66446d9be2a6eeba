/*
 * Adds two Single operators that time an asynchronous call with a SystemTime clock and report
 * durations through callbacks, passing the emitted value through unchanged. measure records the
 * instant of subscription and reports the difference on success or error. measureDeal also times a
 * separate deal-reference Single and zips it with the source, so its callbacks get the start
 * instant, the reference latency and the confirmation latency. The timing state lives in atomics
 * created once per operator call, so every subscription to the returned Single shares it.
 */
package com.ig.android.core.dealing.tracking

import com.ig.android.core.dealing.SystemTime
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

fun <T> Single<T>.measure(
    systemTime: SystemTime,
    onSuccess: (elapsed: Long, dealingObject: T) -> Unit,
    onError: (elapsed: Long, error: Throwable) -> Unit
) : Single<T> {
    val startTime = AtomicLong()
    return this.doOnSubscribe { startTime.set(systemTime.now()) }
        .doOnSuccess {
            // Elapsed time is taken from the subscribe instant, e.g. subscribed at 1000 and
            // succeeded at 1250 gives 250.
            val elapsed = systemTime.now() - startTime.get()
            onSuccess(elapsed, it)
        }
        .doOnError { error ->
            val elapsed = systemTime.now() - startTime.get()
            onError(elapsed, error)
        }
}

fun <T> Single<T>.measureDeal(
    systemTime: SystemTime,
    onSuccess: (start: Long, reference: Long, confirm: Long, dealingObject: T) -> Unit,
    onError: (start: Long, reference: Long, confirm: Long, dealReference: String?, error: Throwable) -> Unit,
    dealReferenceSingle: Single<String>
) : Single<T> {
    val startTime = AtomicLong()
    // Stays -1 until the deal reference has been received
    val referenceTime = AtomicLong(-1)
    val dealReference = AtomicReference<String>(null)

    // The reference latency is measured from the same start instant as the confirmation, e.g.
    // start 1000 and reference at 1080 gives 80, and the received string is kept so the error
    // callback can report it.
    val referenceSource = dealReferenceSingle
        .doOnSuccess {
            val reference = systemTime.now() - startTime.get()
            referenceTime.set(reference)
            dealReference.set(it)
        }

    // zip emits only once both sources succeed, and the reference string is dropped from the
    // result. If either source fails first, onError can receive a reference time of -1 and a null
    // deal reference.
    return Single.zip(
        referenceSource,
        this.doOnSubscribe { startTime.set(systemTime.now()) },
        BiFunction<String, T, T> { _, value -> value }
    )
        .doOnSuccess {
            val confirm = systemTime.now() - startTime.get()
            // The first argument is the absolute start instant, not a duration, unlike the other
            // two timings.
            onSuccess(startTime.get(), referenceTime.get(), confirm, it)
        }
        .doOnError { error ->
            val confirm = systemTime.now() - startTime.get()
            onError(startTime.get(), referenceTime.get(), confirm, dealReference.get(), error)
        }
        .map { it }
}
