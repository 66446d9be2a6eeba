package com.ig.android.core.dealing.positions.presentation

import androidx.annotation.DrawableRes
import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey
import io.reactivex.Observable
import java.math.BigDecimal

/**
 * Row contract driven by PositionItemPresenter. Setters may be called again on every position
 * details emission.
 */
interface PositionItemView {
    fun setDirectionIcon(@DrawableRes iconRes: Int)
    /**
     * Each emission opens a deal ticket. The presenter subscribes once per bind.
     */
    fun clicks(): Observable<Unit>
    fun openDealTicket(dealTicketData: DealTicketData)
    fun openAggregatedDealTicket(dealTicketData: DealTicketData, aggregationKey: AggregationKey)
    fun openDealTicketWithLabel(dealTicketData: DealTicketData, label: String)
    fun setStopValue(stopValue: String)
    fun setStopDescription(stopText: String)
    fun setLimitDescription(limitText: String)
    fun setControlledRiskLabel(controlledRiskLabel: String)
    fun showAmount(amount: MonetaryAmount)
    fun setDirection(direction: Direction, unitCount: String)
    fun setLabelPair(labelLeft: String, labelRight: String)
    fun setBadgeIcon(@DrawableRes iconRes: Int)
    /**
     * The name of the first parameter differs from its use. The presenter passes the position
     * value here and the book cost to setProfitAmount.
     */
    fun setAmount(profitAmount: BigDecimal, currency: Currency)
    fun setProfitAmount(amount: BigDecimal, currency: Currency)
    fun setAggregated(aggregated: Boolean)
    fun setExpandable(expandable: Boolean)
    fun setGrouped(grouped: Boolean)
    fun setRowEnabled(enabled: Boolean)
    fun setPositionId(positionId: String)
    fun setTitle(title: String)
    fun setChevronVisible(visible: Boolean)
}
