/*
 * Holds one MTF trade history entry for display. It passes the eight shared trade fields up to the
 * TradeHistoryModel constructor and keeps nine more of its own, such as settlement details, venue,
 * currency and amounts. Because it is a plain class rather than a data class, its value semantics
 * are written out by hand. The equals, hashCode and toString methods each cover all seventeen
 * properties in the same order, so any new property must be added to all three.
 */
package com.ig.android.core.dealing.history.model

import com.ig.android.core.dealing.data.DealDirection

class MtfTradeHistoryModel(
    override val direction: DealDirection?,
    override val tradeType: String,
    override val instrumentName: String,
    override val orderId: String,
    override val price: String,
    override val size: String,
    override val tradeDate: String,
    override val tradeTime: String,
    val amounts: List<AmountModel>,
    val settlementStatus: String,
    val settlementDate: String,
    val orderType: String?,
    val venue: String,
    val currency: String,
    val conversionRate: String,
    val strikeLevel: String,
    val showDirection: Boolean
) : TradeHistoryModel(
    direction = direction,
    tradeType = tradeType,
    instrumentName = instrumentName,
    orderId = orderId,
    price = price,
    size = size,
    tradeDate = tradeDate,
    tradeTime = tradeTime
) {

    /**
     * The reference check short-circuits a comparison with itself. Otherwise all seventeen
     * properties must match. The amounts lists are compared element by element through List
     * equality, so two entries whose amount lists hold the same items in a different order are
     * unequal.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else {
            other is MtfTradeHistoryModel &&
                direction == other.direction &&
                tradeType == other.tradeType &&
                instrumentName == other.instrumentName &&
                orderId == other.orderId &&
                price == other.price &&
                size == other.size &&
                tradeDate == other.tradeDate &&
                tradeTime == other.tradeTime &&
                amounts == other.amounts &&
                settlementStatus == other.settlementStatus &&
                settlementDate == other.settlementDate &&
                orderType == other.orderType &&
                venue == other.venue &&
                currency == other.currency &&
                conversionRate == other.conversionRate &&
                strikeLevel == other.strikeLevel &&
                showDirection == other.showDirection
        }

    /**
     * Each property is folded in as 31 * result + its hash, covering the same fields as equals, so
     * equal instances always produce equal hashes. Null values count as 0 and showDirection counts
     * as 1 or 0. For example, a null direction starts the result at 0, so after the next step the
     * result is just tradeType's hash.
     */
    override fun hashCode(): Int {
        var result = direction?.hashCode() ?: 0
        result = 31 * result + tradeType.hashCode()
        result = 31 * result + instrumentName.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + tradeDate.hashCode()
        result = 31 * result + tradeTime.hashCode()
        result = 31 * result + amounts.hashCode()
        result = 31 * result + settlementStatus.hashCode()
        result = 31 * result + settlementDate.hashCode()
        result = 31 * result + (orderType?.hashCode() ?: 0)
        result = 31 * result + venue.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + conversionRate.hashCode()
        result = 31 * result + strikeLevel.hashCode()
        result = 31 * result + (if (showDirection) 1 else 0)
        return result
    }

    override fun toString(): String =
        "MtfTradeHistoryModel(direction=$direction, tradeType=$tradeType, " +
            "instrumentName=$instrumentName, orderId=$orderId, price=$price, size=$size, " +
            "tradeDate=$tradeDate, tradeTime=$tradeTime, amounts=$amounts, " +
            "settlementStatus=$settlementStatus, settlementDate=$settlementDate, " +
            "orderType=$orderType, venue=$venue, currency=$currency, " +
            "conversionRate=$conversionRate, strikeLevel=$strikeLevel, " +
            "showDirection=$showDirection)"
}
