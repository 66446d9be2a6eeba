/*
 * Builds the reactive output streams for editing an order, using three caller-supplied input
 * streams and dependencies fixed at construction. Margin and both cost estimates come from the
 * same validated-model stream. Validation status passes through unchanged. Order type is worked
 * out from raw edits combined with live prices.
 */
package com.ig.android.core.dealing.trade.streamsfactory

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.android.core.dealing.trade.EditOrderStreams
import com.ig.android.core.dealing.trade.estimate.EstimateCostProvider
import com.ig.android.core.dealing.trade.margin.MarginResolver
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidEditOrderModel
import com.ig.android.core.dealing.trade.orders.data.requests.EditOrderRequest
import com.ig.android.core.dealing.trade.orders.ordertype.OrderTypeCombiner
import com.ig.android.core.dealing.trade.orders.ordertype.OrderTypeInput
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.instruments.data.Prices

import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Direction and the prices stream are fixed per instance, so every stream this factory builds
 * shares the same direction and price feed.
 */
internal class EditOrderStreamsFactory(
    private val estimateCostProvider: EstimateCostProvider<ValidEditOrderModel>,
    private val marginResolver: MarginResolver<ValidEditOrderModel, EditOrderRequest>,
    private val pricesStream: Flowable<Prices>,
    private val direction: Direction,
    private val orderTypeCombiner: OrderTypeCombiner
) {

    private fun orderTypeStream(
        model: Observable<EditOrderModel>
    ): Flowable<Optional<OtcOrderType>> {
        // Every edit, valid or not, becomes an order type input built from the fixed direction and
        // the edited order level.
        val inOrderTypes = model.map {
            OrderTypeInput.create(direction, it.orderLevel)
        }
        return orderTypeCombiner.combineOrderTypes(inOrderTypes, pricesStream)
    }

    /**
     * Stop costs use estimateCosts and limit costs use estimateCostsLatest, both on the same
     * valid-model stream. The provider decides how each one treats successive emissions.
     */
    fun createStreams(
        model: Observable<EditOrderModel>,
        validModel: Observable<Optional<ValidEditOrderModel>>,
        validationStatusStream: Observable<ModelValidationStatus>
    ): EditOrderStreams = EditOrderStreams(
        margin = marginResolver.resolve(validModel),
        validation = validationStatusStream,
        stopEstimateCost = estimateCostProvider.estimateCosts(validModel),
        limitEstimateCost = estimateCostProvider.estimateCostsLatest(validModel),
        orderType = orderTypeStream(model)
    )
}
