/*
 * A share-dealing trade history row that passes its eight fields to the sealed TradeHistoryModel
 * base and gives them value semantics, which that plain base class lacks. Equality, hashing and
 * toString all cover the same eight fields in the same order, so two rows built from identical
 * strings compare equal and hash alike.
 */
package com.ig.android.core.dealing.history.model

import com.ig.android.core.dealing.data.DealDirection

class ShareDealingTradeHistoryModel(
    override val direction: DealDirection?,
    override val tradeType: String,
    override val instrumentName: String,
    override val orderId: String,
    override val price: String,
    override val size: String,
    override val tradeDate: String,
    override val tradeTime: String
) : TradeHistoryModel(
    direction,
    tradeType,
    instrumentName,
    orderId,
    price,
    size,
    tradeDate,
    tradeTime
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A different TradeHistoryModel subtype returns false here even when every field matches,
        // because the check requires this exact type.
        if (other !is ShareDealingTradeHistoryModel) return false

        return direction == other.direction &&
                tradeType == other.tradeType &&
                instrumentName == other.instrumentName &&
                orderId == other.orderId &&
                price == other.price &&
                size == other.size &&
                tradeDate == other.tradeDate &&
                tradeTime == other.tradeTime
    }

    override fun hashCode(): Int {
        // direction is nullable, and Kotlin's hashCode() on a null receiver gives 0, so a row
        // without a direction still hashes. Each later field is folded in as 31 * result + field,
        // using the same fields as equals so that equal rows hash the same.
        var result = direction.hashCode()
        result = 31 * result + tradeType.hashCode()
        result = 31 * result + instrumentName.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + tradeDate.hashCode()
        result = 31 * result + tradeTime.hashCode()
        return result
    }

    /**
     * All eight fields are printed, so logging a row shows price, size and order id in full.
     */
    override fun toString(): String =
        "ShareDealingTradeHistoryModel(direction=$direction, tradeType=$tradeType, instrumentName=$instrumentName, " +
                "orderId=$orderId, price=$price, size=$size, tradeDate=$tradeDate, tradeTime=$tradeTime)"
}
