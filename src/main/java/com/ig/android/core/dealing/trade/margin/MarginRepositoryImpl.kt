/*
 * Fetches margin for order and position requests. Each request is mapped to the API's request
 * shape, sent to the matching MarginApi endpoint, and the response Single goes through one shared
 * transformer. That transformer builds a Margin with the margin mapper and replaces any error with
 * a failure value, so callers receive a Margin instead of an error signal.
 */
package com.ig.android.core.dealing.trade.margin

import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.margin.data.api.ApiMarginResponse
import com.ig.android.core.dealing.trade.orders.V3OrderMapper
import com.ig.android.core.dealing.trade.orders.data.requests.CreateOrderRequest
import com.ig.android.core.dealing.trade.orders.data.requests.EditOrderRequest
import com.ig.android.core.dealing.trade.positions.V3PositionMapper
import com.ig.android.core.dealing.trade.positions.data.requests.ClosePositionRequest
import com.ig.android.core.dealing.trade.positions.data.requests.CreatePositionRequest
import com.ig.android.core.dealing.trade.positions.data.requests.EditPositionRequest

import io.reactivex.Single
import io.reactivex.SingleTransformer

import retrofit2.Response

internal class MarginRepositoryImpl(
    private val marginApi: MarginApi,
    private val v3PositionsMapper: V3PositionMapper,
    private val v3OrderMapper: V3OrderMapper,
    private val v3MarginMapper: V3MarginMapper
) : MarginRepository {
    /**
     * Only the mapped body reaches the API; no identifier is passed separately, unlike the order
     * edit below.
     */
    override fun createOrderMargin(request: CreateOrderRequest) = request.let {
        v3OrderMapper.mapCreateOrderRequest(it)
    }.let {
        marginApi.createWorkingOrder(it)
            .compose(
                parseAndProcessErrors()
            )
    }

    override fun editOrderMargin(request: EditOrderRequest) =
        v3OrderMapper.mapEditOrderRequest(request).let {
            // The order id comes from the original request, not the mapped body, and is sent
            // alongside it.
            marginApi.editWorkingOrder(request.orderId, it)
                .compose(
                    parseAndProcessErrors()
                )
        }

    /**
     * The request subtype selects both the mapper method and the endpoint. Compose is applied to
     * whichever Single the when returns, so both branches share one mapping and error path.
     */
    override fun closePositionMargin(request: ClosePositionRequest): Single<Margin> = when (request) {
        is ClosePositionRequest.Individual -> marginApi.closePosition(
            v3PositionsMapper.toCloseRequest(request)
        )
        is ClosePositionRequest.Aggregated -> marginApi.closeAggregatePosition(
            v3PositionsMapper.toCloseAggregateRequest(request)
        )
    }.compose(
        parseAndProcessErrors()
    )

    override fun createPositionMargin(request: CreatePositionRequest) =
        v3PositionsMapper.toCreateRequest(request).let {
            marginApi.createPosition(it).compose(
                parseAndProcessErrors()
            )
        }

    /**
     * An Individual edit names the position by dealId in the call itself, while an Aggregated edit
     * sends only the mapped body.
     */
    override fun editPositionMargin(request: EditPositionRequest) = when (request) {
        is EditPositionRequest.Individual -> marginApi.editPosition(
            request.dealId,
            v3PositionsMapper.toEditRequest(request)
        )
        is EditPositionRequest.Aggregated -> marginApi.editAggregatePosition(
            v3PositionsMapper.toEditAggregateRequest(request)
        )
    }.compose(
        parseAndProcessErrors()
    )

    // Maps the raw response to a Margin; any error becomes a Margin.Failure.
    private fun parseAndProcessErrors() =
        SingleTransformer<Response<ApiMarginResponse>, Margin> { upstream ->
            upstream.map(v3MarginMapper::toMargin)
                .onErrorReturn(RequestErrorHandler)
        }
}
