/*
 * Drives the advanced dealing options panel of an AdvancedOptionsView from deal preferences,
 * market detail and market-order availability, and keeps the user's choices across a Bundle. Call
 * attach first: it stores the view, restores any saved state, then subscribes every stream. Call
 * detach last: it drops the view and clears both subscription sets. Subscriptions that last for
 * the whole attachment go in disposables, while those tied to the visible panel go in
 * viewDisposables, which is cleared whenever advanced options are switched off. The fields
 * orderType and fillOption hold the last preference values seen, so the view's selection is only
 * overwritten when a preference really changes.
 */
package com.ig.android.core.dealing.deal.advanced

import android.os.Bundle
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.deal.advanced.OrderType.LIMIT_POINTS_THROUGH_CURRENT_PRICE
import com.ig.android.core.dealing.deal.advanced.OrderType.MARKET
import com.ig.android.core.dealing.deal.advanced.OrderType.PREVIOUSLY_QUOTED
import com.ig.android.core.dealing.settings.DealPreferencesStorage
import com.ig.android.core.dealing.trade.MarketDealerStreams
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * saveState and restoreState must use the same keys, or restored values come back as null.
 */
private const val KEY_LATEST_DEFAULT_ORDER_TYPE = "latest_default_order_type"
private const val KEY_LATEST_DEFAULT_FILL_OPTION = "latest_default_fill_option"
private const val KEY_LATEST_INPUT = "latest_input"

