/*
 * Sends position requests to the dealing API and reduces each response to its deal reference
 * string. Close and edit pick the individual or aggregate endpoint by request subtype, convert the
 * request with V3PositionMapper, then map the Single's result with the matching reference mapper;
 * API errors pass through the map unchanged.
 */
package com.ig.android.core.dealing.trade.positions

import com.ig.android.core.dealing.trade.OtcDealingApi
import com.ig.android.core.dealing.trade.positions.data.requests.ClosePositionRequest
import com.ig.android.core.dealing.trade.positions.data.requests.CreatePositionRequest
import com.ig.android.core.dealing.trade.positions.data.requests.EditPositionRequest

import io.reactivex.Single

class V3PositionRepository(
    private val dealingApi: OtcDealingApi,
    private val v3PositionsMapper: V3PositionMapper
) : PositionRepository {

    override fun closePosition(request: ClosePositionRequest): Single<String> =
        when (request) {
            is ClosePositionRequest.Individual ->
                dealingApi.closePosition(v3PositionsMapper.toCloseRequest(request))
            is ClosePositionRequest.Aggregated ->
                dealingApi.closeAggregatePosition(v3PositionsMapper.toCloseAggregateRequest(request))
        }.map(CloseDealReferenceMapper.instance)

    /**
     * Create has a single endpoint, so no subtype check is needed.
     */
    override fun createPosition(request: CreatePositionRequest): Single<String> =
        dealingApi.createPosition(v3PositionsMapper.toCreateRequest(request))
            .map(CreateDealReferenceMapper.instance)

    /**
     * Only the individual edit sends dealId as a separate argument, since its mapped body lacks
     * it.
     */
    override fun editPosition(request: EditPositionRequest): Single<String> =
        when (request) {
            is EditPositionRequest.Individual ->
                dealingApi.editPosition(request.dealId, v3PositionsMapper.toEditRequest(request))
            is EditPositionRequest.Aggregated ->
                dealingApi.editAggregatePosition(v3PositionsMapper.toEditAggregateRequest(request))
        }.map(EditDealReferenceMapper.instance)
}
