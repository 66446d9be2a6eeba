/*
 * Steps a slippage text field up or down by whole units and keeps its decimal-places filter in
 * line with the market detail stream. attach stores the view and collects the market, plus and
 * minus subscriptions in one CompositeDisposable, and detach clears them and drops the view.
 * Increments round up to the next unit, and decrements round down but never below 0.
 */
package com.ig.android.core.dealing.widget.incremental

import com.ig.android.core.base.toPlainStringWithoutTrailingZeros
import com.ig.android.core.dealing.trade.MarketDealerStreams
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal
import javax.inject.Inject

class IncrementalSlippageEditTextPresenter @Inject constructor(
    private val marketDealerStreams: MarketDealerStreams
) {

    /**
     * clear disposes the subscriptions but leaves the container usable, so the presenter can be
     * attached again after detach.
     */
    private val disposables = CompositeDisposable()

    private var view: IncrementalSlippageEditText? = null

    /**
     * The view has to be stored first, because the increment and decrement binds read it and
     * subscribe to nothing while it is null.
     */
    fun attach(view: IncrementalSlippageEditText) {
        this.view = view
        bindDecimalPlaces()
        bindIncrements()
        bindDecrements()
    }

    fun detach() {
        disposables.clear()
        this.view = null
    }

    private fun bindIncrements() {
        view?.let { view ->
            view.increments()
                .subscribe { value -> showSlippage(incrementSlippage(value)) }
                .addTo(disposables)
        }
    }


    private fun bindDecrements() {
        view?.let { view ->
            view.decrements()
                .subscribe { value -> showSlippage(decrementSlippage(value)) }
                .addTo(disposables)
        }
    }

    private fun bindDecimalPlaces() {
        marketDealerStreams.marketDetail
            .distinctUntilChanged()
            .subscribe({ detail ->
                view?.setDecimalPlacesFilter(detail.decimalPlacesFactor)
            }, { _ -> })
            .addTo(disposables)
    }

    private fun showSlippage(slippageValue: BigDecimal?) {
        view?.setValue(slippageValue.toPlainStringWithoutTrailingZeros())
    }

    private fun decrementSlippage(slippage: String): BigDecimal? {
        return slippage.toBigDecimalOrNull()?.let {
            // Examples: 5.3 gives 5.0 and 5 gives 4, because roundDownToStep subtracts a whole
            // step from an exact multiple. 0.5 or -3 give 0 and 0 gives null. Equality here
            // depends on scale, so 0.0 gives 0 rather than null.
            if (it == minValue) {
                // already at the minimum
                null
            } else if (it <= step) {
                // min down to 0
                minValue
            } else {
                // rounded value below
                it.roundDownToStep(step)
            }
        }

    }

    /**
     * The value is divided to its integral part, then 1 is added: 5.3 or 5 give 6, -0.5 gives 1,
     * and unparseable text gives 0.
     */
    private fun incrementSlippage(slippage: String): BigDecimal {
        return slippage.toBigDecimalOrNull()?.let {
            // rounded value above
            it.nextStepUp(step)
        } ?: minValue
    }

}

private val step = 1.toBigDecimal()

private val minValue = 0.toBigDecimal()
