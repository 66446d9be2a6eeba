/*
 * Moves Rx streams onto IgAndroidSchedulers.scheduler unless that is the marker scheduler, in
 * which case the stream is returned unchanged with no thread switch. Flowable, Observable and
 * Single each get the same check.
 */
package com.ig.android.core.dealing.utils.extensions

import com.ig.android.core.commons.IgAndroidSchedulers
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Marker scheduler indicating that switching to the main thread is disabled.
 */
private val disabledMainThreadScheduler = object : Scheduler() {
  // Creating a worker throws, so using the marker as a real scheduler fails at once.
  override fun createWorker() = throw IllegalStateException(
      "This scheduler can't be used in an RX chain, it's just an indicator of disabled main thread switching"
  )
}

fun <T : Any> Flowable<T>.switchToMainScheduler(): Flowable<T> {
  val mainScheduler = IgAndroidSchedulers.scheduler
  return if (mainScheduler == disabledMainThreadScheduler) this else observeOn(mainScheduler)
}

fun <T : Any> Observable<T>.switchToMainScheduler(): Observable<T> {
  val mainScheduler = IgAndroidSchedulers.scheduler
  return if (mainScheduler == disabledMainThreadScheduler) this else observeOn(mainScheduler)
}

fun <T : Any> Single<T>.switchToMainScheduler(): Single<T> {
  val mainScheduler = IgAndroidSchedulers.scheduler
  return if (mainScheduler == disabledMainThreadScheduler) this else observeOn(mainScheduler)
}
