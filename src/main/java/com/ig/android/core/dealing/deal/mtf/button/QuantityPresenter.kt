/*
 * Shows the size available at the best price on a buy or sell button. bind subscribes to market
 * depth and takes the first bid level for SELL or the first offer level otherwise. It abbreviates
 * that level's size and passes the text to the view on the IgAndroidSchedulers scheduler.
 */
package com.ig.android.core.dealing.deal.mtf.button

import com.ig.android.core.base.toDisplayOrDash
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.widget.button.ButtonDirection
import com.ig.android.core.instruments.data.MarketDepth
import io.reactivex.Flowable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import java.math.BigDecimal
import javax.inject.Inject

val thousand: BigDecimal = BigDecimal.valueOf(1000)

class QuantityPresenter @Inject constructor(private val marketDepth: Flowable<MarketDepth>) {

    private var subscription = Disposables.disposed()
    fun dispose() {
        subscription = RxUtils.disposeSafely(subscription)
    }

    fun bind(view: QuantityView, buttonDirection: ButtonDirection) {
        // startWith gives the view a value from MarketDepth.EMPTY before the first real depth
        // update arrives.
        subscription = marketDepth.startWith(MarketDepth.EMPTY).observeOn(IgAndroidSchedulers.scheduler).subscribe(Consumer {

            val bestPrice = if (buttonDirection == ButtonDirection.SELL) {
                it.bids.depth1
            } else {
                it.offers.depth1
            }

            view.showQuantity(abbreviateQuantity(bestPrice.size).toDisplayOrDash())
        })
    }

    // Quantities of a thousand or more are shown as whole thousands, e.g. "2500" becomes "2K"
    private fun abbreviateQuantity(quantity: String): String {
        // Sizes that don't parse as numbers come back unchanged, as do those below 1000 such as
        // "999". A size of "12000" gives "12K".
        return quantity.toBigDecimalOrNull()?.let {
            if (it >= thousand) {
                "${it.divide(thousand).toInt()}K"
            } else {
                quantity
            }
        } ?: quantity
    }
}
