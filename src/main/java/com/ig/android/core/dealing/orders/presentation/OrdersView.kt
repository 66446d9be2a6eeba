/*
 * The surface OrdersPresenter drives: state calls for the list, progress, empty and error
 * displays, plus three navigation calls, one per order kind.
 */
package com.ig.android.core.dealing.orders.presentation

import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.deal.tabs.ContingentOrdersData
import com.ig.android.core.dealing.orders.data.models.OrderListItem

interface OrdersView {

    fun showNoOrders()

    fun showError()

    fun hideError()

    fun setOrdersListVisible(visible: Boolean)

    fun setProgressVisible(visible: Boolean)

    fun showOrders(orders: List<OrderListItem>, darkModeEnabled: Boolean)

    fun openUnderlyingDealTicket(name: String, epic: String, orderId: String)

    fun openDealTicket(
        dealTicketData: DealTicketData,
        orderId: String,
        editOrder: Boolean
    )

    /**
     * data is null when the OTC order has neither a contingent limit nor a contingent stop.
     */
    fun openDealTicketWithContingent(dealTicketData: DealTicketData, orderId: String, data: ContingentOrdersData?)
}
