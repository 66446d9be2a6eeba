/*
 * Reflects the MTF rates request on a view: each event from the rates interactor sets the progress
 * and error indicators, from attach until detach clears the subscription.
 */
package com.ig.android.core.dealing.deal.mtf

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.request.Event
import com.ig.android.core.dealing.deal.mtf.rates.MtfRatesInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Shows the loading and the failure of the MTF market's rates.
 */
class MtfMarketPresenter @Inject constructor(private val mtfRatesInteractor: MtfRatesInteractor) {

    private val disposables = CompositeDisposable()

    fun attach(view: MtfMarketView) {
        // Events are delivered on IgAndroidSchedulers.scheduler before they reach the view, and
        // both flags are set on every event, so a later event replaces an earlier error.
        mtfRatesInteractor.getRates()
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe {
                view.showProgress(it.isLoading)
                view.showError(it.status == Event.Status.ERROR)
            }
            .addTo(disposables)
    }

    fun detach() {
        disposables.clear()
    }
}
