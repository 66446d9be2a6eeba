/*
 * Represents an order edit request as either updated field values or a delete.
 */
package com.ig.android.core.dealing.deal.order.edit

import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.StopType

sealed class Data {
    /**
     * Values stay unparsed strings; stopType may be null.
     */
    data class EditOrderData(val stopDistance: String, val limitDistance: String, val orderLevel: String, val goodTill: String,
                             val direction: DealDirection, val stopType: StopType?) : Data()

    object DeleteOrderData : Data()
}
