/*
 * Turns a button's touches into repeated long-press ticks: one tick on press, then after 400 ms
 * and every 100 ms while held. Touch actions, plus an ACTION_UP injected when
 * onPressChanged(false) is called, are filtered to down, up and cancel. switchMap starts a fresh
 * timer on each down, drops it on up or cancel, and sets the view's pressed state.
 */
package com.ig.android.core.dealing.widget

import android.view.MotionEvent
import com.ig.android.core.commons.IgAndroidSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LongClickableButtonPresenter @Inject constructor() {
    private val pressSubject = PublishSubject.create<Unit>()

    private fun createLongPressTimer() = Observable
            .interval(400, 100, TimeUnit.MILLISECONDS, IgAndroidSchedulers.scheduler)
            .map { Unit }

    fun longPresses(view: LongClickableButtonView): Observable<Unit> = view
            .buttonTouches()
            .map { it.action }
            .mergeWith(pressSubject.map { MotionEvent.ACTION_UP })
            .filter { event -> event == MotionEvent.ACTION_DOWN || event == MotionEvent.ACTION_UP || event == MotionEvent.ACTION_CANCEL }
            .switchMap { action ->
                view.setPressed(action == MotionEvent.ACTION_DOWN)
                if (action == MotionEvent.ACTION_DOWN) {
                    createLongPressTimer().startWith(Unit)
                } else {
                    // No ticks here, and switchMap has already disposed the previous timer when
                    // this action arrived.
                    Observable.never()
                }
            }

    fun onPressChanged(pressed: Boolean) {
        if (!pressed) {
            pressSubject.onNext(Unit)
        }
    }
}
