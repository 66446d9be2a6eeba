/*
 * Presents an editable MTF order: it shows the live order details from dealerStreams, combines the
 * level typed in the view with those details into update data for the deal ticket binder and the
 * submit or preview handler, and sends deletes through dealSubmitter. attachView must run before
 * bind, because the view-driven bindings capture the view at bind time and subscribe to nothing
 * without one. All subscriptions share one CompositeDisposable, and the last level shown is kept
 * in state so it survives recreation through the Bundle.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.modify

import android.os.Bundle
import com.ig.android.core.base.mapToLatest
import com.ig.android.core.base.withoutTrailingZeros
import com.ig.android.core.dealing.data.OrderDetails
import com.ig.android.core.dealing.deal.DealSubmitter
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.SubmitsBlocker.withBlocker
import com.ig.android.core.dealing.deal.mtf.deal.MtfCombinedOrderType
import com.ig.android.core.dealing.deal.mtf.deal.toLabel
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.ShowPreviewOrSubmitHandler
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.Data as PreviewData
import com.ig.android.core.dealing.markets.data.DmaOrderType
import com.ig.android.core.dealing.toDealDirectionFromMarket
import com.ig.android.core.dealing.trade.MtfEditOrderStreams
import com.ig.android.core.dealing.trade.MtfOrderDealerStreams
import com.ig.android.core.dealing.trade.orders.MtfTimeInForce
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class MtfOrderPresenter @Inject constructor(
        private val dealSubmitter: DealSubmitter<MtfModifyOrderModel, MtfEditOrderStreams, Data>,
        private val dealTicketBinder: DealTicketBinder<Data, MtfModifyOrderModel, MtfEditOrderStreams>,
        private val previewOrSubmitHandler: ShowPreviewOrSubmitHandler<MtfModifyOrderModel, MtfEditOrderStreams, Data>,
        private val dealerStreams: MtfOrderDealerStreams,
        private val stringResolver: StringResolver
) {

    /**
     * Nullable so that order-details emissions arriving after detachView are dropped. Bindings
     * made in bind keep their own captured reference until clearSubscriptions.
     */
    private var view: MtfOrderView? = null

    private val disposables = CompositeDisposable()

    /**
     * Last trimmed order level written to the view. A details emission only rewrites the level
     * field when its level differs from this value.
     */
    private var latestOrderLevel: String? = null

    fun detachView() {
        view = null
    }

    fun attachView(view: MtfOrderView, savedInstanceState: Bundle?) {
        this.view = view
        if (savedInstanceState != null) {
            latestOrderLevel = savedInstanceState.getString(ORDER_LEVEL_UPDATE_KEY)
        }
    }

    /**
     * Stores the level under ORDER_LEVEL_UPDATE_KEY so attachView can restore it and skip
     * re-pushing an unchanged level.
     */
    fun saveState(outState: Bundle) = outState.putString(ORDER_LEVEL_UPDATE_KEY, latestOrderLevel)

    fun bind() {
        bindOrderUpdates()
        bindOrderDetails()
        bindDepthPriceSelection()
    }

    /**
     * clear disposes the subscriptions but keeps the composite usable, so bind can be called again
     * later.
     */
    fun clearSubscriptions() = disposables.clear()

    fun deleteOrder() = dealSubmitter.submitWithProgress(Data.DeleteOrderData)

    private fun bindOrderDetails() {
        // isSameOrder drops repeats, so the view is only redrawn when a displayed field or the
        // market status changes. The first emission always passes.
        dealerStreams.orderDetails
                .distinctUntilChanged { mtf1, mtf2 -> isSameOrder(mtf1, mtf2) }
                .subscribe { mtfOrderDetails ->
                    val currentView = view ?: return@subscribe
                    with(mtfOrderDetails.orderRates) {
                        val levelFormatted = levelFormatted.withoutTrailingZeros()
                        if (levelFormatted != latestOrderLevel) {
                            currentView.setOrderLevel(levelFormatted)
                            latestOrderLevel = levelFormatted
                        }
                        // Plain digits without exponent notation, so the size string suits a text
                        // field.
                        val sizeFormatted = size.toPlainString()
                        currentView.setSize(sizeFormatted)

                        val combinedOrderType = resolveCombinedOrderType(orderType, timeInForce)
                        // Stop orders resolve to null and are shown as a dash.
                        currentView.setOrderType(combinedOrderType?.toLabel(stringResolver) ?: "—")
                    }
                    currentView.setDirection(mtfOrderDetails.direction.toDealDirectionFromMarket())
                }
                .addTo(disposables)
    }

    /**
     * marketStatus is compared but not displayed, so a status change alone still redraws every
     * field.
     */
    private fun isSameOrder(mtf1: OrderDetails.Mtf, mtf2: OrderDetails.Mtf): Boolean {
        return mtf1.orderRates.levelFormatted == mtf2.orderRates.levelFormatted &&
                mtf1.orderRates.orderType == mtf2.orderRates.orderType &&
                mtf1.orderRates.timeInForce == mtf2.orderRates.timeInForce &&
                mtf1.orderRates.size == mtf2.orderRates.size &&
                mtf1.direction == mtf2.direction &&
                mtf1.marketStatus == mtf2.marketStatus
    }

    /**
     * MARKET maps to execute-and-eliminate whatever the time in force. Limit orders split on time
     * in force.
     */
    private fun resolveCombinedOrderType(orderType: DmaOrderType, timeInForce: MtfTimeInForce): MtfCombinedOrderType? {
        return when (orderType) {
            DmaOrderType.MARKET_LIMIT -> when (timeInForce) {
                MtfTimeInForce.ForDay -> MtfCombinedOrderType.LIMIT_DAY
                MtfTimeInForce.TillCancelled -> MtfCombinedOrderType.LIMIT_GOOD_TILL_CANCELLED
            }
            DmaOrderType.MARKET -> MtfCombinedOrderType.MARKET_EXECUTE_AND_ELIMINATE
            DmaOrderType.MARKET_STOP -> null // no combined order type for stop orders
        }
    }

    /**
     * A price picked from market depth is written straight into the level field. It does not
     * update latestOrderLevel.
     */
    private fun bindDepthPriceSelection() {
        val currentView = view ?: return
        currentView.marketDepthPriceSelections()
                .subscribe(OrderLevelConsumer(currentView))
                .addTo(disposables)
    }

    private fun bindOrderUpdates() {
        val currentView = view ?: return

        // The typed level text, not the order's own level, is what goes into the update data.
        val orderLevelUpdates = currentView.orderLevelChanges()
        val orderDetailsUpdates = dealerStreams.orderDetails.toObservable()

        // Emits only once both the typed level and the order details have produced a value. A
        // later details change with the same level and the same size, direction, order type and
        // time in force is dropped by SameKeyPredicate.
        val dataUpdates = Observables.combineLatest(orderLevelUpdates, orderDetailsUpdates)
                .distinctUntilChanged(SameKeyPredicate)
                .map {
                    // Nothing is emitted until both the view and the details stream have produced
                    // a value.
                    val (level, mtfOrderDetails) = it
                    val size = mtfOrderDetails.orderRates.size.toPlainString()
                    val direction = mtfOrderDetails.direction.toDealDirectionFromMarket()
                    val orderType = mtfOrderDetails.orderRates.run {
                        // Assumes the order is not MARKET_STOP. For that type
                        // resolveCombinedOrderType returns null and the non-null assertion throws
                        // inside the stream.
                        resolveCombinedOrderType(orderType, timeInForce)!!
                    }
                    Data.UpdateOrderData(PreviewData(size, direction, level, orderType))
                }
                .replay(1)
                .refCount()

        dealTicketBinder.bind(dataUpdates).addTo(disposables)

        currentView.deleteOrderClicks()
                .subscribe(DeleteClickConsumer(currentView))
                .addTo(disposables)

        // Each submit click that passes withBlocker is mapped onto dataUpdates and hides the
        // keyboard. share gives the submit handler a single upstream.
        val orderUpdates = currentView.submitClicks().withBlocker()
                .mapToLatest(dataUpdates)
                .doOnNext(OrderUpdatedConsumer(currentView))
                .share()

        // The handler's result stream is subscribed with no error callback and tied to
        // disposables.
        previewOrSubmitHandler.handleSubmits(orderUpdates, currentView).subscribe().addTo(disposables)
    }

    /**
     * Treats two pairs as equal when their level strings match and the order details carry the
     * same size, direction, order type and time in force.
     */
    private object SameKeyPredicate : BiPredicate<Pair<String, OrderDetails.Mtf>, Pair<String, OrderDetails.Mtf>> {
        override fun test(t1: Pair<String, OrderDetails.Mtf>, t2: Pair<String, OrderDetails.Mtf>): Boolean {
            return t1.first == t2.first &&
                    t1.second.orderRates.size == t2.second.orderRates.size &&
                    t1.second.direction == t2.second.direction &&
                    t1.second.orderRates.orderType == t2.second.orderRates.orderType &&
                    t1.second.orderRates.timeInForce == t2.second.orderRates.timeInForce
        }
    }

    /**
     * Hides the keyboard for each update that reaches the submit handler.
     */
    private class OrderUpdatedConsumer(private val view: MtfOrderView) : Consumer<Data.UpdateOrderData> {
        override fun accept(t: Data.UpdateOrderData) {
            view.hideKeyboard()
        }
    }

    /**
     * Asks for confirmation through the view rather than deleting at once. deleteOrder performs
     * the actual submit.
     */
    private class DeleteClickConsumer(private val view: MtfOrderView) : Consumer<Unit> {
        override fun accept(t: Unit) {
            view.showDeleteOrderDialog()
        }
    }

    private class OrderLevelConsumer(private val view: MtfOrderView) : Consumer<String> {
        override fun accept(marketDepthLevel: String) {
            view.setOrderLevel(marketDepthLevel)
        }
    }

    private companion object {
        /**
         * Bundle key shared by saveState and attachView.
         */
        const val ORDER_LEVEL_UPDATE_KEY = "latest_order_level_update"
    }

}
