/*
 * Builds request creators for placing, amending and cancelling MTF orders. Each factory method
 * returns an anonymous RequestCreator that closes over the market detail, and for edit and delete
 * also the existing order data. A later create(model, dealReference) call merges those captured
 * values with the per-call model, the deal reference and this factory's account id. Quantities and
 * order-type strings go through the conversion extensions in MtfRequestCreatorFactoryKt.kt.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.trade.orders.data.api.ApiMtfCreateOrderRequest
import com.ig.android.core.dealing.trade.orders.data.api.ApiMtfDeleteOrderRequest
import com.ig.android.core.dealing.trade.orders.data.api.ApiMtfEditOrderRequest
import com.ig.android.core.dealing.trade.orders.data.models.ValidMtfCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidMtfEditOrderModel
import com.ig.android.core.dealing.utils.extensions.toApiString

/**
 * The account id is fixed when the factory is built, and every creator it returns puts it on each
 * request.
 */
class MtfRequestCreatorFactory(
    private val accountId: String
) {

    /**
     * The market detail is captured when the creator is built. Each later create call reads epic,
     * instrument id, currency and strike level from that captured snapshot.
     */
    fun createOrderRequestCreator(
        marketData: MtfMarketData.Detail
    ): RequestCreator<ValidMtfCreateOrderModel, ApiMtfCreateOrderRequest> {
        return object : RequestCreator<ValidMtfCreateOrderModel, ApiMtfCreateOrderRequest> {
            override fun create(
                model: ValidMtfCreateOrderModel,
                dealReference: String
            ): ApiMtfCreateOrderRequest {
                // Direction, size, level, order type and time in force come from the validated
                // model. Instrument and currency fields come from the market snapshot. expiresAt
                // is always sent as null, and timeInForce is passed through without the string
                // conversion the edit path applies.
                return ApiMtfCreateOrderRequest(
                    dealReference = dealReference,
                    accountId = accountId,
                    epic = marketData.epic,
                    instrumentId = marketData.mtfInstrument.igInstrumentId,
                    direction = model.direction.toApiString(),
                    quantity = model.size.toApiQuantity(),
                    price = model.orderLevel,
                    timeInForce = model.timeInForce,
                    expiresAt = null,
                    orderType = model.orderType.toOrderTypeString(),
                    currency = marketData.currency.code,
                    strikePrice = marketData.mtfInstrument.strikeLevel
                )
            }
        }
    }

    /**
     * Only the price comes from the edit model. Everything else is copied from the existing order,
     * so an edit can move the level but not change size, side, order type or time in force.
     */
    fun editOrderRequestCreator(
        orderData: OrderData.Mtf,
        marketData: MtfMarketData.Detail
    ): RequestCreator<ValidMtfEditOrderModel, ApiMtfEditOrderRequest> {
        return object : RequestCreator<ValidMtfEditOrderModel, ApiMtfEditOrderRequest> {
            override fun create(
                model: ValidMtfEditOrderModel,
                dealReference: String
            ): ApiMtfEditOrderRequest {
                // Example: an existing BUY order for 10 contracts, good for the day, edited to a
                // new level produces a request that still carries BUY, quantity 10.0 CONTRACTS and
                // GOOD_FOR_DAY. Only price holds the new level, and clientOrderId plus dealId
                // point at the order being changed.
                return ApiMtfEditOrderRequest(
                    dealReference = dealReference,
                    accountId = accountId,
                    clientOrderId = orderData.clientOrderId,
                    orderId = orderData.dealId,
                    currency = marketData.currency.code,
                    direction = orderData.direction.toApiString(),
                    epic = marketData.epic,
                    expiresAt = null,
                    instrumentId = marketData.mtfInstrument.igInstrumentId,
                    orderType = orderData.orderRates.orderType.toOrderTypeString(),
                    price = model.orderLevel,
                    quantity = orderData.orderRates.size.toApiQuantity(),
                    timeInForce = orderData.orderRates.timeInForce.toTimeInForceString(),
                    strikePrice = marketData.mtfInstrument.strikeLevel
                )
            }
        }
    }

    /**
     * The model is Unit because a delete takes no user input. The order is identified by dealId
     * and clientOrderId together with epic and instrument id.
     */
    fun deleteOrderRequestCreator(
        orderData: OrderData.Mtf,
        marketData: MtfMarketData.Detail
    ): RequestCreator<Unit, ApiMtfDeleteOrderRequest> {
        return object : RequestCreator<Unit, ApiMtfDeleteOrderRequest> {
            override fun create(model: Unit, dealReference: String): ApiMtfDeleteOrderRequest {
                // The order's clientOrderId is sent in the originalDealReference field, while the
                // new dealReference tags this delete request itself.
                return ApiMtfDeleteOrderRequest(
                    dealReference = dealReference,
                    accountId = accountId,
                    orderId = orderData.dealId,
                    originalDealReference = orderData.clientOrderId,
                    epic = marketData.epic,
                    igInstrumentId = marketData.mtfInstrument.igInstrumentId
                )
            }
        }
    }

}
