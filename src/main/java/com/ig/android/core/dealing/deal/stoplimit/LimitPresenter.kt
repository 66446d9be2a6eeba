/*
 * Feeds a LimitView the decimal places from the market detail stream and the label ids from the
 * provider. attach binds both into one CompositeDisposable, and detach drops the view and clears
 * them.
 */
package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.dealing.trade.MarketDealerStreams
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class LimitPresenter @Inject constructor(
    private val marketDealerStreams: MarketDealerStreams,
    private val limitLabelProvider: LimitLabelProvider
) {
    private var view: LimitView? = null

    private val disposables = CompositeDisposable()

    fun attach(view: LimitView) {
        this.view = view

        bindDecimalPlaces()
        bindLabel()
    }

    fun detach() {
        // Late emissions reach only view?, so they are ignored once the view is cleared.
        view = null
        disposables.clear()
    }

    private fun bindDecimalPlaces() {
        marketDealerStreams.marketDetail
                .firstOrError()
                .subscribe { marketDetail -> view?.setLimitDecimalPlaces(marketDetail.decimalPlacesFactor) }
                .addTo(disposables)
    }

    private fun bindLabel() {
        limitLabelProvider.getLabelIds()
                .subscribe { labelId -> view?.setLabel(labelId) }
                .addTo(disposables)
    }
}
