/*
 * Translates the app's close, create and edit position requests into the request bodies sent to
 * the dealing API, one method per request shape. Every method copies identifiers, prices and sizes
 * across, renders direction, order type and time in force with toApiString, stores the request's
 * heartbeat as submittedTimestamp, and hands any margin to V3MarginMapper, leaving
 * dealTicketMargin null when there is none. The methods hold no state, and V3PositionRepository
 * picks one by the request's subtype.
 */
package com.ig.android.core.dealing.trade.positions

import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.trade.margin.V3MarginMapper
import com.ig.android.core.dealing.trade.positions.data.api.ApiCloseAggregatePositionRequest
import com.ig.android.core.dealing.trade.positions.data.api.ApiClosePositionRequest
import com.ig.android.core.dealing.trade.positions.data.api.ApiCreatePositionRequest
import com.ig.android.core.dealing.trade.positions.data.api.ApiEditAggregatePositionRequest
import com.ig.android.core.dealing.trade.positions.data.api.ApiEditPositionRequest
import com.ig.android.core.dealing.trade.positions.data.requests.ClosePositionRequest
import com.ig.android.core.dealing.trade.positions.data.requests.CreatePositionRequest
import com.ig.android.core.dealing.trade.positions.data.requests.EditPositionRequest
import com.ig.android.core.dealing.utils.extensions.getTrailingDistanceValue
import com.ig.android.core.dealing.utils.extensions.getTrailingLevelStep
import com.ig.android.core.dealing.utils.extensions.getTrailingLevelValue
import com.ig.android.core.dealing.utils.extensions.isDistanceGuaranteed
import com.ig.android.core.dealing.utils.extensions.isDistanceTrailing
import com.ig.android.core.dealing.utils.extensions.isLevelGuaranteed
import com.ig.android.core.dealing.utils.extensions.isLevelTrailing
import com.ig.android.core.dealing.utils.extensions.toApiString

/**
 * The margin mapper is the only collaborator; every method delegates margin conversion to it.
 */
class V3PositionMapper(private val v3MarginMapper: V3MarginMapper) {

    /**
     * Closes one position picked by dealId and sends closingSize as size; unlike the aggregate
     * form it sends no epic, guaranteed flag, currency or knockout level.
     */
    fun toCloseRequest(request: ClosePositionRequest.Individual) =
        ApiClosePositionRequest(
            dealId = request.dealId,
            dealReference = request.dealReference,
            dealTicketMargin = request.margin?.let { v3MarginMapper.toApiRequest(it) },
            direction = request.direction.toApiString(),
            expiry = request.expiry,
            level = request.level,
            orderType = request.positionOrderType.toApiString(),
            pointsThroughCurrentPrice = request.pointsThroughCurrentPrice,
            quoteId = request.quoteId,
            size = request.closingSize,
            submittedTimestamp = request.heartbeat,
            timeInForce = request.timeInForce.toApiString()
        )

    /**
     * Closes by market rather than by deal id: the position is named by epic together with expiry,
     * currency and guaranteed flag, and knockoutLevel is passed through unchanged.
     */
    fun toCloseAggregateRequest(request: ClosePositionRequest.Aggregated) =
        ApiCloseAggregatePositionRequest(
            epic = request.epic,
            submittedTimestamp = request.heartbeat,
            dealReference = request.dealReference,
            dealTicketMargin = request.margin?.let { v3MarginMapper.toApiRequest(it) },
            direction = request.direction.toApiString(),
            expiry = request.expiry,
            guaranteed = request.guaranteed,
            level = request.level,
            orderType = request.positionOrderType.toApiString(),
            pointsThroughCurrentPrice = request.pointsThroughCurrentPrice,
            quoteId = request.quoteId,
            size = request.closingSize,
            currencyCodeISO = request.currencyCodeIso,
            timeInForce = request.timeInForce.toApiString(),
            knockoutLevel = request.knockoutLevel
        )

    /**
     * Limit and stop are split across paired fields by safe casts: a Limit.Distance fills only
     * limitDistance, a Limit.Level only limitLevel, and a null limit leaves both null. Guaranteed
     * and trailing flags and the trailing increment are read only from a Stop.Distance; with a
     * Stop.Level, stopLevel is set while guaranteedStop and trailingStop fall back to false and
     * trailingStopIncrement is null.
     */
    fun toCreateRequest(request: CreatePositionRequest): ApiCreatePositionRequest =
        ApiCreatePositionRequest(
            currencyCode = request.currency.code,
            dealReference = request.dealReference,
            dealTicketMargin = request.margin?.let { v3MarginMapper.toApiRequest(it) },
            direction = request.direction.toApiString(),
            epic = request.epic,
            expiry = request.expiry,
            forceOpen = request.forceOpen,
            knockoutLevel = request.knockoutLevel,
            level = request.level,
            orderType = request.positionOrderType.toApiString(),
            pointsThroughCurrentPrice = request.pointsThroughCurrentPrice,
            quoteId = request.quoteId,
            size = request.size,
            submittedTimestamp = request.heartbeat,
            timeInForce = request.timeInForce.toApiString(),
            limitDistance = (request.limit as? Limit.Distance)?.distance,
            limitLevel = (request.limit as? Limit.Level)?.level,
            guaranteedStop = (request.stop as? Stop.Distance)?.isDistanceGuaranteed() ?: false,
            stopDistance = (request.stop as? Stop.Distance)?.distance,
            stopLevel = (request.stop as? Stop.Level)?.level,
            trailingStop = (request.stop as? Stop.Distance)?.isDistanceTrailing() ?: false,
            trailingStopIncrement = (request.stop as? Stop.Distance)?.getTrailingDistanceValue()
        )

    /**
     * Edits one position; the deal id is not part of this body, because the repository passes it
     * to the API separately. stopLevel may be null, so level values are read with ?. while the
     * guaranteed, trailing and step helpers are extensions called on the nullable value itself.
     */
    fun toEditRequest(request: EditPositionRequest.Individual) =
        ApiEditPositionRequest(
            dealReference = request.dealReference,
            dealTicketMargin = request.margin?.let { v3MarginMapper.toApiRequest(it) },
            guaranteedStop = request.stopLevel.isLevelGuaranteed(),
            limitLevel = request.limitLevel?.level,
            stopLevel = request.stopLevel?.level,
            submittedTimestamp = request.heartbeat,
            trailingStop = request.stopLevel.isLevelTrailing(),
            trailingStopDistance = request.stopLevel.getTrailingLevelValue(),
            trailingStopIncrement = request.stopLevel.getTrailingLevelStep()

        )

    /**
     * Edits several deals at once, listed in dealIds; besides the individual edit's fields it
     * carries removeLimits and removeStops, copied from removeAllLimits and removeAllStops.
     */
    fun toEditAggregateRequest(request: EditPositionRequest.Aggregated) =
        ApiEditAggregatePositionRequest(
            dealReference = request.dealReference,
            submittedTimestamp = request.heartbeat,
            dealIds = request.dealIds,
            dealTicketMargin = request.margin?.let { v3MarginMapper.toApiRequest(it) },
            guaranteedStop = request.stopLevel.isLevelGuaranteed(),
            limitLevel = request.limitLevel?.level,
            stopLevel = request.stopLevel?.level,
            trailingStop = request.stopLevel.isLevelTrailing(),
            trailingStopDistance = request.stopLevel.getTrailingLevelValue(),
            trailingStopIncrement = request.stopLevel.getTrailingLevelStep(),
            removeLimits = request.removeAllLimits,
            removeStops = request.removeAllStops
        )
}