class AdvancedDealingOptionsPresenter @Inject constructor(
        private val dealPreferencesStorage: DealPreferencesStorage,
        private val marketDealerStreams: MarketDealerStreams,
        private val marketOrderInfoStorage: MarketOrderInfoPreferenceStorage,
        private val dealingConfiguration: DealingConfiguration,
        private val marketOrderAvailableProvider: MarketOrderAvailableProvider
) {

    /**
     * Null while detached; every view call uses a safe call, so emissions that arrive with no view
     * attached change nothing on screen.
     */
    private var attachedView: AdvancedOptionsView? = null

    private val disposables = CompositeDisposable()
    private val viewDisposables = CompositeDisposable()

    /**
     * Last default order type emitted by preferences; after a restore, an emission equal to it
     * leaves the view's restored selection alone.
     */
    private var orderType: OrderType? = null
    private var fillOption: FillOption? = null

    /**
     * Latest input reported by the view; when it is non-null at attach time it takes precedence
     * over stored defaults.
     */
    private var advancedData: AdvancedData? = null

    fun attach(viewToAttach: AdvancedOptionsView, bundle: Bundle?) {
        attachedView = viewToAttach

        if (bundle != null) {
            restoreState(bundle)
        }

        // State is restored before binding because bindPointsAway reads advancedData right away
        // and bindOrderTypes compares emissions against orderType.
        bindStreams()
    }

    fun saveState(bundle: Bundle): Bundle {
        bundle.putSerializable(KEY_LATEST_DEFAULT_ORDER_TYPE, orderType)
        bundle.putSerializable(KEY_LATEST_DEFAULT_FILL_OPTION, fillOption)
        bundle.putParcelable(KEY_LATEST_INPUT, advancedData)
        return bundle
    }

    fun detach() {
        attachedView = null
        disposables.clear()
        viewDisposables.clear()
    }

    private fun restoreState(bundle: Bundle) {
        // A missing key yields null, which the nullable cast accepts.
        orderType = bundle.getSerializable(KEY_LATEST_DEFAULT_ORDER_TYPE) as OrderType?
        fillOption = bundle.getSerializable(KEY_LATEST_DEFAULT_FILL_OPTION) as FillOption?
        advancedData = bundle.getParcelable(KEY_LATEST_INPUT)
    }

    private fun bindStreams() {
        bindOrderTypes()
        bindDecimalPlaces()
        bindPointsAway()
        bindMarketEnabled()
        bindFillOption()
    }

    private fun buildNonMarketOrderTypes(): List<OrderType> {
        return listOf(PREVIOUSLY_QUOTED, LIMIT_POINTS_THROUGH_CURRENT_PRICE)
    }

    private fun buildAllOrderTypes(): List<OrderType> {
        return listOf(PREVIOUSLY_QUOTED, LIMIT_POINTS_THROUGH_CURRENT_PRICE, MARKET)
    }

    // Moves the given type to the front of the list when it is present
    private fun promoteOrderType(orderTypes: List<OrderType>, type: OrderType): List<OrderType> {
        // Example: all types with MARKET as the configured default gives [MARKET,
        // PREVIOUSLY_QUOTED, LIMIT_POINTS_THROUGH_CURRENT_PRICE]; if market orders are
        // unavailable, the list comes back in its original order.
        val mutableTypes = orderTypes.toMutableList()
        if (type in mutableTypes) {
            mutableTypes.remove(type)
            mutableTypes.add(0, type)
        }
        return mutableTypes
    }

    private fun bindOrderTypes() {
        marketOrderAvailableProvider.isMarketOrderAvailable()
                .map { marketEnabled ->
                    promoteOrderType(if (marketEnabled) buildAllOrderTypes() else buildNonMarketOrderTypes(),
                            dealingConfiguration.defaultOrderType)
                }
                .doOnSuccess {
                    attachedView?.setOrderTypes(it)
                    // The restored type is selected only after the list is set, so the view can
                    // already offer it.
                    advancedData?.also { attachedView?.setOrderType(it.orderType) }
                }
                .flatMapObservable { orderTypes ->
                    dealPreferencesStorage.observeDefaultOrderType()
                            .map { type -> orderTypes to type }
                }
                .subscribe { (orderTypes, defaultOrderType) ->
                    if (defaultOrderType != orderType) {
                        attachedView?.let {
                            // A preferred type missing from the list, such as MARKET when market
                            // orders are unavailable, falls back to the configured default.
                            val preferredOrderType = if (defaultOrderType in orderTypes)
                                defaultOrderType
                            else dealingConfiguration.defaultOrderType
                            it.setOrderType(preferredOrderType)
                        }
                    }
                    // Recorded even when no view is attached, so the next comparison uses the
                    // latest preference.
                    orderType = defaultOrderType
                }
                .addTo(disposables)
    }

    private fun bindDecimalPlaces() {
        marketDealerStreams
                .marketDetail
                .firstElement()
                .map { it.decimalPlacesFactor }
                .subscribe { attachedView?.setPointsThroughCurrentDecimalFactor(it) }
                .addTo(disposables)
    }

    private fun bindPointsAway() {
        val advanceData = advancedData
        // Restored input wins over the points-away value stored for the market.
        if (advanceData != null) {
            attachedView?.setFillOption(advanceData.fillOption)
            attachedView?.setPointsAway(advanceData.pointsAway)
        } else {
            marketDealerStreams
                    .marketDetail
                    .firstElement()
                    .map { it.epic }
                    .subscribe {
                        // Stored per epic; null means nothing is saved, and the field keeps its
                        // current value.
                        val pointsAway = dealPreferencesStorage.getPointsAway(it)
                        if (pointsAway != null) {
                            attachedView?.setPointsAway(pointsAway)
                        }
                    }
                    .addTo(disposables)
        }
    }

    private fun bindMarketEnabled() {
        dealPreferencesStorage
                .advancedOptions
                .subscribe { enabled ->
                    if (enabled) {
                        showOptions()
                    } else {
                        // Hiding also disposes the panel's input subscriptions; advancedData keeps
                        // its last value.
                        clearAndHide()
                    }
                }
                .addTo(disposables)
    }

    private fun bindFillOption() {
        dealPreferencesStorage.observeDefaultFillOption()
                .subscribe { defaultFillOption ->
                    if (defaultFillOption != fillOption) {
                        attachedView?.setFillOption(defaultFillOption)
                    }
                    // Works like orderType: the view is only updated when the preference differs
                    // from the last value seen.
                    fillOption = defaultFillOption
                }
                .addTo(disposables)
    }

    private fun showOptions() {
        bindMarketOrderInfo()
        bindInputChanges()
        attachedView?.showPanel()
    }

    private fun bindInputChanges() {
        attachedView?.apply {
            inputChanges()
                    .doOnNext { advancedData = it }
                    .map { it.orderType }
                    .distinctUntilChanged()
                    .subscribe {
                        // Points away applies only to LIMIT_POINTS_THROUGH_CURRENT_PRICE.
                        val isPointsAwayEnabled = it == LIMIT_POINTS_THROUGH_CURRENT_PRICE
                        setPointsAwayFieldVisibility(isPointsAwayEnabled)
                    }
                    .addTo(viewDisposables)
        }
    }

    // Shows the market order info the first time a market order is picked, until it was marked shown
    private fun bindMarketOrderInfo() {
        attachedView?.apply {
            // Skipped when MARKET is already the configured default.
            if (!marketOrderInfoStorage.isInfoShown() && dealingConfiguration.defaultOrderType != MARKET) {
                inputChanges()
                        .filter { it.orderType == MARKET }
                        .firstElement()
                        .subscribe {
                            showMarketOrderInfo()
                            // firstElement means the info shows once per subscription, and marking
                            // it shown stops later subscriptions from being made.
                            marketOrderInfoStorage.setInfoShown()
                        }
                        .addTo(viewDisposables)
            }
        }
    }

    private fun clearAndHide() {
        attachedView?.hidePanel()
        viewDisposables.clear()
    }

}
