package com.ig.android.core.dealing.streaming.order

import com.ig.android.core.dealing.streaming.order.api.WorkingOrder

/**
 * Thread safe class to manipulate possible additional orders.
 */
internal class OrdersUpdateStorage {

    private val orders = mutableListOf<WorkingOrder>()
    private val lock = Object()

    /**
     * Returns the live list itself, so reads of it after this call are outside the lock and can
     * race with add or removeByDealId.
     */
    fun getOrders() = synchronized(lock) { orders }

    fun add(update: WorkingOrder) {
        synchronized(lock) {
            orders.add(update)
        }
    }

    fun removeByDealId(dealId: String) {
        synchronized(lock) {
            // Removes every order with this deal id, including duplicates; a missing id is a
            // no-op.
            orders.removeAll { it.dealId == dealId }
        }
    }
}
