/*
 * Loads the order list for whichever order list type the provider currently reports, caches it,
 * and clears that cache whenever the matching update stream emits. getOrCreateCachedRequest picks
 * one of three provider lists, sorts only the OTC list, wraps each item's details stream in a
 * shared lifecycle transformer and marks data as arrived, then wraps it all in a
 * ConnectionAwareCachedRequest. subscribeToStream clears the cache only if observeOrders has
 * already created a request. The slider notifications push true or false into the subject that
 * drives the details transformer.
 */
package com.ig.android.core.dealing.orders.interactor

import com.ig.android.core.base.SliderOpenedNotifier
import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.lifecycle.LifecycleSwitchTransformer
import com.ig.android.core.commons.request.Event
import com.ig.android.core.dealing.data.OrderDetails
import com.ig.android.core.dealing.di.DealingListScope
import com.ig.android.core.dealing.orders.OrderListTypeProvider
import com.ig.android.core.dealing.orders.data.models.OrderListItem
import com.ig.android.core.dealing.orders.presentation.OrderListType
import com.ig.android.core.dealing.trade.OrdersListProvider
import com.ig.core.android.commons.network.NetworkConnectionObserver

import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

import kotlin.comparisons.compareBy

@DealingListScope
class StreamingOrdersInteractor @Inject constructor(
    private val ordersListProvider: OrdersListProvider,
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val orderListTypeProvider: OrderListTypeProvider
) {
    /**
     * Null until the first getOrCreateCachedRequest call, and replaced whenever the order list
     * type changes.
     */
    private var request: ConnectionAwareCachedRequest<List<OrderListItem>>? = null
    /**
     * Starts null, so the first call always builds a request.
     */
    private var lastOrderListType: OrderListType? = null
    /**
     * Receives false from notifySliderOpened and true from notifySliderClosed, and its derived
     * stream drives every item's details transformer.
     */
    private val dataArrivedSubject = BehaviorSubject.create<Boolean>()

    private val orderDetailsLifecycleTransformer = LifecycleSwitchTransformer<OrderDetails>(
        SliderOpenedNotifier.run { dataArrivedSubject.withIsNotOverlappedStream() }
    )

    /**
     * Only ever set to true here, after a successful list load.
     */
    private val dataArrived = AtomicReference<Boolean>(false)
    fun isDataArrived(): Boolean = dataArrived.get()

    /**
     * Starts already disposed, so calling stopUpdates before subscribeToStream does nothing.
     */
    private var updatesDisposable: Disposable = Disposables.disposed()

    private fun attachAllDetails(list: List<OrderListItem>): List<OrderListItem> = list.map { item ->
         attachDetails(item, item.orderDetailsStream.compose(orderDetailsLifecycleTransformer))
    }

    /**
     * compose loses the item's own details subtype, so each branch casts back to the stream type
     * that its copy expects.
     */
    @Suppress("UNCHECKED_CAST")
    private fun attachDetails(item: OrderListItem, flowable: Flowable<out OrderDetails>): OrderListItem = when(item) {
        is OrderListItem.Otc -> item.copy(orderDetailsStream = flowable as Flowable<OrderDetails.Otc.List>)
        is OrderListItem.ShareDealing -> item.copy(orderDetailsStream = flowable as Flowable<OrderDetails.ShareDealing>)
        is OrderListItem.Mtf -> item.copy(orderDetailsStream = flowable as Flowable<OrderDetails.Mtf>)
    }

    private fun getOrCreateCachedRequest() : ConnectionAwareCachedRequest<List<OrderListItem>> {
        val orderListType = orderListTypeProvider.getOrderListType()
        // For example, two calls that both see OTC share one request, but a later MTF call builds
        // a new request and drops the OTC cache.
        if (orderListType != lastOrderListType) {
            val orderList = when (orderListType) {
                OrderListType.MTF -> ordersListProvider.getMtfOrderList()
                OrderListType.OTC -> ordersListProvider.getOtcOrderList()
                    .map { list -> list.sortedWith(otcOrdersComparator()) }
                OrderListType.STOCKBROKING -> ordersListProvider.getShareDealingOrderList()
            }
                .map { list -> attachAllDetails(list) }
                .doOnSuccess { dataArrived.set(true) }
            lastOrderListType = orderListType
            request = ConnectionAwareCachedRequest(
                networkConnectionObserver = networkConnectionObserver,
                source = orderList
            )
        }
        // Not null here, because lastOrderListType only matches after a request has been built.
        return request!!
    }

    /**
     * Sorts by display name, then creation date, then entries with an expiry before those without,
     * since false orders before true.
     */
    private fun otcOrdersComparator(): Comparator<OrderListItem.Otc> =
        compareBy<OrderListItem.Otc>(
            { it.displayName },
            { it.orderData.createdDate },
            { it.orderData.orderRates.timeInForce == OrderTimeInForce.GoodTillCancelled }
        )

    /**
     * Each call may replace the request if the order list type changed since the previous call.
     */
    fun observeOrders(): Observable<Event<List<OrderListItem>>> = getOrCreateCachedRequest()
        .observeEvents()

    // Retries the cached order list request on subscription and on every streamed update.
    fun subscribeToStream() {
        // Read separately from the type used to build the request, so the two can differ.
        val orderListType = orderListTypeProvider.getOrderListType()
        updatesDisposable = when (orderListType) {
            OrderListType.MTF -> ordersListProvider.getMtfOrderUpdates()
            OrderListType.OTC -> ordersListProvider.getOtcOrderUpdates()
            OrderListType.STOCKBROKING -> ordersListProvider.getShareDealingUpdates()
        }
            .doOnSubscribe { request?.clearCache() }
            .switchOnLifecycle(SliderOpenedNotifier.observeSliderClosed())
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe { request?.clearCache() }
    }

    /**
     * Pushes false into the flag that gates the order details streams, pausing them.
     */
    fun notifySliderOpened() {
        dataArrivedSubject.onNext(false)
    }

    fun stopUpdates() {
        // Ends the cache clearing started in subscribeToStream, but leaves the cached request in
        // place.
        updatesDisposable.dispose()
    }

    fun notifySliderClosed() {
        dataArrivedSubject.onNext(true)
    }
}
