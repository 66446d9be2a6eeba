/*
 * Builds the commission input for closing a position from just its closing size, staying empty
 * when no valid close model is present.
 */
package com.ig.android.core.dealing.trade.positions.commission

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.trade.positions.data.models.ValidClosePositionModel
import java.math.BigDecimal

data class ClosingCommissionInput(
  val closingSize: BigDecimal
) {
  companion object {
    fun fromModel(optionalModel: Optional<out ValidClosePositionModel>): Optional<ClosingCommissionInput> {
      return optionalModel.map { model -> ClosingCommissionInput(model.closingSize) }
    }
  }
}
