/*
 * A pager-hosted screen that lists orders and implements OrdersView for OrdersPresenter. onCreate
 * injects the presenter, navigator and adapter from the activity's trades component. onViewCreated
 * then wires taps, configures the list and attaches the presenter, which pushes progress, list,
 * empty and error states back through the view methods. Pager visibility starts and stops
 * streaming. The empty and error states are child fragments placed in their own containers.
 * onDestroyView detaches the presenter before clearing the adapter.
 */
package com.ig.android.core.dealing.orders.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.base.error.ErrorHandlingContainer
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.deal.tabs.ContingentOrdersData
import com.ig.android.core.dealing.di.TradesComponent
import com.ig.android.core.dealing.di.TradesComponentHolder
import com.ig.android.core.dealing.navigation.DealingNavigator
import com.ig.android.core.dealing.orders.data.models.OrderListItem
import com.ig.android.core.dealing.trades.ListViewType
import javax.inject.Inject

class OrdersFragment : PagerVisibilityAwareFragment(), OrdersView, ErrorHandlingContainer {

    /**
     * These injected fields stay unset until init() runs in onCreate, so nothing may read them
     * earlier.
     */
    @Inject
    internal lateinit var presenter: OrdersPresenter

    @Inject
    internal lateinit var navigator: DealingNavigator

    @Inject
    internal lateinit var ordersAdapter: OrdersAdapter<out RecyclerView.ViewHolder>

    /**
     * The component is looked up from the host activity on every read, and activity!! throws if
     * the fragment is detached.
     */
    private val tradesComponent: TradesComponent
        get() = TradesComponentHolder.fromActivity(activity!!)
    /**
     * The lambda reads presenter only when a tap happens, so it can be created before injection
     * fills that field.
     */
    private val orderClickHandler = { order: OrderListItem ->
        presenter.onOrderClicked(order)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_orders, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler is set before the list gets the adapter and before the presenter can deliver
        // rows.
        ordersAdapter.onItemClicked = orderClickHandler
        initOrdersList()
        // Attaching comes last because the presenter subscribes at once and may call
        // setProgressVisible or showOrders, which need the inflated view and the configured list.
        presenter.attach(this)
    }

    override fun openDealTicket(data: DealTicketData, dealId: String, editOrder: Boolean) {
        // activity!! throws if the fragment is detached when the navigation request arrives.
        navigator.openDealWithId(activity!!, data, dealId, editOrder)
    }

    override fun openDealTicketWithContingent(data: DealTicketData, dealId: String, contingentOrdersData: ContingentOrdersData?) {
        // This path uses context!!, which also throws when the fragment is detached.
        navigator.openDealWithOrders(context!!, data, dealId, contingentOrdersData)
    }

    /**
     * Streaming follows pager visibility: shown starts it, hidden stops it.
     */
    override fun dispatchShown() {
        super.dispatchShown()
        presenter.startStreaming()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // The screen view is reported from the first-visible hook rather than from every
        // dispatchShown.
        presenter.trackScreenView()
    }

    override fun dispatchHidden() {
        super.dispatchHidden()
        presenter.stopStreaming()
    }

    override fun showOrders(orders: List<OrderListItem>, isDarkMode: Boolean) {
        // The empty and error fragments are cleared first so neither stays over the list.
        hideNoOrders()
        hideError()
        ordersAdapter.submitOrders(orders, isDarkMode)
    }

    override fun openUnderlyingDealTicket(underlyingName: String, instrumentEpic: String, dealId: String) {
        navigator.openMtfDeal(activity!!, underlyingName, instrumentEpic, dealId)
    }

    override fun showNoOrders() {
        // Only the error container is hidden here; the ErrorFragment itself is left in place.
        val ordersError = requireView().findViewById<FrameLayout>(R.id.ordersError)
        ordersError.changeVisibility(false)
        NoOrdersFragment.addTo(childFragmentManager, R.id.empty_orders)
    }

    override fun showError() {
        // The empty-state fragment is removed first so that only the error is shown.
        hideNoOrders()
        showErrorFragment()
    }

    override fun hideError() {
        val ordersError = requireView().findViewById<FrameLayout>(R.id.ordersError)
        ordersError.changeVisibility(false)
        // This both hides the container and removes the ErrorFragment from the child fragment
        // manager.
        ErrorFragment.removeFragment(childFragmentManager)
    }

    override fun setOrdersListVisible(visible: Boolean) {
        val ordersList = requireView().findViewById<RecyclerView>(R.id.ordersList)
        ordersList.changeVisibility(visible)
    }

    override fun setProgressVisible(visible: Boolean) {
        val ordersProgress = requireView().findViewById<ProgressBar>(R.id.ordersProgress)
        ordersProgress.changeVisibility(visible)
    }

    /**
     * This is public but not part of OrdersView; showOrders and showError call it.
     */
    fun hideNoOrders() {
        NoOrdersFragment.removeFrom(childFragmentManager)
    }

    private fun showErrorFragment() {
        val ordersError = requireView().findViewById<FrameLayout>(R.id.ordersError)
        ordersError.changeVisibility(true)
        ErrorFragment.addFragment(childFragmentManager, R.id.ordersError)
    }

    private fun init() {
        tradesComponent.injectOrders(this)
    }

    private fun initOrdersList() {
        val ordersList = requireView().findViewById<RecyclerView>(R.id.ordersList)
        val pool = ordersList.recycledViewPool
        // The pool is sized before the adapter is attached.
        configureRecycledPool(pool)
        val context = ordersList.context
        ordersList.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = ordersAdapter
            it.addItemDecoration(OcoIconDecoration(context))
        }
    }

    private fun configureRecycledPool(pool: RecyclerView.RecycledViewPool) = with(pool) {
        // The pool keys on view type ints, so these caps of 20 large and 30 compact holders apply
        // only if the adapter's view types equal the ListViewType ordinals.
        setMaxRecycledViews(ListViewType.LARGE.ordinal, 20)
        setMaxRecycledViews(ListViewType.COMPACT.ordinal, 30)
    }

    override fun onDestroyView() {
        // Detaching first disposes the subscription, so no callback reaches a view that is being
        // torn down.
        presenter.detach()
        val ordersList = requireView().findViewById<RecyclerView>(R.id.ordersList)
        // Clearing the adapter makes the RecyclerView let go of the injected adapter instance.
        ordersList.adapter = null
        super.onDestroyView()
    }

    /**
     * Errors are handled through the same trades component taken from the activity.
     */
    override val errorHandlingComponent: ErrorHandlingComponent get() = tradesComponent
}
