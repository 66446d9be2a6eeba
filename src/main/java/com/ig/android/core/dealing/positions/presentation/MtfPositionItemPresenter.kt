/*
 * Binds one MTF position row to its data. Each emission of the position details stream refreshes
 * the row's market-closed styling, opening and current levels, profit and loss, size and market
 * name. The strike level is set once per bind, and taps on the row open the instrument. Both
 * subscriptions go into a CompositeDisposable owned by the caller. The caller must clear it
 * through clearDisposables before binding that container again, or the old subscriptions keep
 * writing to the view.
 */
package com.ig.android.core.dealing.positions.presentation

import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.base.withoutTrailingZeros
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.mtf.isMarketClosed
import com.ig.android.core.dealing.positions.data.models.PositionListItem
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class MtfPositionItemPresenter @Inject constructor(
    private val stringResolver: StringResolver
) {
    fun bindView(
        view: MtfPositionItemView,
        positionListItem: PositionListItem.Mtf,
        viewDisposable: CompositeDisposable
    ) {
        viewDisposable.apply {
            positionListItem.positionDetailsStream
                .subscribe { positionDetails ->
                    val isMarketClosed = positionDetails.marketStatus.isMarketClosed()
                    view.setMarketClosed(isMarketClosed)
                    // The resolved postfix follows the opening level, which has its trailing zeros
                    // stripped first, with one space between them.
                    val onStr = stringResolver.getString(R.string.average_postfix)
                    view.setOpenLevel("${positionDetails.positionRates.openingLevelFormatted.withoutTrailingZeros()} $onStr", isMarketClosed)
                    view.setPnl(positionDetails.profitLoss.tradeCurrency, isMarketClosed)
                    // A profit and loss in account currency is optional. When it is null the
                    // second field is hidden, so it doesn't keep showing text from an earlier
                    // emission.
                    positionDetails.profitLoss.accountCurrency?.let {
                        view.setPnlInUserCurrency(it, isMarketClosed)
                    } ?: view.hidePnlInUserCurrency()
                    view.setSize(
                        positionDetails.direction, positionDetails.positionRates.size.toStringWithoutTrailingZeros(), isMarketClosed
                    )
                    view.setMarketName(positionListItem.displayName)
                    view.setCurrentLevel(positionDetails.currentLevel.displayValue, isMarketClosed)
                }.addTo(this)
            // The strike level comes from the instrument and not from the details stream, so it is
            // set once outside the subscription.
            view.setStrikeLevel(positionListItem.mtfInstrument.strikeLevel)

            // Subscribed into the same container as the details stream, so one clear call ends
            // both.
            view.clicks()
                .subscribe {
                    view.openInstrument(positionListItem.displayName, positionListItem.epic)
                }
                .addTo(this)
        }
    }

    /**
     * clear() keeps the container usable for the next bindView call. dispose() would shut it for
     * good.
     */
    fun clearDisposables(viewDisposable: CompositeDisposable) {
        viewDisposable.clear()
    }
}
