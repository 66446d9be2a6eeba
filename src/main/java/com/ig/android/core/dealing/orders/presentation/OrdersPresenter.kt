/*
 * Turns the interactor's order stream into OrdersView calls. attach stores the view and
 * subscribes, mapping data to the list or empty state, errors to the error state, and loading
 * flags to progress. detach nulls the view and clears the subscription. Streaming start and stop
 * become slider notifications on the interactor. Order clicks are routed to one of three
 * deal-ticket openings, depending on the order subtype.
 */
package com.ig.android.core.dealing.orders.presentation

import com.ig.android.core.base.theme.ThemeProvider
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.data.MarketType
import com.ig.android.core.dealing.deal.tabs.ContingentOrdersData
import com.ig.android.core.dealing.orders.data.models.OrderListItem
import com.ig.android.core.dealing.orders.interactor.StreamingOrdersInteractor
import com.ig.android.core.dealing.tracker.DealingTracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import javax.inject.Inject

internal class OrdersPresenter @Inject constructor(
    private val interactor: StreamingOrdersInteractor,
    private val dealingTracker: DealingTracker,
    private val themeProvider: ThemeProvider
) {

    private var view: OrdersView? = null

    /**
     * clear() in detach leaves this composite usable, so the same presenter can attach again
     * later.
     */
    private val disposables = CompositeDisposable()

    fun attach(view: OrdersView) {
        this.view = view

        // Each attach adds a new subscription, so detach has to run between attaches to avoid
        // duplicate rendering.
        interactor.observeOrders()
            .subscribeWith(
                RequestObserver.builder<List<OrderListItem>>()
                    .onData(Consumer { renderOrders(it) })
                    .onError(Consumer {
                        Timber.e(it)
                        // Errors reach the screen only before the first data arrives; after that
                        // they are only logged.
                        notifyIfNotStreaming()
                    })
                    .onLoading(Consumer { isInProgress ->
                        val shouldShowProgress = isInProgress && !interactor.isDataArrived()
                        view.setProgressVisible(shouldShowProgress)
                        if (shouldShowProgress) {
                            view.setOrdersListVisible(false)
                        }

                        if (isInProgress) {
                            // Any new loading start clears the error state, whether or not data
                            // has arrived.
                            view.hideError()
                        }
                    })
                    .build()
            )
            .addTo(disposables)
    }

    fun detach() {
        this.view = null
        disposables.clear()
    }

    fun startStreaming() {
        interactor.notifySliderClosed()
    }

    fun stopStreaming() {
        interactor.notifySliderOpened()
    }

    private fun notifyIfNotStreaming() {
        if (!interactor.isDataArrived()) {
            view?.showError()
        }
    }

    fun onOrderClicked(order: OrderListItem) {
        val orderName = order.displayName
        val orderEpic = order.epic
        val dealTicketData = DealTicketData(orderName, orderEpic, MarketType.REGULAR)

        // Otc passes contingent data, ShareDealing passes its editable flag, and Mtf uses only the
        // name, epic and deal id.
        when (order) {
            is OrderListItem.Otc -> view?.openDealTicketWithContingent(dealTicketData,
                order.orderData.dealId,
                buildContingentData(order))
            is OrderListItem.ShareDealing -> view?.openDealTicket(dealTicketData,
                order.orderData.dealId,
                order.editable)
            is OrderListItem.Mtf -> view?.openUnderlyingDealTicket(
                order.displayName,
                order.epic,
                order.orderData.dealId)
        }
    }

    private fun buildContingentData(order: OrderListItem.Otc): ContingentOrdersData? = with(order.orderData) {
        // The result is null only when both contingent orders are missing. For example, a limit at
        // level "100" with no stop gives ContingentOrdersData("100", "").
        if (contingentLimitOrder == null && contingentStopOrder == null) {
            null
        } else {
            val limitLevel = contingentLimitOrder?.level ?: ""
            val stopLevel = contingentStopOrder?.level ?: ""
            ContingentOrdersData(limitLevel, stopLevel)
        }
    }

    fun trackScreenView() {
        dealingTracker.trackOrders()
    }

    private fun renderOrders(orders: List<OrderListItem>) {
        // If the view is detached, the rendered result is dropped.
        view?.let {
            it.setOrdersListVisible(orders.isNotEmpty())
            if (orders.isNotEmpty()) {
                // The view receives themeProvider.isCompactMode as its second argument.
                it.showOrders(orders, themeProvider.isCompactMode)
            } else {
                it.showNoOrders()
            }
        }
    }
}
