/*
 * Applies observeOn only when a scheduler is given. With a null scheduler, items stay on whatever
 * thread the upstream emits them on.
 */
package com.ig.android.core.instruments

import io.reactivex.Flowable
import io.reactivex.Scheduler

fun <T : Any> Flowable<T>.observeWith(
    scheduler: Scheduler?
): Flowable<T> =
    observeIfScheduled(
        scheduler
    )

private fun <T : Any> Flowable<T>.observeIfScheduled(scheduler: Scheduler?): Flowable<T> =
    this.let {
        if (scheduler != null)
            it.observeOn(scheduler)
        else it
    }
