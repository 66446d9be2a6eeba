/*
 * Exposes whether the app is in the foreground as a Boolean stream, driven by onStart and onStop
 * of the lifecycle this observer is added to.
 */
package com.ig.android.core.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ig.android.core.base.ApplicationScope
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@ApplicationScope
class ApplicationLifecycle @Inject constructor() : DefaultLifecycleObserver {

    /**
     * It starts at true, so a subscriber gets a value at once, even before any onStart.
     * BehaviorSubject replays the latest state to each new subscriber.
     */
    private val foregroundSubject = BehaviorSubject.createDefault<Boolean>(true)

    val foregroundObservable: Observable<Boolean> = foregroundSubject

    override fun onStart(owner: LifecycleOwner) {
        foregroundSubject.onNext(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        foregroundSubject.onNext(false)
    }
}
