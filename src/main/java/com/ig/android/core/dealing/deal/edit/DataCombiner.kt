/*
 * Packs eight latest ticket inputs into one Data object for an RxJava eight-way combine. These
 * inputs are the limit and stop levels, the direction, the two remove flags, the stop type and the
 * trailing step and distance.
 */
package com.ig.android.core.dealing.deal.edit

import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.StopType
import io.reactivex.functions.Function8

object DataCombiner : Function8<String, String, DealDirection, Boolean, Boolean, StopType, String, String, Data> {

    /**
     * The arguments reach Data in a different order than received. Stop comes before limit,
     * remove-stop before remove-limit, and distance before step, so callers must follow this
     * signature's order.
     */
    override fun apply(
            limitLevel: String,
            stopLevel: String,
            direction: DealDirection,
            removeLimit: Boolean,
            removeStop: Boolean,
            stopType: StopType,
            trailingStep: String,
            trailingDistance: String
    ) = Data(
            stopLevel,
            limitLevel,
            direction,
            removeStop,
            removeLimit,
            trailingDistance,
            trailingStep,
            stopType
    )
}
