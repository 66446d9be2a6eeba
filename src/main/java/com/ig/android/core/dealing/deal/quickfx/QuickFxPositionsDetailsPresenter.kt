/*
 * Feeds the positions-details view with aggregated buy and sell position figures. attach stores
 * the view and subscribes to both streams, observed on IgAndroidSchedulers.scheduler. detach
 * disposes both subscriptions and drops the view, so calls are expected to alternate. Each
 * emission formats size, opening level and profit/loss for its direction, and a zero amount or pip
 * value is shown as a dash.
 */
package com.ig.android.core.dealing.deal.quickfx

import com.ig.android.core.base.formatToNDecimalPlaces
import com.ig.android.core.base.toDisplayOrDash
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.di.BuyPositionsDetails
import com.ig.android.core.dealing.di.SellPositionsDetails
import com.ig.android.core.dealing.formatWithCurrency
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.signum
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import javax.inject.Inject

class QuickFxPositionsDetailsPresenter @Inject constructor(
    private val currencyFormatter: DecimalFormat,
    @param:BuyPositionsDetails private val buyPositionsDetails: Flowable<PositionDetails.Otc.Aggregated>,
    @param:SellPositionsDetails private val sellPositionsDetails: Flowable<PositionDetails.Otc.Aggregated>
) {
    /**
     * clear() disposes the held subscriptions but leaves the container usable for the next attach,
     * whereas dispose() would reject later additions.
     */
    private val disposables = CompositeDisposable()
    private var view: QuickFxPositionsDetailsView? = null

    fun attach(view: QuickFxPositionsDetailsView) {
        this.view = view
        subscribeToPositions(buyPositionsDetails, Direction.BUY)
        subscribeToPositions(sellPositionsDetails, Direction.SELL)
    }

    fun detach() {
        disposables.clear()
        this.view = null
    }

    private fun subscribeToPositions(positionDetails: Flowable<PositionDetails.Otc.Aggregated>, direction: Direction) {
        positionDetails.observeOn(IgAndroidSchedulers.scheduler)
            .subscribe {
                updateView(it, direction)
            }.addTo(disposables)
    }

    private fun updateView(details: PositionDetails.Otc.Aggregated, direction: Direction) {
        // After detach the view is null, so emissions that arrive then are ignored.
        view?.run {
            setSize(direction, details.positionRates.size.toPlainString())
            setAvgOpenLevel(direction, details.positionRates.openingLevelFormatted.toDisplayOrDash())
            // The account-currency value is preferred, and the trade-currency value is used when
            // it is null.
            val profitLoss = details.profitLoss.accountCurrency ?: details.profitLoss.tradeCurrency
            setProfitLoss(direction, formatAmount(profitLoss), profitLoss.signum())
            setProfitLossInPips(direction, formatRate(details.profitLossInPips), details.profitLossInPips.signum())
        }
    }

    private fun formatAmount(amount: MonetaryAmount): String {
        return when {
            // compareTo is used so that 0 and 0.00 both count as zero, because BigDecimal.equals
            // also compares scale.
            amount.amount.compareTo(BigDecimal.ZERO) == 0 -> "\u2014"
            else -> amount.formatWithCurrency(currencyFormatter)
        }
    }

    private fun formatRate(rate: BigDecimal): String {
        return when {
            // RoundingMode.DOWN truncates toward zero, so at one decimal place 12.37 becomes 12.3
            // and -12.37 becomes -12.3.
            rate.compareTo(BigDecimal.ZERO) == 0 -> "\u2014"
            else -> rate.formatToNDecimalPlaces(1, RoundingMode.DOWN)
        }
    }
}
