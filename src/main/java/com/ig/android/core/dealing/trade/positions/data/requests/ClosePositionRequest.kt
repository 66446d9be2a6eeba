package com.ig.android.core.dealing.trade.positions.data.requests

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.positions.data.PositionTimeInForce
import java.math.BigDecimal

/**
 * A request to close a position.
 *
 * This sealed class represents the two possible types of requests to close a position:
 * individual and aggregated.
 * Both types require a set of parameters such as the deal reference, margin, heartbeat,
 * level, positionOrderType, quoteId, closingSize, direction, expiry, timeInForce
 * and pointsThroughCurrentPrice.
 *
 * Individual requests require a dealId, while aggregated requests require guaranteed, an epic,
 * currencyCodeIso, and knockoutLevel.
 *
 * Both types of requests can be copied with another margin by calling the withMargin() function.
 */
sealed class ClosePositionRequest {
    /**
     * Returns a new request of the same subtype with only the margin replaced; a null margin gives
     * a request that carries no margin. The receiver is left unchanged.
     */
    abstract fun withMargin(margin: Margin?): ClosePositionRequest

    /**
     * @param dealReference The deal reference associated with the request
     * @param margin The margin associated with the request
     * @param heartbeat The heartbeat associated with the request
     * @param level The level associated with the request
     * @param positionOrderType The position order type associated with the request
     * @param quoteId The quote ID associated with the request
     * @param closingSize The closing size associated with the request
     * @param direction The direction associated with the request
     * @param expiry The expiry associated with the request
     * @param timeInForce The time in force associated with the request
     * @param pointsThroughCurrentPrice The points through current price associated with the
     * request, can be null
     * @param dealId The deal ID associated with the request
     */
    data class Individual(
        val dealReference: String,
        val margin: Margin?,
        val heartbeat: Long,
        val level: BigDecimal,
        val positionOrderType: PositionOrderType,
        val quoteId: String,
        val closingSize: BigDecimal,
        val direction: Direction,
        val expiry: String,
        val timeInForce: PositionTimeInForce,
        val pointsThroughCurrentPrice: BigDecimal?,
        val dealId: String,
    ) : ClosePositionRequest() {
        /**
         * The copy keeps the dealId and every other field, so the result still targets the same
         * single position with the same quote, level and size.
         */
        override fun withMargin(margin: Margin?): ClosePositionRequest {
            return this.copy(margin = margin)
        }
    }

    /**
     * @param dealReference The deal reference associated with the request
     * @param margin The margin associated with the request
     * @param heartbeat The heartbeat associated with the request
     * @param level The level associated with the request
     * @param positionOrderType The position order type associated with the request
     * @param quoteId The quote ID associated with the request
     * @param closingSize The closing size associated with the request
     * @param direction The direction associated with the request
     * @param expiry The expiry associated with the request
     * @param timeInForce The time in force associated with the request
     * @param pointsThroughCurrentPrice The points through current price associated with the
     * request, can be null
     * @param guaranteed The guaranteed associated with the request
     * @param epic The epic associated with the request
     * @param currencyCodeIso The currency code iso associated with the request
     * @param knockoutLevel The knockout level associated with the request, can be null
     */
    data class Aggregated(
        val dealReference: String,
        val margin: Margin?,
        val heartbeat: Long,
        val level: BigDecimal,
        val positionOrderType: PositionOrderType,
        val quoteId: String,
        val closingSize: BigDecimal,
        val direction: Direction,
        val expiry: String,
        val timeInForce: PositionTimeInForce,
        val pointsThroughCurrentPrice: BigDecimal?,
        val guaranteed: Boolean,
        val epic: String,
        val currencyCodeIso: String,
        val knockoutLevel: String?,
    ) : ClosePositionRequest() {
        /**
         * The copy keeps epic, currency, guaranteed flag and knockoutLevel, so the result still
         * closes the same aggregated position; only margin differs.
         */
        override fun withMargin(margin: Margin?): ClosePositionRequest {
            return this.copy(margin = margin)
        }
    }
}
