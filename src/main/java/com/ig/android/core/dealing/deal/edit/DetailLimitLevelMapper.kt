/*
 * Reads the limit level from a detail OTC position's rates and wraps it in an Optional, since
 * RxJava streams cannot emit null.
 */
package com.ig.android.core.dealing.deal.edit

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.toOptional
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.PositionDetails
import io.reactivex.functions.Function

object DetailLimitLevelMapper : Function<PositionDetails.Otc.Detail, Optional<Limit.Level>> {
    override fun apply(detail: PositionDetails.Otc.Detail) = detail.positionRates.limitLevel.toOptional()
}
