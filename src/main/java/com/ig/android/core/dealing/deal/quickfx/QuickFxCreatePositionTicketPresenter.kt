/*
 * Connects the ticket view to deal submission. On attach it shares the view's input stream with
 * the binder, pairs each buy or sell click with the latest inputs and submits them, and enables
 * the deal buttons from market status. Every subscription goes into one CompositeDisposable that
 * detachView clears.
 */
package com.ig.android.core.dealing.deal.quickfx

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.MarketStatusAvailability
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.DealSubmitter
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.trade.CreatePositionStreams
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class QuickFxCreatePositionTicketPresenter @Inject constructor(
                                   private val dealSubmitter: DealSubmitter<CreatePositionModel,
                                           CreatePositionStreams, Data>,
                                   private val binder: DealTicketBinder<Data,
                                           CreatePositionModel, CreatePositionStreams>,
                                   private val marketDealerStreams: MarketDealerStreams,
                                   private val marketStatusAvailability: MarketStatusAvailability) {

    private var view: QuickFxCreatePositionTicketView? = null
    /**
     * Cleared rather than disposed on detach, so the same container accepts new subscriptions on
     * the next attach.
     */
    private val disposables = CompositeDisposable()

    private fun observeMarketStatus() {
        marketDealerStreams.marketStatus
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe {
                view?.setDealButtonsEnabled(marketStatusAvailability.isAvailable(it))
            }.addTo(disposables)
    }

    private fun bindStreams() {
        // Returns without binding anything if no view is attached, which is why attachView sets
        // the field first.
        val view = view ?: return

        val inputChanges = view.inputChanges()
            .replay(1)
            .refCount()

        binder.bind(inputChanges)
            .addTo(disposables)

        view.dealButtonClicks()
            .withLatestFrom(inputChanges, BiFunction { direction: DealDirection, data: Data ->
                Data(data.creatingSize, data.currency, direction, data.forceOpen)
            })
            .subscribe {
                dealSubmitter.submit(it)
                view.hideKeyboard()
            }
            .addTo(disposables)
    }

    fun detachView() {
        this.view = null
        disposables.clear()
    }

    fun attachView(view: QuickFxCreatePositionTicketView) {
        this.view = view
        bindStreams()
        observeMarketStatus()
    }
}
