/*
 * Drives the edit-order screen: it pushes the streamed order details into an EditOrderView,
 * remembers the last values it pushed so they survive a saved Bundle, and sends edits and
 * deletions through DealSubmitter. attach must run before start, because start's edit
 * subscriptions need a view. detach drops the view and the one-shot details subscription, while
 * clearDisposables separately ends the streams that start opened. On Forex accounts, stop and
 * limit are shown as read-only levels derived from the edited order level instead of as editable
 * distances.
 */
package com.ig.android.core.dealing.deal.order.edit

import android.os.Bundle
import com.ig.android.core.base.AccountType
import com.ig.android.core.base.mapToLatest
import com.ig.android.core.base.toDisplayOrDash
import com.ig.android.core.base.toPlainStringWithoutTrailingZeros
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.deal.DealSubmitter
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.tabs.ContingentOrdersData
import com.ig.android.core.dealing.toDealDirectionFromMarket
import com.ig.android.core.dealing.tracker.DealingTracker
import com.ig.android.core.dealing.trade.EditOrderStreams
import com.ig.android.core.dealing.trade.OrderDealerStreams
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import javax.inject.Inject

/**
 * Bundle keys under which saveState stores, and restoreState reads back, the last values pushed to
 * the view.
 */
private const val LATEST_ORDER_LEVEL_UPDATE = "latest_order_level_update"
private const val LATEST_STOP_DISTANCE_UPDATE = "latest_stop_distance_update"
private const val LATEST_LIMIT_DISTANCE_UPDATE = "latest_limit_distance_update"
private const val LATEST_STOP_TYPE_UPDATE = "latest_stop_type_update"
/**
 * Text shown for Forex stop and limit levels when there are no contingent orders or a derived
 * level is exactly zero.
 */
private const val DASH = "\u2014"

