/*
 * Keeps one shared slider-open flag, starting false, which callers set and then observe either
 * negated or combined with their own Boolean streams.
 */
package com.ig.android.core.base

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

object SliderOpenedNotifier {
    private val sliderOpenedSubject = BehaviorSubject.createDefault(false)

    fun setSliderOpened(value: Boolean) {
        sliderOpenedSubject.onNext(value)
    }

    private fun attachSliderLifecycle(observable: Observable<Boolean>): Observable<Boolean> {
        // A true current with the slider open yields false. Nothing is emitted until the source
        // emits, and repeated results are dropped.
        return Observables.combineLatest(observable, sliderOpenedSubject) { current, sliderOpened ->
            current && !sliderOpened
        }.distinctUntilChanged()
    }

    fun observeSliderClosed(): Observable<Boolean> {
        return sliderOpenedSubject.map { !it }
    }

    fun Observable<Boolean>.withIsNotOverlappedStream() = attachSliderLifecycle(this)
}
