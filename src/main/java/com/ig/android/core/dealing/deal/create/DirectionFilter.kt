/*
 * An RxJava Function that decides whether a chosen deal direction matches an existing position.
 */
package com.ig.android.core.dealing.deal.create

import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.toDealDirectionFromMarket
import io.reactivex.functions.Function

internal class DirectionFilter(
    private val direction: DealDirection
) : Function<PositionDetails, Boolean> {

    override fun apply(details: PositionDetails): Boolean {
        // NONE and empty aggregates give false; otherwise the result is true only when the
        // position's direction converts to the same deal direction.
        return direction != DealDirection.NONE
                && !details.isEmptyAggregated
                && direction == details.direction.toDealDirectionFromMarket()
    }
}
