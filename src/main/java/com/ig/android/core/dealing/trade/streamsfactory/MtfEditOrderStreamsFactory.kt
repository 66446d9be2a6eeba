/*
 * Builds the set of streams an MTF order-edit ticket shows, all driven by one stream of the
 * optional valid edit model. Margin, estimated charges and potential position value are each
 * derived from that same validModel stream. Charges and position value also use the fixed market
 * and existing order data given at construction. Validation status is passed through unchanged.
 * Each createStreams call builds new resolver chains, so calling it twice yields independent
 * streams.
 */
package com.ig.android.core.dealing.trade.streamsfactory

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.trade.MtfEditOrderStreams
import com.ig.android.core.dealing.trade.charges.EstimateChargesResolverFactory
import com.ig.android.core.dealing.trade.charges.data.EstimateCharges
import com.ig.android.core.dealing.trade.margin.MarginResolver
import com.ig.android.core.dealing.trade.orders.data.models.ValidMtfEditOrderModel
import com.ig.android.core.dealing.trade.orders.data.requests.EditOrderRequest
import com.ig.android.core.dealing.trade.positions.positionvalue.MtfPotentialPositionValueCombiner
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.Observable

internal class MtfEditOrderStreamsFactory(
    private val marginResolver: MarginResolver<ValidMtfEditOrderModel, EditOrderRequest>,
    private val mtfMarketData: MtfMarketData.Detail,
    private val mtfOrderData: OrderData.Mtf,
    private val estimateChargesResolverFactory: EstimateChargesResolverFactory,
    private val mtfPotentialPositionValueCombiner: MtfPotentialPositionValueCombiner
) {
    /**
     * A new edit resolver is created on every call and bound to the fixed market and order data,
     * and observeCharges exposes its charge estimates as a stream.
     */
    private fun estimateCharges(validModel: Observable<Optional<ValidMtfEditOrderModel>>): Observable<EstimateCharges> =
        estimateChargesResolverFactory.createEditResolver(
            mtfMarketData,
            mtfOrderData,
            validModel
        ).observeCharges()

    fun createStreams(
        validModel: Observable<Optional<ValidMtfEditOrderModel>>,
        validationStatusStream: Observable<ModelValidationStatus>
    ): MtfEditOrderStreams {

        // The same validModel stream is handed to three consumers here, so margin, charges and
        // position value all react to the same model changes.
        return MtfEditOrderStreams(
            margin = marginResolver.resolve(validModel),
            validation = validationStatusStream,
            estimateCharges = estimateCharges(validModel),
            potentialPositionValue = mtfPotentialPositionValueCombiner.combineEdit(
                validModel,
                mtfOrderData
            )
        )
    }
}
