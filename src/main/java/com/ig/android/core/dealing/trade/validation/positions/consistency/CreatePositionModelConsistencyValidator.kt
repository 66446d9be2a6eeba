/*
 * Validates a CreatePositionModel by checking its required fields, its slippage consistency and
 * its stop input against the market's DealingRules. Everything runs inside one buildStatus block.
 * The private ValidationResult extensions add their errors to the same result after the presence
 * and slippage checks. The stop checks always run, even when earlier checks have already failed,
 * and they read only dealingRules.allowedStopTypes.
 */
package com.ig.android.core.dealing.trade.validation.positions.consistency

import com.ig.android.core.dealing.data.Slippage
import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.data.toStopType
import com.ig.android.core.dealing.markets.data.DealingRules
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.CreatePosition.MissingCurrency
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.CreatePosition.MissingDirection
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.CreatePosition.MissingPointThroughCurrentLimit
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.CreatePosition.MissingPositionTimeInForce
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.CreatePosition.MissingSize
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.CreatePosition.MissingSlippage
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.CreatePosition.MissingStopDistance
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.CreatePosition.MissingTrailingIncrement
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.CreatePosition.NotAllowedStopType
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.CreatePosition.NotExpectedPointsThroughCurrentWhenNotLimit
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.CreatePosition.SlippageAsValueLessThenZero
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.RatesAreEmpty
import com.ig.android.core.dealing.trade.validation.ValidationResult
import com.ig.android.core.dealing.trade.validation.buildStatus
import com.ig.android.core.dealing.utils.LoggerHolder
import com.ig.android.core.dealing.utils.extensions.isNegative
import com.ig.android.core.base.isPositive

internal class CreatePositionModelConsistencyValidator(
    private val dealingRules: DealingRules
) : (CreatePositionModel) -> ModelValidationStatus {

    override fun invoke(model: CreatePositionModel): ModelValidationStatus =
        buildStatus {
            // Unlike the other presence checks, this one also writes a debug log line.
            addIfNull(model.rates) {
                LoggerHolder.logDebug("Rates not available. Validation fails")
                RatesAreEmpty
            }
            addIfNull(model.direction) { MissingDirection }
            addIfNull(model.size) { MissingSize }
            addIfNull(model.currency) { MissingCurrency }
            addIfNull(model.positionTimeInForce) { MissingPositionTimeInForce }
            addIfNull(model.slippage) { MissingSlippage }

            // These are the same slippage rules as for closing. A null slippage reports only
            // MissingSlippage, LIMIT requires ptsValue, and other order types forbid it. A Value
            // fails only when negative, for example -0.5 is reported as "-0.5".
            when (val slippage = model.slippage) {
                is Slippage.OrderType -> {
                    addIfTrue(
                        slippage.type == PositionOrderType.LIMIT &&
                            slippage.ptsValue == null
                    ) { MissingPointThroughCurrentLimit }
                    addIfTrue(
                        slippage.type != PositionOrderType.LIMIT &&
                            slippage.ptsValue != null
                    ) { NotExpectedPointsThroughCurrentWhenNotLimit }
                }
                is Slippage.Value -> {
                    addIfTrue(slippage.ptsValue?.isNegative == true) {
                        SlippageAsValueLessThenZero(slippage.ptsValue!!.toPlainString())
                    }
                }
                else -> Unit
            }

            // The three stop checks each inspect the same stopInput independently, so one input
            // can fail more than one of them.
            validateStop(model.stopInput)
            validateTrailingStop(model.stopInput)
            validateGuaranteedStop(model.stopInput)
        }

    /**
     * Maps the input to a StopType and checks it against what that input shape allows. Any
     * Distance variant must be a type that the market's allowedStopTypes permits for positions.
     * Inputs that are neither Level nor Distance are not checked here.
     */
    private fun ValidationResult.validateStop(input: StopInput) {
        val stopType = input.toStopType()
        when (input) {
            is StopInput.Level ->
                // Level supports NORMAL only
                addIfTrue(stopType != StopType.NORMAL) { NotAllowedStopType(stopType) }
            is StopInput.Distance ->
                addIfTrue(!dealingRules.allowedStopTypes.allowsPosition(stopType))
                { NotAllowedStopType(stopType) }
            else -> Unit
        }
    }

    private fun ValidationResult.validateTrailingStop(input: StopInput) {
        // Only trailing distance stops are checked, and every other input returns without adding
        // errors.
        val trailingStop = input as? StopInput.Distance.Trailing ?: return

        // Increment and distance must be set together. An increment without a distance adds
        // MissingStopDistance, a distance without an increment adds MissingTrailingIncrement, and
        // both null passes.
        addIfTrue(trailingStop.increment != null && trailingStop.distance == null) {
            MissingStopDistance
        }

        addIfTrue(trailingStop.increment == null && trailingStop.distance != null) {
            MissingTrailingIncrement
        }
    }

    private fun ValidationResult.validateGuaranteedStop(input: StopInput) {
        // On a guaranteed-only market, a Distance with distance 10 passes, while a distance of 0
        // or a Level input adds MissingStopDistance. A trailing stop with an increment but no
        // distance can report MissingStopDistance both here and in validateTrailingStop.
        val isGuaranteedStopOnly = dealingRules.allowedStopTypes.isPositionGuaranteedOnly()

        // When the market allows only guaranteed stops, a null or non-positive distance adds
        // MissingStopDistance. Non-Distance input counts here as having a null distance.
        addIfTrue(isGuaranteedStopOnly && (input as? StopInput.Distance)?.distance.isPositive().not()) {
            MissingStopDistance
        }
    }
}
