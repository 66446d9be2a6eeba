/*
 * Holds the size being closed and builds it from a valid close model, keeping only its closing
 * size and staying empty when the model is empty.
 */
package com.ig.android.core.dealing.trade.positions.positionvalue

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.trade.positions.data.models.ValidClosePositionModel
import java.math.BigDecimal

data class ClosingPositionValueInput(val size: BigDecimal) {
    companion object {
        fun fromModel(model: Optional<out ValidClosePositionModel>): Optional<ClosingPositionValueInput> =
                model.map { ClosingPositionValueInput(it.closingSize) }
    }
}
