/*
 * Base for the per-market mappers. toDealUpdate classifies a streamed order update by its header
 * content type and passes only additions to the subclass's mapOrder. Deletions become Deleted
 * carrying the deal id without any mapping. Any other content type, or an exception during
 * mapping, is logged and gives Empty.
 */
package com.ig.android.core.dealing.streaming.order.mapper

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.streaming.DealUpdate
import com.ig.android.core.dealing.streaming.order.api.ApiOrdersUpdate
import com.ig.android.core.dealing.streaming.order.api.Header
import com.ig.android.core.dealing.streaming.order.api.WorkingOrder
import com.ig.android.core.dealing.utils.LoggerHolder

abstract class OrderUpdateMapper<T : OrderData> {

    abstract fun mapOrder(order: WorkingOrder): Optional<T>

    fun toDealUpdate(apiOrdersUpdate: ApiOrdersUpdate): Optional<DealUpdate<T>> {
        val header = apiOrdersUpdate.header
        val workingOrder = apiOrdersUpdate.body.workingOrder
        return when {
            // Deletions are checked first and never reach mapOrder, so a stateful mapper's storage
            // is not changed by them.
            header.isDeleted() -> optionalOf(DealUpdate.Deleted(workingOrder.dealId))
            else -> {
                if (header.isAdded()) {
                    try {
                        // epic!! sits inside the try, so a missing epic is logged and gives Empty.
                        // An Empty result from mapOrder stays Empty through map.
                        return mapOrder(workingOrder).map { DealUpdate.Added(workingOrder.epic!!, it) }
                    } catch (ex: Exception) {
                        LoggerHolder.logError("Failed parsing $apiOrdersUpdate", ex)
                    }
                } else {
                    LoggerHolder.logDebugWithError("Unknown contentType ${header.contentType}")
                }
                Empty
            }
        }
    }
}

/**
 * The content type must match exactly, so any other text falls to the unknown branch.
 */
private fun Header.isAdded(): Boolean = contentType == "WorkingOrderAdd"

private fun Header.isDeleted(): Boolean = contentType == "WorkingOrderDelete"
