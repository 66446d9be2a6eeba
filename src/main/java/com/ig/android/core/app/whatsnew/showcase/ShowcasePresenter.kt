/*
 * Turns visibility signals into at most one showcase start per startObserving call. show and hide
 * push true or false into a BehaviorSubject, which replays the latest value, so they may arrive
 * before startObserving. The subscribed chain gates on the enabled provider, waits 500 ms and then
 * calls showShowcase on the app scheduler. dispose cancels the chain, including a start still
 * waiting in the delay.
 */
package com.ig.android.core.app.whatsnew.showcase

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.disposeSafely
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ShowcasePresenter @Inject constructor(private val showcaseEnabledProvider: WhatsNewShowcaseEnabledProvider,
                                            private val storage: ShowcaseStorage) {
    private var visibilityDisposable: Disposable = Disposables.disposed()

    private val visibilitySubject: BehaviorSubject<Boolean> =
            BehaviorSubject.create()

    fun dispose() {
        visibilityDisposable = visibilityDisposable.disposeSafely()
    }

    fun markShown(showcase: Showcase) =
            storage.setShown(showcase, true)

    /**
     * After the filter only true passes, so the second distinctUntilChanged lets only the first
     * start through. For example, visible true, false, true gives a single showShowcase call.
     */
    fun startObserving(view: ShowcaseView,
                       showcase: Showcase) {

        // Only a shown screen starts the showcase; the enabled check runs again on each visibility
        // change, so a showcase marked shown in the meantime stops here.
        visibilityDisposable = visibilitySubject
                .distinctUntilChanged()
                .map { visible -> visible && showcaseEnabledProvider.isEnabled(showcase) }
                .filter(TrueOnlyPredicate)
                .distinctUntilChanged()
                .delay(500L, TimeUnit.MILLISECONDS)
                .observeOn(IgAndroidSchedulers.scheduler)
                .subscribe(ShowcaseStartConsumer(view, showcase))
    }


    fun hide() =
            visibilitySubject.onNext(false)

    fun show() =
            visibilitySubject.onNext(true)
}
