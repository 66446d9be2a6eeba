/*
 * Turns a TimerRequest into an Observable of Tick values: nothing for CancelTimers, a steady
 * interval for Fixed, and a self-rescheduling chain for RandomizedExponential. Each Tick carries
 * the delay until the tick after it.
 */
package org.miralio.newt.sdk

import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import kotlin.math.min

class TimerTicksGenerator(
    private val intervalScheduler: Scheduler,
    private val exponentialBackoff: (Long) -> Long
) {
    /**
     * Returns the ticks requested by [timerRequest].
     */
    fun generateTicks(timerRequest: TimerRequest): Observable<Tick> {
        return when (timerRequest) {
            // The empty Observable completes at once without emitting.
            TimerRequest.CancelTimers -> Observable.empty<Tick>()
            is TimerRequest.Fixed ->
                Observable.interval(timerRequest.ms, TimeUnit.MILLISECONDS, intervalScheduler).map {
                    Tick(timerRequest.ms)
                }
            is TimerRequest.RandomizedExponential ->
                Observable.create<Tick> { emitter ->
                    fun scheduleTick(delay: Long) {
                        intervalScheduler.scheduleDirect(
                            {
                                // The pending task is not cancelled on dispose; this check makes
                                // it end the chain instead.
                                if (!emitter.isDisposed) {
                                    // The next delay is derived from the one just waited and then
                                    // capped. For example, with initial 1000, cap 5000 and a
                                    // backoff that doubled its input, ticks would carry 2000,
                                    // 4000, 5000, 5000.
                                    val nextInterval = min(
                                        exponentialBackoff(delay),
                                        timerRequest.cap
                                    )
                                    emitter.onNext(Tick(nextInterval))
                                    scheduleTick(nextInterval)
                                }
                            },
                            delay,
                            TimeUnit.MILLISECONDS
                        )
                    }

                    scheduleTick(timerRequest.initial)
                }
        }
    }

    sealed class TimerRequest {
        object CancelTimers : TimerRequest()

        data class Fixed(val ms: Long) : TimerRequest()

        data class RandomizedExponential(val initial: Long, val cap: Long) : TimerRequest()
    }

    data class Tick(val nextTickDelay: Long)
}
