/*
 * Builds RequestCreator objects that turn a validated OTC trade model and a deal reference into
 * the matching create, edit, close or delete request for positions and orders. Each factory method
 * captures the market, order or position data it is given. The creator it returns reads the model
 * only when create is called, so one creator can serve repeated submissions. Each heartbeat is
 * stamped from interactorUtilities at create time, not when the creator is built. Wherever a
 * margin is passed by name, it is null.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.trade.orders.data.models.ValidCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidEditOrderModel
import com.ig.android.core.dealing.trade.orders.data.requests.CreateOrderRequest
import com.ig.android.core.dealing.trade.orders.data.requests.DeleteOrderRequest
import com.ig.android.core.dealing.trade.orders.data.requests.EditOrderRequest
import com.ig.android.core.dealing.trade.orders.ordertype.OrderTypeCalculator
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationMarker
import com.ig.android.core.dealing.trade.positions.data.PositionTimeInForce
import com.ig.android.core.dealing.trade.positions.data.models.ValidClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidQuickClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.requests.ClosePositionRequest
import com.ig.android.core.dealing.trade.positions.data.requests.CreatePositionRequest
import com.ig.android.core.dealing.trade.positions.data.requests.EditPositionRequest
import com.ig.android.core.dealing.utils.PositionType
import com.ig.android.core.dealing.utils.extensions.areAllGuaranteed
import com.ig.android.core.dealing.utils.extensions.getPositionPrice

/**
 * Holds only the clock and the order-type calculator, which every returned creator shares; it
 * keeps no other state, so its methods can be called in any order.
 */
