/*
 * Builds the reactive output streams for editing an open position: margin, validation, stop and
 * limit cost estimates, and text hints for stop and limit. Margin and both estimates come from the
 * validated-model stream. The stop hint draws on raw edits, position rates, prices and the fixed
 * direction. The limit hint uses only prices and direction. Validation status passes through
 * unchanged.
 */
package com.ig.android.core.dealing.trade.streamsfactory

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.toOptional
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.EditPositionStreams
import com.ig.android.core.dealing.trade.estimate.EstimateCostProvider
import com.ig.android.core.dealing.trade.margin.MarginResolver
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel
import com.ig.android.core.dealing.trade.positions.data.requests.EditPositionRequest
import com.ig.android.core.dealing.trade.positions.hint.LimitHintCombiner
import com.ig.android.core.dealing.trade.positions.hint.StopHintCombiner
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.instruments.data.Prices

import io.reactivex.Flowable
import io.reactivex.Observable

internal class EditPositionStreamsFactory(
    private val pricesStream: Flowable<Prices>,
    private val estimateCostProvider: EstimateCostProvider<ValidEditPositionModel>,
    private val marginResolver: MarginResolver<ValidEditPositionModel, EditPositionRequest>,
    private val positionRates: Flowable<out PositionRates>,
    private val direction: Direction,
    private val stopHintCombiner: StopHintCombiner,
    private val limitHintCombiner: LimitHintCombiner
) {

    /**
     * The limit hint does not depend on the edited model. Direction is wrapped in a single-item
     * Flowable, so after that first item only the prices stream supplies new inputs.
     */
    private fun limitHintStream(): Flowable<String> {
        val inDirections = Flowable.just(direction.toOptional())
        return limitHintCombiner.combine(pricesStream, inDirections)
    }

    private fun stopHintStream(
        model: Observable<EditPositionModel>
    ): Flowable<String> {
        // Equal consecutive rate values are dropped, so the combiner gets a new open-level input
        // only when the rates actually change.
        val inOpenLevel =
            positionRates.map { it.toOptional() }.distinctUntilChanged()
        // Stop type is read from every raw edit, not only from edits that pass validation.
        val inStopTypes = model.map { it.stopType.toOptional() }
        val inDirection = Flowable.just(direction.toOptional())

        return stopHintCombiner.combine(
            pricesStream,
            inOpenLevel,
            inStopTypes,
            inDirection
        )
    }

    fun createStreams(
        model: Observable<EditPositionModel>,
        validModel: Observable<Optional<ValidEditPositionModel>>,
        modelValidationStatus: Observable<ModelValidationStatus>
    ): EditPositionStreams = EditPositionStreams(
        margin = marginResolver.resolve(validModel),
        validation = modelValidationStatus,
        stopEstimateCost = estimateCostProvider.estimateCosts(validModel),
        limitEstimateCost = estimateCostProvider.estimateCostsLatest(validModel),
        stopHint = stopHintStream(model),
        limitHint = limitHintStream()
    )
}
