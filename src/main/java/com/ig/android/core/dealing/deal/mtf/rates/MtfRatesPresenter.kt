/*
 * Turns the interactor's rate streams into display strings for an MtfRatesView. attachView
 * subscribes to the interactor, and each Flowable it delivers as data is subscribed through
 * switchOnLifecycle with the resume and pause flags. Every subscription goes into one
 * CompositeDisposable, which is cleared on detachView. The view reference is also nulled there, so
 * any late emission is dropped. The labels are resolved once, when the presenter is built.
 */
package com.ig.android.core.dealing.deal.mtf.rates

import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.R
import com.ig.android.core.instruments.data.Rates
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * This class holds specific business logic of how UI should respond to certain events
 */
class MtfRatesPresenter @Inject constructor(
        private val mtfRatesInteractor: MtfRatesInteractor,
        stringResolver: StringResolver
) {

    private var view: MtfRatesView? = null
    /**
     * BehaviorSubject replays the latest flag, so a rate stream subscribed after resume still sees
     * the current state.
     */
    private val resumedSubject = BehaviorSubject.create<Boolean>()
    private val disposables = CompositeDisposable()
    private var ratesDisposable: Disposable? = null
    private val highLabel = stringResolver.getString(R.string.shortform_high)
    private val lowLabel = stringResolver.getString(R.string.shortform_low)
    private val pointsLabel = stringResolver.getString(R.string.pts)

    /**
     * Each attach starts a new interactor subscription, so detachView must run between attaches to
     * avoid duplicates.
     */
    fun attachView(view: MtfRatesView) {
        this.view = view
        subscribeToInteractor()
    }

    /**
     * clear() disposes the subscriptions but leaves the composite usable, so a later attachView
     * can add to it again.
     */
    fun detachView() {
        this.view = null
        disposables.clear()
    }

    fun pause() {
        resumedSubject.onNext(false)
    }

    fun resume() {
        resumedSubject.onNext(true)
    }

    /**
     * Each new Flowable from the interactor replaces the previous subscription, and the current
     * one is released by detachView.
     */
    private fun subscribeToRates(rates: Flowable<Rates.Mtf>) {
        // CompositeDisposable.remove also disposes the subscription it removes, which stops
        // updates from the old Flowable.
        ratesDisposable?.let { disposables.remove(it) }
        ratesDisposable = rates.switchOnLifecycle(resumedSubject)
            .subscribe { quote ->
                view?.let { view ->
                    view.setHigh("$highLabel ${quote.statistics.high}")
                    view.setLow("$lowLabel ${quote.statistics.low}")
                    // For example, a netChange of "12.5" with a points label of "pts" gives "12.5
                    // pts", and the percentage gets a "%" appended.
                    view.setChange("${quote.statistics.netChange} $pointsLabel")
                    view.setPercentageChange("${quote.statistics.changePercentage}%")
                    view.setReferencePrice(quote.referencePrice.displayValue)
                    // The colour comes from the raw netChange, not from the labelled text.
                    view.setChangeColor(quote.statistics.netChange)
                }
            }.addTo(disposables)
    }

    /**
     * Only the data case has a handler here; each data event replaces the active rates
     * subscription.
     */
    private fun subscribeToInteractor() {
        mtfRatesInteractor.getRates()
                .subscribeWith(
                        RequestObserver.builder<Flowable<Rates.Mtf>>()
                                .onData { flowable -> subscribeToRates(flowable) }
                                .build()
                ).addTo(disposables)
    }
}
