package com.ig.android.core.dealing.streaming.order

import com.ig.android.core.dealing.streaming.order.api.WorkingOrder

/**
 * Thread safe class to manipulate possible additional orders.
 */
internal class OrdersUpdateStorage {

    private val orders = mutableListOf<WorkingOrder>()
    private val lock = Object()

    /**
     * Returns a copy of the list taken under the lock, so later add or removeByDealId calls do
     * not affect it.
     */
    fun getOrders() = synchronized(lock) { orders.toMutableList() }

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
