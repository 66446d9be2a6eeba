/*
 * Adapts six positional RxJava inputs into one edit-order value for a combining operator.
 */
package com.ig.android.core.dealing.deal.order.edit

import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.StopType
import io.reactivex.functions.Function6

/** Combines the latest edit-order form values into a single [Data.EditOrderData]. */
internal object EditOrderDataFactory : Function6<String, String, String, String, DealDirection, StopType, Data.EditOrderData> {
    /**
     * Sources must emit in this order: level, limit, stop, goodTill, direction, stopType; named
     * arguments remap them onto the constructor's differently ordered fields.
     */
    override fun apply(orderLevel: String, limit: String, stop: String, goodTill: String, direction: DealDirection,
                       stopType: StopType): Data.EditOrderData =
            Data.EditOrderData(stopDistance = stop, limitDistance = limit, orderLevel = orderLevel,
                    direction = direction, stopType = stopType, goodTill = goodTill)
}
