/*
 * Turns a TurboInstrument's live rate stream into display calls on a TurbosItemView and opens the
 * deal flow when the row is clicked. bind stores the view and instrument, writes the knockout
 * level once and starts two subscriptions on item.rates, both held in one CompositeDisposable.
 * clear releases those subscriptions and nulls both references, so later clicks do nothing.
 * Binding again after clear reuses the same container.
 */
package com.ig.android.core.dealing.deal.mtf.turbos

import com.ig.android.core.base.toDisplayOrDash
import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.dealing.data.TurbosDirection
import com.ig.android.core.dealing.deal.mtf.getDirectionTextColor
import com.ig.android.core.dealing.deal.mtf.isMarketClosed
import com.ig.android.core.dealing.navigation.DealingNavigator
import com.ig.android.core.instruments.data.MarketStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class TurbosItemPresenter @Inject constructor(
    private val navigator: DealingNavigator,
    private val turbosDirection: TurbosDirection
) {
    /**
     * Nullable so that onItemClick does nothing after clear.
     */
    private var view: TurbosItemView? = null
    private var instrument: TurboInstrument? = null
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun bind(view: TurbosItemView, item: TurboInstrument) {
        this.view = view
        view.setKnockoutLevel(item.strikeLevel.toStringWithoutTrailingZeros().toDisplayOrDash())
        this.instrument = item
        // Each rate emission refreshes leverage, sell (bid), buy (offer), the background and the
        // knockout colour, all using one closed flag derived from the market status.
        item.rates.subscribe { mtfRates ->
            val closed = mtfRates.marketStatus.isMarketClosed()
            // A leverage string that does not parse as a BigDecimal becomes null here before
            // toDisplayOrDash formats it.
            view.setLeverage(mtfRates.leverage.toBigDecimalOrNull()?.toStringWithoutTrailingZeros().toDisplayOrDash(), closed)
            view.setSell(mtfRates.prices.bid.displayValue.toDisplayOrDash(), closed)
            view.setBuy(mtfRates.prices.offer.displayValue.toDisplayOrDash(), closed)
            view.setClosed(closed)
            // CLOSED and CALL restore the primary colour and UNAVAILABLE uses the disabled colour;
            // every other status colours the knockout level by turbo direction.
            when(mtfRates.marketStatus) {
                MarketStatus.CLOSED, MarketStatus.CALL -> view.resetKnockoutTextColor()
                MarketStatus.UNAVAILABLE -> view.setDisabledTextColor()
                else -> view.setKnockoutTextColor(turbosDirection.getDirectionTextColor())
            }
        }.addTo(disposables)

        // Hides prices and disables the item only when market availability changes
        item.rates
            .map { mtfRates -> mtfRates.marketStatus == MarketStatus.UNAVAILABLE }
            .distinctUntilChanged()
            .subscribe { marketUnavailable ->
                view.setPricesVisible(!marketUnavailable)
                // Example: statuses CLOSED, CLOSED, UNAVAILABLE map to false, false, true, so the
                // view gets only false and then true; the knockout indicator shows exactly when
                // prices are hidden and the row is disabled.
                view.setKnockoutIndicatorVisible(marketUnavailable)
                view.setEnabled(!marketUnavailable)
            }
            .addTo(disposables)
    }

    fun onItemClick() {
        view?.runWithActivity { activity ->
            instrument?.let {
                navigator.openMtfDealFlagged(activity, it.underlyingName, it.epic, false)
            }
        }
    }

    /**
     * CompositeDisposable.clear disposes the rate subscriptions but leaves the container usable,
     * so the same presenter can be bound again.
     */
    fun clear() {
        disposables.clear()
        view = null
        instrument = null
    }
}
