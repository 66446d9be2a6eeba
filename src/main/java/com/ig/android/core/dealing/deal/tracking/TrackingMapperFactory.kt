/*
 * Builds tracking mappers that turn dealing models into a deal type, a reference label, an
 * optional sub-label and an amount for tracking. Opening and closing positions take the optional
 * label from the model's slippage through resolveSlippageType. Creating an order works it out by
 * comparing the order level with the current bid or offer through resolveOtcOrderType. Editing an
 * order reads it from the order's own rates. Each factory call returns a new mapper object, and
 * only the knockout mapper holds anything: the flag provider it captures.
 */
package com.ig.android.core.dealing.deal.tracking

import com.ig.android.core.dealing.data.Slippage
import com.ig.android.core.dealing.deal.create.knockout.JapaneseNewKnockoutTicketEnabledProvider
import com.ig.android.core.dealing.deal.mtf.deal.order.modify.MtfModifyOrderModel
import com.ig.android.core.dealing.deal.order.edit.ModifyOrderModel
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.tracking.DealType
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel
import com.ig.android.core.instruments.data.Prices

import java.math.BigDecimal

object TrackingMapperFactory {

    /**
     * The provider is asked on every getDealReference call, not when the mapper is built, so a
     * change in the flag shows up on the next tracked deal without building a new mapper.
     */
    fun createKnockoutPositionMapper(
        jpNewKOTicketEnabledProvider: JapaneseNewKnockoutTicketEnabledProvider,
    ): AppDealingTrackingMapper<CreatePositionModel> =
        object : AppDealingTrackingMapper<CreatePositionModel> {
            override fun getDealType(model: CreatePositionModel) = DealType.OPEN_POSITION

            override fun getDealReference(model: CreatePositionModel) =
                if (jpNewKOTicketEnabledProvider.isEnabled()) "JP_REDESIGNED_KO_DEAL" else "NORMAL_KO_DEAL"

            // A null slippage gives a null optional reference; any other slippage becomes MARKET,
            // QUOTE or LIMIT.
            override fun getOptionalReference(model: CreatePositionModel): String? =
                model.slippage.resolveSlippageType()

            // The amount is the position size from the model, passed through unchanged.
            override fun getAmount(model: CreatePositionModel) = model.size
        }

    /**
     * The reference is fixed, so every deal this mapper tracks gets the same label whatever the
     * model holds.
     */
    fun createPositionQuickFxMapper(): AppDealingTrackingMapper<CreatePositionModel> =
        object : AppDealingTrackingMapper<CreatePositionModel> {
            override fun getDealType(model: CreatePositionModel) = DealType.OPEN_POSITION

            override fun getDealReference(model: CreatePositionModel) = "JP_SPEEDY_OPEN"

            override fun getOptionalReference(model: CreatePositionModel): String? =
                model.slippage.resolveSlippageType()

            override fun getAmount(model: CreatePositionModel) = model.size
        }

    fun createFxPositionMapper(): AppDealingTrackingMapper<CreatePositionModel> =
        object : AppDealingTrackingMapper<CreatePositionModel> {
            override fun getDealType(model: CreatePositionModel): DealType = DealType.OPEN_POSITION

            override fun getDealReference(model: CreatePositionModel): String = "JP_CFD_MARKET"

            override fun getOptionalReference(model: CreatePositionModel): String? =
                model.slippage.resolveSlippageType()

            override fun getAmount(model: CreatePositionModel): BigDecimal? = model.size

        }

    /**
     * "REGULAR" is also the label for orders with no ticket type, for ordinary closes and for
     * order edits.
     */
    fun createPositionMapper(): AppDealingTrackingMapper<CreatePositionModel> =
        object : AppDealingTrackingMapper<CreatePositionModel> {
            override fun getDealType(model: CreatePositionModel) = DealType.OPEN_POSITION

            override fun getDealReference(model: CreatePositionModel) = "REGULAR"

            override fun getOptionalReference(model: CreatePositionModel): String? =
                model.slippage.resolveSlippageType()

            override fun getAmount(model: CreatePositionModel) = model.size
        }

    fun createOrderMapper(): AppDealingTrackingMapper<CreateOrderModel> =
        object : AppDealingTrackingMapper<CreateOrderModel> {
            override fun getDealType(model: CreateOrderModel) = DealType.CREATE_ORDER

            // The when covers every TicketType and also null, so adding a new ticket type fails to
            // compile here until it gets a label; IFD_STOP and IFD_LIMIT share "JP_CFD_IFD".
            override fun getDealReference(model: CreateOrderModel) =
                when (model.ticketType) {
                    null -> "REGULAR"
                    CreateOrderModel.TicketType.FX_NORMAL -> "JP_CFD_NORMAL"
                    CreateOrderModel.TicketType.IFD_STOP,
                    CreateOrderModel.TicketType.IFD_LIMIT -> "JP_CFD_IFD"
                    CreateOrderModel.TicketType.IFO -> "JP_CFD_IFO"
                }

            // Returns null unless the rates, direction and level are all present. For example, a
            // BUY at level 100 with an offer of 101 passes 100 <= 101 and gives "LIMIT".
            override fun getOptionalReference(model: CreateOrderModel): String? {
                // Copying the three properties into locals lets the single null check below
                // smart-cast them to non-null for the call to resolveOtcOrderType.
                val rates = model.rates
                val direction = model.direction
                val level = model.orderLevel

                if (rates == null || direction == null || level == null) return null

                return when (resolveOtcOrderType(rates.prices, direction, level)) {
                    OtcOrderType.LIMIT -> "LIMIT"
                    OtcOrderType.STOP -> "STOP"
                }
            }

