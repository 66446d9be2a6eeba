package com.ig.android.core.dealing.trade.margin

import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel
import java.math.BigDecimal

/**
 * Despite the name, this selects knockoutLevel, not a deal size; null passes through unchanged.
 */
internal object CreatePositionSize : Function1<ValidCreatePositionModel, BigDecimal?> {
    override fun invoke(model: ValidCreatePositionModel): BigDecimal? = model.knockoutLevel
}
