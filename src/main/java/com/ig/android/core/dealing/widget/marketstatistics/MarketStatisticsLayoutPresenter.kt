package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.commons.IgAndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

class MarketStatisticsLayoutPresenter @Inject constructor(
    private val interactor: MarketStatisticsInteractor
) {

    private val disposables = CompositeDisposable()
    // Emits whether the view is visible; updates are only delivered while it is
    private val visibleSubject = BehaviorSubject.create<Boolean>()

    /**
     * Clears the current subscriptions; the CompositeDisposable stays usable, so a later bind
     * subscribes again and receives updates.
     */
    fun dispose() {
        disposables.clear()
    }

    /**
     * Labels are shown before subscribing, so every showItem finds an adapter. Each statistic gets
     * its own subscription, delivered on the app scheduler, and errors are only logged.
     */
    fun bind(view: MarketStatisticsView) {
        val statistics = interactor.listStatistics()
        view.showLabels(statistics.map { it.label })
        statistics
            .forEach { entry ->
                entry.updates.switchOnLifecycle(visibleSubject)
                    .observeOn(IgAndroidSchedulers.scheduler)
                    .subscribe(
                        { view.showItem(it) },
                        { Timber.e(it) }
                    )
                    .addTo(disposables)
            }
    }

    fun pause() {
        visibleSubject.onNext(false)
    }

    fun resume() {
        visibleSubject.onNext(true)
    }
}
