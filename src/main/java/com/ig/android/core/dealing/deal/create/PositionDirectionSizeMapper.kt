/*
 * Maps any position details to a pair of its direction and its position size, which serves as a
 * comparable key before the size is signed.
 */
package com.ig.android.core.dealing.deal.create

import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.markets.data.Direction
import io.reactivex.functions.Function
import java.math.BigDecimal

internal object PositionDirectionSizeMapper :
    Function<PositionDetails, Pair<Direction, BigDecimal>> {

    override fun apply(positionDetails: PositionDetails): Pair<Direction, BigDecimal> {
        return positionDetails.direction to positionDetails.positionRates.size
    }
}