            override fun getAmount(model: CreateOrderModel) = model.dealSize

        }

    /**
     * Quick closes are mapped by a separate class rather than an object built here.
     */
    fun quickClosePositionMapper(): AppDealingTrackingMapper<QuickClosePositionModel> =
        TrackingMapperFactoryQuickClosePositionClosure()

    fun closeFxPositionMapper(): AppDealingTrackingMapper<ClosePositionModel> =
        object : AppDealingTrackingMapper<ClosePositionModel> {

            // Individual and aggregated closes are tracked as different deal types, but they share
            // one reference label and one amount.
            override fun getDealType(model: ClosePositionModel): DealType = when (model) {
                is ClosePositionModel.Individual -> DealType.CLOSE_POSITION_INDIVIDUAL
                is ClosePositionModel.Aggregated -> DealType.CLOSE_POSITION_AGGREGATED
            }

            override fun getDealReference(model: ClosePositionModel): String = "JP_CFD_CLOSE"

            override fun getOptionalReference(model: ClosePositionModel): String? =
                model.slippage.resolveSlippageType()

            // The amount is the size being closed, so a partial close reports only that part.
            override fun getAmount(model: ClosePositionModel): BigDecimal? = model.closingSize

        }

    fun closePositionMapper(): AppDealingTrackingMapper<ClosePositionModel> =
        object : AppDealingTrackingMapper<ClosePositionModel> {

            override fun getDealType(model: ClosePositionModel): DealType = when (model) {
                is ClosePositionModel.Individual -> DealType.CLOSE_POSITION_INDIVIDUAL
                is ClosePositionModel.Aggregated -> DealType.CLOSE_POSITION_AGGREGATED
            }

            override fun getDealReference(model: ClosePositionModel): String = "REGULAR"

            override fun getOptionalReference(model: ClosePositionModel): String? =
                model.slippage.resolveSlippageType()

            override fun getAmount(model: ClosePositionModel): BigDecimal? = model.closingSize

        }

    /**
     * Position edits are mapped by a separate class.
     */
    fun editPositionMapper(): AppDealingTrackingMapper<EditPositionModel> =
        TrackingMapperFactoryEditPositionClosure()

    fun editOrderMapper(): AppDealingTrackingMapper<ModifyOrderModel> = object :
        AppDealingTrackingMapper<ModifyOrderModel> {

        override fun getDealType(model: ModifyOrderModel): DealType = when (model) {
            is ModifyOrderModel.EditOrder -> DealType.EDIT_ORDER
            // DeleteOrder is matched without "is", so it is a single object, while each edit is
            // its own instance.
            ModifyOrderModel.DeleteOrder -> DealType.DELETE_ORDER
        }

        override fun getDealReference(model: ModifyOrderModel): String = "REGULAR"

        // Only an edit whose model has order rates gets a label, taken straight from those rates'
        // order type rather than worked out from prices; a delete always gives null.
        override fun getOptionalReference(model: ModifyOrderModel): String? =
            (model as? ModifyOrderModel.EditOrder)
                ?.editOrderModel
                ?.orderRates
                ?.let { otc ->
                    when (otc.orderType) {
                        OtcOrderType.STOP -> "STOP"
                        OtcOrderType.LIMIT -> "LIMIT"
                    }
                }

        // Order edits and deletes never report an amount.
        override fun getAmount(model: ModifyOrderModel): BigDecimal? = null
    }

    /**
     * Both MTF mappers are separate classes returned as they are.
     */
    fun mtfEditOrderMapper(): AppDealingTrackingMapper<MtfModifyOrderModel> =
        TrackingMapperFactoryMtfEditOrderClosure()

    fun mtfCreateOrderMapper(): AppDealingTrackingMapper<MtfCreateOrderModel> =
        TrackingMapperFactoryMtfCreateOrderClosure()


    /**
     * Maps either form of slippage onto the labels "MARKET", "QUOTE" and "LIMIT". A Value with no
     * points is a market deal, a Value with points of 2 gives "LIMIT", and an OrderType maps
     * one-to-one.
     */
    private fun Slippage?.resolveSlippageType() = when (this) {
        null -> null
        is Slippage.Value -> {
            val ptsValue = ptsValue
            when {
                ptsValue == null -> "MARKET"
                // BigDecimal equality compares scale as well as value, so compareTo is used here
                // and a ptsValue of 0.00 is reported as "QUOTE" like ZERO.
                ptsValue.compareTo(BigDecimal.ZERO) == 0 -> "QUOTE"
                else -> "LIMIT"
            }
        }
        is Slippage.OrderType -> when (type) {
            PositionOrderType.MARKET -> "MARKET"
            PositionOrderType.PREVIOUSLY_QUOTED -> "QUOTE"
            PositionOrderType.LIMIT -> "LIMIT"
        }
    }

    // A level at or beyond the current price in the trade's favour is a limit, otherwise a stop.
    private fun resolveOtcOrderType(prices: Prices, direction: Direction, level: BigDecimal) =
        when (direction) {
            // A sell is checked against the bid: a level of 105 with a bid of 100 gives LIMIT, and
            // a level of 95 gives STOP. A level equal to the bid counts as LIMIT.
            Direction.SELL -> if (level >= prices.bid.value) OtcOrderType.LIMIT else OtcOrderType.STOP
            // A buy is checked against the offer instead: a level of 99 with an offer of 100 gives
            // LIMIT, and a level of 101 gives STOP.
            Direction.BUY -> if (level <= prices.offer.value) OtcOrderType.LIMIT else OtcOrderType.STOP
        }

}