class EditOrderPresenter
@Inject
constructor(
        private val dealSubmitter: DealSubmitter<ModifyOrderModel, EditOrderStreams, Data>,
        private val dealTicketBinder: DealTicketBinder<Data, ModifyOrderModel, EditOrderStreams>,
        private val sizeFormatter: SizeFormatter,
        private val orderDealerStreams: OrderDealerStreams,
        private val accountInfoProvider: DealingAccountInfoProvider,
        private val dealingTracker: DealingTracker
) {

    // Null outside attach/detach; most view calls use ?. so later emissions are dropped, but the
    // click handlers in subscribeEditActions hold their own captured reference.
    private var view: EditOrderView? = null

    // Holds every subscription made by start; only clearDisposables empties it, and detach leaves
    // it running.
    private val disposables = CompositeDisposable()
    // Last order level, distances and stop type pushed to the view, possibly restored from saved
    // state; a stream value is pushed only when it differs from these.
    private var latestOrderLevel: String? = null
    private var latestStopDistance: String? = null
    private var latestLimitDistance: String? = null
    private var latestStopType: StopType? = null
    // Starts already disposed, so detach has a valid Disposable even before subscribeOrderDetails
    // replaces it.
    private var detailsDisposable: Disposable = Disposables.disposed()
    private var contingentOrders: ContingentOrdersData? = null

    fun attach(view: EditOrderView, restoreState: Bundle?, contingentOrders: ContingentOrdersData?) {
        this.view = view
        this.contingentOrders = contingentOrders

        // Contingent level texts are seeded only on a fresh start, that is when there is no saved
        // state.
        updateContingentFields(restoreState == null, contingentOrders)
        // Restored before start subscribes, so stream values equal to the restored ones are not
        // pushed over the view again.
        restoreState(restoreState)

        view.setGoodTillClickable(accountInfoProvider.accountType != AccountType.Forex)

        subscribeOrderDetails()
    }

    private fun subscribeOrderDetails() {
        // take(1) means time in force, currency and direction are set once per attach, even if the
        // order details emit again later.
        detailsDisposable = orderDealerStreams.orderDetails
                .take(1L)
                .observeOn(IgAndroidSchedulers.scheduler)
                .subscribe { detail ->
                    view?.run {
                        setTimeInForce(detail.orderRates.timeInForce)
                        setCurrency(detail.currency.name)

                        detail.direction.toDealDirectionFromMarket().run {
                            setDirection(this)
                            setEnabledDirection(this)
                        }
                    }
                }
    }

    fun deleteOrder() {
        dealSubmitter.submitWithProgress(Data.DeleteOrderData)
    }

    fun detach() {
        view = null
        // Only the details subscription ends here; the streams opened by start keep running until
        // clearDisposables.
        detailsDisposable = RxUtils.disposeSafely(detailsDisposable)
    }

    fun saveState(outState: Bundle) {
        outState.putString(LATEST_STOP_DISTANCE_UPDATE, latestStopDistance)
        outState.putString(LATEST_LIMIT_DISTANCE_UPDATE, latestLimitDistance)
        outState.putString(LATEST_ORDER_LEVEL_UPDATE, latestOrderLevel)
        // Stored by enum name so restoreState can rebuild it with StopType.valueOf.
        outState.putString(LATEST_STOP_TYPE_UPDATE, latestStopType?.name)
    }

    fun clearDisposables() {
        disposables.clear()
    }

    fun trackScreenView() {
        dealingTracker.trackEditOrder()
    }

    // Needs an attached view, otherwise subscribeEditActions subscribes nothing; calling start
    // twice without clearDisposables adds duplicate subscriptions.
    fun start() {
        subscribeEditableFields()

        subscribeEditActions()
    }

    // For Forex accounts with contingent orders, a restore (isInitialStart false) leaves the level
    // texts untouched; without contingent orders both are reset to DASH every time; other accounts
    // just get editable stop and limit.
    private fun updateContingentFields(isInitialStart: Boolean, contingentOrders: ContingentOrdersData?) {
        view?.run {
            if (accountInfoProvider.accountType == AccountType.Forex) {
                showForexFields()

                if (contingentOrders != null) {
                    if (isInitialStart) {
                        setStopLevelText(contingentOrders.stopOrderLevel.toDisplayOrDash())
                        setLimitLevelText(contingentOrders.limitOrderLevel.toDisplayOrDash())
                    }
                } else {
                    setStopLevelText(DASH)
                    setLimitLevelText(DASH)
                }
            } else {
                showEditableStopLimit()
            }
        }
    }

    private fun subscribeEditableFields() {

        orderDealerStreams
                .orderDetails
                .observeOn(IgAndroidSchedulers.scheduler)
                .doOnNext { detail ->
                    view?.run {
                        // Size is refreshed on every emission, before the distinct filter below.
                        setSize(sizeFormatter.formatSize(detail.direction, detail.orderRates.size))
                    }
                }
                .map { detail ->
                    with(detail.orderRates) {
                        // All four values are turned into plain strings and a stop type, so
                        // distinctUntilChanged compares exactly what the view shows.
                        EditOrderEditableFields(
                                levelFormatted.toBigDecimalOrNull()
                                        .toPlainStringWithoutTrailingZeros(),
                                stopDistance?.distance.toPlainStringWithoutTrailingZeros(),
                                limitDistance?.distance.toPlainStringWithoutTrailingZeros(),
                                stopDistance.toStopType())
                    }
                }
                .distinctUntilChanged()
                .subscribe { (orderLevel, stopDistance, limitDistance, stopType) ->
                    view?.run {
                        // A field is set only if it differs from the last pushed or restored
                        // value, so an unchanged server value leaves the field as it is.
                        if (orderLevel != latestOrderLevel) setOrderLevel(orderLevel)
                        if (stopDistance != latestStopDistance) setStopDistance(stopDistance)
                        if (limitDistance != latestLimitDistance) setLimitDistance(limitDistance)
                        if (stopType != latestStopType) setStopType(stopType)

                        // Updated only while a view is attached, because these assignments sit
                        // inside view?.run.
                        latestOrderLevel = orderLevel
                        latestStopDistance = stopDistance
                        latestLimitDistance = limitDistance
                        latestStopType = stopType
                    }

                }.addTo(disposables)
    }

    private fun subscribeEditActions() {
        view?.let { view ->
            val editChanges = view.inputChanges().replay(1).refCount()

            dealTicketBinder.bind(editChanges).addTo(disposables)

            // Levels are derived only for Forex accounts that have contingent orders.
            contingentOrders?.takeIf { accountInfoProvider.accountType == AccountType.Forex }
                    ?.also { subscribeContingentLevels(editChanges, it) }

            view.editOrderClicks()
                    .mapToLatest(editChanges)
                    .subscribe {
                        // Submitted without progress, unlike deleteOrder, and the screen is
                        // dismissed straight away.
                        dealSubmitter.submit(it)
                        view.dismiss()
                    }
                    .addTo(disposables)

            view.deleteOrderClicks()
                    .subscribe { view.showDeleteOrderDialog() }
                    .addTo(disposables)
        }
    }

    private fun subscribeContingentLevels(editChanges: Observable<Data.EditOrderData>, contingentOrders: ContingentOrdersData) {
        // switchMap restarts the pairing whenever the server order level changes, and editChanges
        // replays the latest edit, so the levels are recomputed at once.
        orderDealerStreams.orderDetails
                .map { it.orderRates.levelFormatted }.toObservable().distinctUntilChanged()
                //pair the latest order level with each edited level
                .switchMap { orderLevel -> editChanges.map { orderLevel to it.orderLevel } }
                .distinctUntilChanged()
                .subscribe { (orderLevel, containingAmount) ->
                    val contingentLevels = if (containingAmount.isBlank()) {
                        // A blank edited level falls back to the original contingent levels.
                        contingentOrders.stopOrderLevel.toDisplayOrDash() to contingentOrders.limitOrderLevel.toDisplayOrDash()
                    }
                    /* The stop and limit levels keep their initial distances from the order level:
                       the initial stop distance is subtracted from the edited level and the
                       initial limit distance is added to it. Negative levels are shown as zero.
                     */
                    else contingentOrders.run {
                        // Example: order 100, stop 90, limit 120 and edited level 105 give initial
                        // distances 10 and 20, so the stop shows 95 and the limit 125. Any operand
                        // that fails to parse makes that side null.
                        val initialStopValue = subtract(orderLevel, stopOrderLevel)
                        val initialLimitValue = subtract(limitOrderLevel, orderLevel)

                        subtract(containingAmount, initialStopValue) to
                                add(containingAmount, initialLimitValue)
                    }.run {
                        // Negative results are clamped to ZERO before formatting.
                        first.notNegative().formatDecimal() to second.notNegative().formatDecimal()
                    }

                    contingentLevels.let { (stopLevel, limitLevel) ->
                        view?.run {
                            setStopLevelText(stopLevel)
                            setLimitLevelText(limitLevel)
                        }
                    }
                }
                .addTo(disposables)
    }

    // A missing stop distance counts as a NORMAL stop.
    private fun Stop.Distance?.toStopType() = when (this) {
        is Stop.Distance.Normal -> StopType.NORMAL
        is Stop.Distance.Guaranteed -> StopType.GUARANTEED
        is Stop.Distance.Trailing -> StopType.TRAILING
        null -> StopType.NORMAL
    }

    // These subtract overloads and add return null when either operand is missing or does not
    // parse as a BigDecimal.
    private fun subtract(minuend: String, subtrahend: String?) =
            subtrahend?.toBigDecimalOrNull()?.let { minuend.toBigDecimalOrNull()?.subtract(it) }

    private fun subtract(minuend: String, subtrahend: BigDecimal?) =
            subtrahend?.let { minuend.toBigDecimalOrNull()?.subtract(it) }

    private fun add(augend: String, addend: BigDecimal?) =
            addend?.let { augend.toBigDecimalOrNull()?.add(addend) }

    private fun BigDecimal?.notNegative() = this?.let { if (it < ZERO) ZERO else it }

    // BigDecimal equality is scale-sensitive, so ZERO from notNegative becomes DASH while a
    // computed 0.00 goes through toPlainString. A null receiver skips let and reaches
    // toDisplayOrDash with null.
    private fun BigDecimal?.formatDecimal() = this?.let {
        if (ZERO == it) DASH
        else it.toPlainString().toDisplayOrDash()
    } ?: this?.toPlainString().toDisplayOrDash()

    private fun restoreState(restoreState: Bundle?) {
        restoreState?.let {
            latestOrderLevel = it.getString(LATEST_ORDER_LEVEL_UPDATE)
            latestStopDistance = it.getString(LATEST_STOP_DISTANCE_UPDATE)
            latestLimitDistance = it.getString(LATEST_LIMIT_DISTANCE_UPDATE)
            // valueOf throws on an unknown name; saveState writes the enum name, so a round trip
            // matches.
            latestStopType = it.getString(LATEST_STOP_TYPE_UPDATE)?.let { StopType.valueOf(it) }
        }
    }

    // Its equality drives distinctUntilChanged, and the component order must match the
    // destructuring in subscribeEditableFields.
    data class EditOrderEditableFields(val orderLevel: String, val stopDistance: String, val limitDistance: String, val stopType: StopType)
}
