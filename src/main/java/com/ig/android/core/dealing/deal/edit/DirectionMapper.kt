/*
 * Picks the market direction from any kind of position details, so the presenter can set the open
 * and close directions.
 */
package com.ig.android.core.dealing.deal.edit

import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.markets.data.Direction
import io.reactivex.functions.Function

object DirectionMapper : Function<PositionDetails, Direction> {
    override fun apply(details: PositionDetails) = details.direction
}
