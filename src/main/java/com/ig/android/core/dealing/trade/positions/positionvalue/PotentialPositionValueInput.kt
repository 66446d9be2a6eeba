/*
 * Carries the size, detailed currency and direction needed to value a prospective position, built
 * from an optional create-position model.
 */
package com.ig.android.core.dealing.trade.positions.positionvalue

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel

import java.math.BigDecimal

data class PotentialPositionValueInput(
        val size: BigDecimal,
        val currency: Currency.Detailed,
        val direction: Direction
) {
    companion object {
        /**
         * Copies size, currency and direction from the model inside the Optional without changing
         * their values.
         */
        fun fromOptionalModel(model: Optional<ValidCreatePositionModel>): Optional<PotentialPositionValueInput> =
                model.map { PotentialPositionValueInput(it.size, it.currency, it.direction) }
    }
}