class OtcRequestCreatorFactory(
    private val interactorUtilities: InteractorUtilities,
    private val orderTypeCalculator: OrderTypeCalculator
) {

    /**
     * The creator accepts the base edit model but casts it to the Aggregated subtype, so passing
     * an Individual model throws ClassCastException; Individual models go through
     * createIndividualEditPositionRequestCreator.
     */
    fun createAggregatedEditPositionRequestCreator(): RequestCreator<ValidEditPositionModel, EditPositionRequest> =
        object : RequestCreator<ValidEditPositionModel, EditPositionRequest> {
            // Every position in the aggregate is edited in one request through
            // positionRates.dealIds. the margin is always null here.
            override fun create(model: ValidEditPositionModel, dealReference: String) =
                (model as ValidEditPositionModel.Aggregated).run {
                    EditPositionRequest.Aggregated(
                        dealReference = dealReference,
                        margin = null,
                        heartbeat = interactorUtilities.currentTimestamp(),
                        limitLevel = limitLevel,
                        stopLevel = stopLevel,
                        dealIds = positionRates.dealIds,
                        removeAllStops = isRemoveAllStops,
                        removeAllLimits = isRemoveAllLimits
                    )
                }
        }

    /**
     * The market detail supplies the epic and the expiry, which is read from its prompt field;
     * every dealing value comes from the model.
     */
    fun createCreateOrderRequestCreator(marketData: MarketData.Detail): RequestCreator<ValidCreateOrderModel, CreateOrderRequest> =
        object : RequestCreator<ValidCreateOrderModel, CreateOrderRequest> {
            override fun create(model: ValidCreateOrderModel, dealReference: String) =
                model.run {
                    // The order type is not taken from the model: orderTypeCalculator derives it
                    // from the model's prices, direction and order level each time create runs.
                    CreateOrderRequest(
                        epic = marketData.epic,
                        expiry = marketData.prompt,
                        dealReference = dealReference,
                        margin = null,
                        heartbeat = interactorUtilities.currentTimestamp(),
                        orderLevel = orderLevel,
                        dealSize = dealSize,
                        currency = currency,
                        direction = direction,
                        orderType = orderTypeCalculator.calculateOrderType(rates.prices, direction, orderLevel),
                        forceOpen = forceOpen,
                        timeInForce = timeInForce,
                        stopDistance = stopDistance,
                        limitDistance = limitDistance
                    )
                }
        }

    /**
     * Direction, period, currency and knockout level come from the tradeable marker rather than
     * the model. The model is cast to its Aggregated subtype, which throws ClassCastException for
     * an Individual model.
     */
    fun createAggregatedClosePositionRequestCreator(
        marketData: MarketData.Detail,
        aggregationMarker: AggregationMarker.Tradeable
    ): RequestCreator<ValidClosePositionModel, ClosePositionRequest> =
        object : RequestCreator<ValidClosePositionModel, ClosePositionRequest> {
            override fun create(model: ValidClosePositionModel, dealReference: String) =
                (model as ValidClosePositionModel.Aggregated).run {
                    // EXISTING selects the price that applies to a held position in the marker's
                    // direction; the request carries both that price's value and its quoteId.
                    val price = rates.prices.getPositionPrice(aggregationMarker.direction, PositionType.EXISTING)
                    // Arguments are positional, so their order must match the constructor. The
                    // direction sent is the marker's direction reversed, and the twelfth argument
                    // is areAllGuaranteed over the aggregated stop. The knockout level is sent as
                    // a plain decimal string, or null when the marker has none.
                    ClosePositionRequest.Aggregated(
                        dealReference,
                        null,
                        interactorUtilities.currentTimestamp(),
                        price.value,
                        orderType,
                        price.quoteId,
                        closingSize,
                        aggregationMarker.direction.opposite(),
                        aggregationMarker.period,
                        timeInForce,
                        pointsThroughCurrentPrice,
                        positionRates.aggregatedStop.areAllGuaranteed(),
                        marketData.epic,
                        aggregationMarker.currency.code,
                        aggregationMarker.knockoutLevel?.toPlainString()
                    )
                }
        }

    /**
     * Only level, time in force, and stop and limit distances come from the model. The order id
     * and order type come from the existing order, so changing the level does not recompute the
     * type as the create-order creator does.
     */
    fun createEditOrderRequestCreator(orderData: OrderData.Otc): RequestCreator<ValidEditOrderModel, EditOrderRequest> =
        object : RequestCreator<ValidEditOrderModel, EditOrderRequest> {
            override fun create(model: ValidEditOrderModel, dealReference: String) =
                model.run {
                    EditOrderRequest(
                        orderId = orderData.dealId,
                        dealReference = dealReference,
                        margin = null,
                        orderLevel = orderLevel,
                        orderType = orderData.orderRates.orderType,
                        heartbeat = interactorUtilities.currentTimestamp(),
                        timeInForce = timeInForce,
                        stopDistance = stopDistance,
                        limitDistance = limitDistance
                    )
                }
        }

    /**
     * Accepts any OrderData, not just the OTC subtype. The Unit model is ignored, and the request
     * holds only the order id, the reference and the heartbeat.
     */
    fun createDeleteOrderRequestCreator(orderData: OrderData): RequestCreator<Unit, DeleteOrderRequest> =
        object : RequestCreator<Unit, DeleteOrderRequest> {
            override fun create(model: Unit, dealReference: String) =
                DeleteOrderRequest(
                    orderId = orderData.dealId,
                    dealReference = dealReference,
                    heartbeat = interactorUtilities.currentTimestamp()
                )
        }

    /**
     * No cast is needed here: the base model supplies rates, order type, closing size, time in
     * force and points through current price, while direction, period and deal id come from the
     * single position.
     */
    fun createIndividualClosePositionRequestCreator(positionData: PositionData.Otc): RequestCreator<ValidClosePositionModel, ClosePositionRequest> =
        object : RequestCreator<ValidClosePositionModel, ClosePositionRequest> {
            override fun create(model: ValidClosePositionModel, dealReference: String) =
                model.run {
                    val price = rates.prices.getPositionPrice(positionData.direction, PositionType.EXISTING)
                    // Positional like the aggregated close, but it ends with the position's deal
                    // id instead of the guaranteed, epic, currency and knockout arguments; the
                    // direction is again the position's reversed.
                    ClosePositionRequest.Individual(
                        dealReference,
                        null,
                        interactorUtilities.currentTimestamp(),
                        price.value,
                        orderType,
                        price.quoteId,
                        closingSize,
                        positionData.direction.opposite(),
                        positionData.period,
                        timeInForce,
                        pointsThroughCurrentPrice,
                        positionData.dealId
                    )
                }
        }

    /**
     * Casts to the Individual subtype, so an Aggregated model throws ClassCastException. Only stop
     * and limit levels are sent, with the single deal id naming the position.
     */
    fun createIndividualEditPositionRequestCreator(): RequestCreator<ValidEditPositionModel, EditPositionRequest> =
        object : RequestCreator<ValidEditPositionModel, EditPositionRequest> {
            override fun create(model: ValidEditPositionModel, dealReference: String) =
                (model as ValidEditPositionModel.Individual).run {
                    EditPositionRequest.Individual(
                        dealReference = dealReference,
                        margin = null,
                        heartbeat = interactorUtilities.currentTimestamp(),
                        limitLevel = limitLevel,
                        stopLevel = stopLevel,
                        dealId = positionRates.dealId
                    )
                }
        }

    fun createCreatePositionRequestCreator(marketData: MarketData.Detail): RequestCreator<ValidCreatePositionModel, CreatePositionRequest> =
        object : RequestCreator<ValidCreatePositionModel, CreatePositionRequest> {
            override fun create(model: ValidCreatePositionModel, dealReference: String) =
                model.run {
                    // NEW selects the price for opening in the model's direction, where the close
                    // creators use EXISTING; level and quoteId both come from this one price, and
                    // expiry again comes from the market's prompt.
                    val price = rates.prices.getPositionPrice(direction, PositionType.NEW)
                    CreatePositionRequest(
                        epic = marketData.epic,
                        dealReference = dealReference,
                        margin = null,
                        heartbeat = interactorUtilities.currentTimestamp(),
                        level = price.value,
                        currency = currency,
                        forceOpen = isForceOpen,
                        knockoutLevel = knockoutLevel,
                        size = size,
                        direction = direction,
                        quoteId = price.quoteId,
                        timeInForce = timeInForce,
                        expiry = marketData.prompt,
                        limit = limit,
                        stop = stop,
                        pointsThroughCurrentPrice = pointsThroughCurrentPrice,
                        positionOrderType = orderType
                    )
                }
        }

    /**
     * Needs no user choices: the size is the full positionRates.size, the order type is fixed to
     * MARKET and the time in force to EXECUTE_AND_ELIMINATE.
     */
    fun createQuickClosePositionRequestCreator(marketData: MarketData.Detail): RequestCreator<ValidQuickClosePositionModel, ClosePositionRequest.Aggregated> =
        object : RequestCreator<ValidQuickClosePositionModel, ClosePositionRequest.Aggregated> {
            override fun create(
                model: ValidQuickClosePositionModel,
                dealReference: String
            ) =
                model.run {
                    val price = rates.prices.getPositionPrice(direction, PositionType.EXISTING)
                    // Same positional layout as the aggregated close, but points through current
                    // price and knockout level are null, and the twelfth argument is fixed to
                    // false rather than derived from the stops.
                    ClosePositionRequest.Aggregated(
                        dealReference,
                        null,
                        interactorUtilities.currentTimestamp(),
                        price.value,
                        PositionOrderType.MARKET,
                        price.quoteId,
                        positionRates.size,
                        direction.opposite(),
                        period,
                        PositionTimeInForce.EXECUTE_AND_ELIMINATE,
                        null,
                        false,
                        marketData.epic,
                        currency.code,
                        null
                    )
                }
        }

}
