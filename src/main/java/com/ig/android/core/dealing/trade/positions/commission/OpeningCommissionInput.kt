/*
 * Carries the size, currency code and direction taken from a create-position model, which are the
 * fields the opening commission data reads.
 */
package com.ig.android.core.dealing.trade.positions.commission

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel
import java.math.BigDecimal

data class OpeningCommissionInput(
        val size: BigDecimal,
        val currencyCode: String,
        val direction: Direction
) {
    companion object {
        fun fromValidModel(
                optionalModel: Optional<ValidCreatePositionModel>
        ): Optional<OpeningCommissionInput> {
            // The input is built inside map over the optional model, so it exists only when a
            // ValidCreatePositionModel is present.
            return optionalModel.map { model ->
                OpeningCommissionInput(
                        model.size,
                        model.currency.code,
                        model.direction
                )
            }
        }
    }
}
