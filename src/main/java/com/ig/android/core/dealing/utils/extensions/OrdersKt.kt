/*
 * Both checks count an order as working only when workingIndicator equals exactly WORKING.
 */
package com.ig.android.core.dealing.utils.extensions

import com.ig.android.core.dealing.orders.data.api.ApiOrderData
import com.ig.android.core.dealing.streaming.order.api.WorkingOrder

fun ApiOrderData.isWorkingOrder(): Boolean {
    return workingIndicator == "WORKING"
}

val WorkingOrder.isWorkingOrder: Boolean
 get() = workingIndicator == "WORKING"
