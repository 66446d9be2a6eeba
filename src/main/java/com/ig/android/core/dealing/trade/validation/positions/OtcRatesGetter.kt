/*
 * Exposes a converted edit model's position rates as PositionRates.Otc, the extractor given to
 * EditPositionValidator's nothing-to-edit check.
 */
package com.ig.android.core.dealing.trade.validation.positions

import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel

internal object OtcRatesGetter : (ValidEditPositionModel) -> PositionRates.Otc {
    override fun invoke(model: ValidEditPositionModel) =
        model.positionRates
}
