/*
 * Reads the stop level from a detail OTC position's rates and wraps it in an Optional, since
 * RxJava streams cannot emit null.
 */
package com.ig.android.core.dealing.deal.edit

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.toOptional
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.data.Stop
import io.reactivex.functions.Function

object DetailStopLevelMapper : Function<PositionDetails.Otc.Detail, Optional<Stop.Level>> {
    override fun apply(detail: PositionDetails.Otc.Detail) = detail.positionRates.stopLevel.toOptional()
}
