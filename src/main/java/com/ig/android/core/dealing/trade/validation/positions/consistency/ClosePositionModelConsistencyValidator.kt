/*
 * Checks a ClosePositionModel for missing data and inconsistent slippage, and builds a validation
 * status from the errors that buildStatus collects. The presence checks run first, and then the
 * slippage variant decides which extra checks apply.
 */
package com.ig.android.core.dealing.trade.validation.positions.consistency

import com.ig.android.core.dealing.data.Slippage
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.ClosePosition
import com.ig.android.core.dealing.trade.validation.buildStatus
import com.ig.android.core.dealing.utils.extensions.isNegative

internal object ClosePositionModelConsistencyValidator :
    (ClosePositionModel) -> ModelValidationStatus {

    /**
     * Every check below is evaluated in turn, and none returns early.
     */
    override fun invoke(model: ClosePositionModel): ModelValidationStatus =
        buildStatus {
            addIfNull(model.rates) { ClosePositionRatesEmpty() }
            addIfNull(model.positionRates) {
                ClosePosition.LastPositionDetailsNotAvailable
            }
            addIfNull(model.closingSize) { ClosePosition.MissingClosingSize }
            addIfNull(model.positionTimeInForce) {
                ClosePosition.MissingPositionTimeInForce
            }
            addIfNull(model.slippage) { ClosePosition.MissingSlippage }
            // A null slippage falls to the else branch, so it reports only MissingSlippage. For
            // OrderType, ptsValue must be present exactly when the type is LIMIT: a LIMIT with no
            // ptsValue adds one error, and a non-LIMIT type with ptsValue 2 adds the other.
            when (val slippage = model.slippage) {
                is Slippage.OrderType -> {
                    addIfTrue(
                        slippage.type == PositionOrderType.LIMIT &&
                            slippage.ptsValue == null
                    ) { ClosePosition.MissingPointThroughCurrentLimit }
                    addIfTrue(
                        slippage.type != PositionOrderType.LIMIT &&
                            slippage.ptsValue != null
                    ) { ClosePosition.NotExpectedPointsThroughCurrentWhenNotLimit }
                }
                is Slippage.Value -> {
                    // Only a negative value fails, and zero or null passes. ptsValue is non-null
                    // whenever this condition holds, and -1.5 is reported as the text "-1.5".
                    addIfTrue(slippage.ptsValue?.isNegative == true) {
                        ClosePosition.SlippageAsValueLessThenZero(slippage.ptsValue!!.toPlainString())
                    }
                }
                else -> Unit
            }
        }
}
