package com.ig.android.core.dealing.trade.margin

import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel
import java.math.BigDecimal

/**
 * Selects knockoutLevel, not a deal size; null passes through unchanged.
 */
internal object CreatePositionKnockoutLevel : Function1<ValidCreatePositionModel, BigDecimal?> {
    override fun invoke(model: ValidCreatePositionModel): BigDecimal? = model.knockoutLevel
}
