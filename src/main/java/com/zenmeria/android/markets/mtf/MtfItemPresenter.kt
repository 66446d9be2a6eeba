/*
 * Drives one MTF market row. bind shows the instrument name, then subscribes to the item's rates
 * stream. Each rate is cast to Rates.Mtf and its formatted net change, percentage change and
 * reference price are pushed to the view. The view, item and subscription are held from bind until
 * unbind, which clears all three and disposes the subscription. The open methods do nothing unless
 * both an item and a view are bound; otherwise they navigate through the view's Activity.
 */
package com.zenmeria.android.markets.mtf

import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.data.TurbosDirection
import com.ig.android.core.instruments.data.Rates
import com.zenmeria.android.markets.network.models.MarketListItemModel
import com.zenmeria.android.markets.presentation.MarketsNavigator
import com.zenmeria.android.markets.presentation.helpers.NetChangeParser
import com.zenmeria.android.markets.presentation.helpers.PCTChangeParser
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class MtfItemPresenter @Inject
constructor(private val netChangeParser: NetChangeParser,
            private val pctChangeParser: PCTChangeParser,
            private val marketsNavigator: MarketsNavigator) {

    private var marketItemView: MtfItemView? = null

    private var instrument: MarketListItemModel? = null

    // Starts already disposed, so calling unbind before any bind has nothing live to dispose.
    private var subscription: Disposable = Disposables.disposed()

    fun unbind() {
        instrument = null
        subscription = RxUtils.disposeSafely(subscription)
        marketItemView = null
    }

    fun bind(marketItemView: MtfItemView, item: MarketListItemModel) {
        this.marketItemView = marketItemView
        instrument = item

        marketItemView.setInstrumentName(item.instrumentName)

        // This overwrites any previous subscription without disposing it, so each bind is paired
        // with an unbind first. A rate that is not Rates.Mtf makes cast emit an error.
        subscription = item.rates.cast(Rates.Mtf::class.java).subscribe { rate ->
            marketItemView.setNetChange(netChangeParser.formatNetChange(rate.statistics.netChange))
            marketItemView.setPercentageChange(pctChangeParser.formatPercentChange(rate.statistics.changePercentage))
            marketItemView.setReferencePrice(rate.referencePrice.displayValue)
        }
    }

    // A tap on the row opens the ordinary deal screen for the market's epic rather than a turbos
    // ticket.
    fun openTurbosOpposite() {
        instrument?.let { market ->
            marketItemView?.runWithActivity { activity ->
                marketsNavigator.openMarketEpicDeal(activity, market.instrumentName, market.epic)
            }
        }
    }

    // The short and long buttons share this method and differ only in the direction passed to the
    // ticket.
    fun openTurbos(turbosDirection: TurbosDirection) {
        instrument?.let { market ->
            marketItemView?.runWithActivity { activity ->
                marketsNavigator.openTurbosTicket(activity, market.epic, turbosDirection, market.instrumentName)
            }
        }
    }
}
