package com.ig.android.core.dealing.deal.tabs

import com.ig.android.core.commons.IgAndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class MarketDataAwareWrapperPresenter @Inject constructor(
    private val dealingScreenState: DealingScreenState
) {
    private val disposables = CompositeDisposable()

    fun clearDisposables() = disposables.clear()

    fun bindView(view: DealingStateView) {
        // The subscription lives until clearDisposables, which the fragment calls in
        // onDestroyView. States may come from a request's thread; the view takes them on the main one.
        dealingScreenState.states().observeOn(IgAndroidSchedulers.scheduler).subscribe(DealingStateDispatcher(view)).addTo(disposables)
    }

    private class DealingStateDispatcher(private val view: DealingStateView) :
            Consumer<DealingScreenStateEvent> {
        /**
         * Each event makes exactly one of progress, data or error visible; any other event hides
         * all three.
         */
        override fun accept(event: DealingScreenStateEvent) = with(view) {
            setProgressVisible(event == DealingScreenStateEvent.IN_PROGRESS)
            setDataVisible(event == DealingScreenStateEvent.LOADED)
            setErrorVisible(event == DealingScreenStateEvent.ERROR)
        }
    }
}
