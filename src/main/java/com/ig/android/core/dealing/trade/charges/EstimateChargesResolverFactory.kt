package com.ig.android.core.dealing.trade.charges

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.markets.data.DmaOrderType
import com.ig.android.core.dealing.trade.charges.api.ApiEstimateChargesRequest
import com.ig.android.core.dealing.trade.charges.api.EstimateChargesApi
import com.ig.android.core.dealing.trade.orders.data.models.ValidMtfCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidMtfEditOrderModel
import com.ig.android.core.dealing.utils.extensions.getOrderPrice
import com.ig.android.core.base.isPositive
import com.ig.android.core.dealing.utils.extensions.mapOptional
import com.ig.android.core.dealing.utils.extensions.toApiString

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.math.BigDecimal

/**
 * The class is responsible for creating Edit & Create charges resolvers and their logic.
 */
class EstimateChargesResolverFactory(
    private val api: EstimateChargesApi,
    private val mapper: EstimateChargesMapper
) {

    private val requestMapper: (EstimateChargesInput) -> ApiEstimateChargesRequest = InputToRequestMapper

    fun createEditResolver(
        mtfMarketData: MtfMarketData.Detail,
        orderData: OrderData.Mtf,
        input: Observable<Optional<ValidMtfEditOrderModel>>
    ) = input.distinctEditOrders()
        .map(EditOrderInputFunction(orderData, mtfMarketData))
        .run { EstimateChargesResolver(mapper, api, requestMapper, this) }

    fun createCreateResolver(
        mtfMarketData: MtfMarketData.Detail,
        input: Observable<Optional<ValidMtfCreateOrderModel>>
    ) = input.distinctCreateOrders()
        .map { optionalInput ->
            optionalInput.mapOptional { validModel ->
                val level = resolveLevel(validModel)
                // Charges are only estimated for a positive level
                if (!level.isPositive()) {
                    // Empty makes the resolver input empty, so no request is built for a zero or
                    // negative level.
                    Empty
                } else {
                    optionalOf(
                        EstimateChargesInput(
                            mtfMarketData.currency.name,
                            validModel.direction,
                            mtfMarketData.epic,
                            level,
                            validModel.size
                        )
                    )
                }
            }
        }
        .run { EstimateChargesResolver(mapper, api, requestMapper, this) }

    /**
     * The estimate level for a create order. A MARKET order takes the price from the model rates
     * for its direction, while the limit and stop types use the level the user entered.
     */
    private fun resolveLevel(order: ValidMtfCreateOrderModel): BigDecimal =
        when (order.orderType) {
            DmaOrderType.MARKET -> {
                order.rates.prices.getOrderPrice(order.direction).value
            }
            DmaOrderType.MARKET_LIMIT -> {
                // Throws if orderLevel is null, so a valid limit or stop model must carry a level.
                order.orderLevel!!
            }
            DmaOrderType.MARKET_STOP -> {
                order.orderLevel!!
            }
        }

    /**
     * Two emissions count as the same only when both are present and match on order type,
     * direction, order level, size and goodTill. An empty value on either side always passes through, so
     * a switch to or from empty triggers a new estimate. Changes in rates alone are filtered out,
     * even for MARKET orders whose level comes from the rates.
     */
    private fun Observable<Optional<ValidMtfCreateOrderModel>>.distinctCreateOrders(): Observable<Optional<ValidMtfCreateOrderModel>> =
        distinctUntilChanged { first, second ->
            val oldOrder = first.orNull()
            val newOrder = second.orNull()
            if (oldOrder == null || newOrder == null) {
                return@distinctUntilChanged false
            }

            if (oldOrder.orderType != newOrder.orderType) return@distinctUntilChanged false
            if (oldOrder.direction != newOrder.direction) return@distinctUntilChanged false
            if (oldOrder.orderLevel != newOrder.orderLevel) return@distinctUntilChanged false
            if (oldOrder.goodTill != newOrder.goodTill) return@distinctUntilChanged false
            if (oldOrder.size != newOrder.size) return@distinctUntilChanged false

            true
        }

    /**
     * For edits only the level is compared, because direction and the last value of
     * orderData.orderRates are fixed for the life of this resolver. An empty value on either side
     * always passes through.
     */
    private fun Observable<Optional<ValidMtfEditOrderModel>>.distinctEditOrders(): Observable<Optional<ValidMtfEditOrderModel>> =
        distinctUntilChanged { first, second ->
            val oldOrder = first.orNull()
            val newOrder = second.orNull()

            if (oldOrder == null || newOrder == null) return@distinctUntilChanged false
            if (oldOrder.orderLevel != newOrder.orderLevel) return@distinctUntilChanged false

            true
        }

    /**
     * Builds edit inputs from the fixed order and market data. Only the level comes from the
     * stream, and the last value of orderData.orderRates is passed in the fifth position, where
     * the create path passes the model size.
     */
    private class EditOrderInputFunction(
        private val orderData: OrderData.Mtf,
        private val mtfMarketData: MtfMarketData.Detail
    ) : Function<Optional<ValidMtfEditOrderModel>, Optional<EstimateChargesInput>> {
        override fun apply(optionalInput: Optional<ValidMtfEditOrderModel>): Optional<EstimateChargesInput> =
            optionalInput.mapOptional { validModel ->
                // Charges are only estimated for a positive level
                if (!validModel.orderLevel.isPositive()) {
                    Empty
                } else {
                    optionalOf(
                        EstimateChargesInput(
                            mtfMarketData.currency.name,
                            orderData.direction,
                            mtfMarketData.epic,
                            validModel.orderLevel,
                            orderData.orderRates.size
                        )
                    )
                }
            }
    }

    /**
     * Maps fields one to one onto the API request. Direction is converted with toApiString, and
     * the fifth field is sent as the request size.
     */
    private object InputToRequestMapper : (EstimateChargesInput) -> ApiEstimateChargesRequest {
        override fun invoke(input: EstimateChargesInput): ApiEstimateChargesRequest =
            ApiEstimateChargesRequest(
                input.currencyName,
                input.direction.toApiString(),
                input.epic,
                input.level,
                input.size
            )
    }
}
