/*
 * Models an order as a sealed hierarchy split by venue: OTC orders in list and detail shapes,
 * share-dealing orders and MTF orders. Each leaf redeclares its fields and passes them up, so a
 * `when` over the types reaches venue-specific rates.
 */
package com.ig.android.core.dealing.data

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.order.OrderRates

/**
 * Only dealId is a property here; direction and orderRates are plain constructor parameters, so
 * holders of an OrderData must narrow to a subtype to read them.
 */
sealed class OrderData(
    open val dealId: String,
    direction: Direction,
    orderRates: OrderRates
) {

    /**
     * Exposes orderRates as OrderRates.Otc, shared by both OTC shapes.
     */
    sealed class Otc(
        override val dealId: String,
        direction: Direction,
        open val orderRates: OrderRates.Otc
    ) : OrderData(dealId, direction, orderRates) {

        data class List(
            override val dealId: String,
            val direction: Direction,
            override val orderRates: OrderRates.Otc,
            val createdDate: Long,
            val contingentLimitOrder: ContingentOrder?,
            val contingentStopOrder: ContingentOrder?
        ) : Otc(dealId, direction, orderRates)

        data class Detail(
            override val dealId: String,
            val direction: Direction,
            override val orderRates: OrderRates.Otc,
            val currency: Currency.Detailed
        ) : Otc(dealId, direction, orderRates)
    }

    data class ShareDealing(
        override val dealId: String,
        val direction: Direction,
        val orderRates: OrderRates.ShareDealing,
        val dma: Dma
    ) : OrderData(dealId, direction, orderRates)

    data class Mtf(
        override val dealId: String,
        val direction: Direction,
        val orderRates: OrderRates.Mtf,
        val clientOrderId: String
    ) : OrderData(dealId, direction, orderRates)
}
