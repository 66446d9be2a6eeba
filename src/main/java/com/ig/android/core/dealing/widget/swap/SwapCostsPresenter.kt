/*
 * Feeds the swap-costs view from the dealer's market-detail stream. Only a CURRENCIES market shows
 * the view and switches to the swap-costs flowable. Each amount is then formatted into the view's
 * text.
 */
package com.ig.android.core.dealing.widget.swap

import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.AmountWithCurrencyFormatter
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.commons.Optional
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class SwapCostsPresenter @Inject constructor(
    private val swapCosts: Flowable<Optional<MultipleCurrencyAmount>>,
    private val marketDealerStreams: MarketDealerStreams,
    private val formatter: AmountWithCurrencyFormatter
) {

    private var subscription: Disposable = Disposables.disposed()

    private fun MarketData.Detail.isCurrencies(): Boolean = this.instrumentType == "CURRENCIES"

    fun detach() {
        subscription = RxUtils.disposeSafely(subscription)
    }

    fun attach(view: SwapCostsView) {

        // LATEST keeps only the newest detail under backpressure. distinctUntilChanged skips
        // repeats, so an unchanged detail does not subscribe to swapCosts again.
        subscription = marketDealerStreams.marketDetail
            .toFlowable(BackpressureStrategy.LATEST)
            .distinctUntilChanged()
            .flatMap {
                if (it.isCurrencies()) {
                    view.show()
                    return@flatMap swapCosts
                } else {
                    return@flatMap Flowable.empty<Optional<MultipleCurrencyAmount>>()
                }
            }
            .subscribe({ value ->
                val text = value.orNull()?.let(formatter::formatPreferredAmount) ?: "\u2014"
                // An absent amount shows an em dash. On a stream error the dash is shown too, and
                // the subscription ends.
                view.setSwapCostsWithColor(text)
            }, { _ ->
                view.setSwapCostsWithColor("\u2014")
            })
    }
}
