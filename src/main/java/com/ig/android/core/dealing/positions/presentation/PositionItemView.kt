/*
 * Passive row surface the presenter drives: setters for texts, icons and visibility, three ways to
 * open a deal ticket, and clicks() as the only input. The presenter decides all content and
 * visibility; an implementation only renders what it receives and emits taps.
 */
package com.ig.android.core.dealing.positions.presentation

import androidx.annotation.DrawableRes
import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey
import io.reactivex.Observable
import java.math.BigDecimal

interface PositionItemView {
    fun setDirectionIcon(@DrawableRes iconRes: Int)
    /**
     * Each emission opens a deal ticket; the presenter subscribes once per bind.
     */
    fun clicks(): Observable<Unit>
    fun openDealTicket(dealTicketData: DealTicketData)
    /**
     * Used for aggregated OTC rows, which have no single deal id.
     */
    fun openAggregatedDealTicket(dealTicketData: DealTicketData, aggregationKey: AggregationKey)
    /**
     * Used for individual OTC rows, keyed by the position's dealId.
     */
    fun openDealTicketById(dealTicketData: DealTicketData, dealId: String)
    fun setCurrentLevel(currentLevel: String)
    fun setStopDescription(stopText: String)
    fun setLimitDescription(limitText: String)
    fun setControlledRiskLabel(controlledRiskLabel: String)
    fun setPnl(pnl: MonetaryAmount)
    fun setSize(direction: Direction, size: String)
    fun setMarketName(marketName: String, displayPeriod: String)
    fun setMarketStatusIcon(@DrawableRes iconRes: Int)
    fun setPositionValue(value: BigDecimal, currency: Currency)
    fun setBookCost(value: BigDecimal, currency: Currency)
    fun setControlledRiskVisible(visible: Boolean)
    fun setStopAndLimitVisible(visible: Boolean)
    fun setMarketDelayTimeVisible(visible: Boolean)
    fun setCurrentLevelVisible(visible: Boolean)
    /**
     * Only called for delayed rows, after the delay time is made visible.
     */
    fun setMarketDelayTime(delayTime: String)
    fun setOpenLevel(openLevel: String)
    fun setPositionValueAndBookCostVisible(visible: Boolean)
}
