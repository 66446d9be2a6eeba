/*
 * A RecyclerView adapter base that takes whole order lists through submitOrders and reports row
 * taps through a callback.
 */
package com.ig.android.core.dealing.orders.presentation

import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.dealing.orders.data.models.OrderListItem

/**
 * Base adapter for the orders list.
 */
internal abstract class OrdersAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {

    /**
     * This is lateinit, so a tap that arrives before it is assigned throws. OrdersFragment assigns
     * it in onViewCreated, before the adapter is attached.
     */
    lateinit var onItemClicked: (OrderListItem) -> Unit

    abstract fun submitOrders(orders: List<OrderListItem>, isDarkMode: Boolean)
}
