/*
 * Drives the trades screen: it works out which tabs the account type allows, passes them to a
 * TradesView, and feeds that view tab counts and error states from streaming interactors. Callers
 * attach a view, then call start. Start subscribes to position updates and, if orders are enabled,
 * to orders. Stop ends the order stream and clears every subscription. The view is held as a
 * nullable reference, so results that arrive after detachView are dropped.
 */
package com.ig.android.core.dealing.trades

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.HomeTabType
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.orders.data.models.OrderListItem
import com.ig.android.core.dealing.orders.interactor.StreamingOrdersInteractor
import com.ig.android.core.dealing.positions.closed.interactor.ClosedPositionsInteractor
import com.ig.android.core.dealing.positions.data.models.PositionListItem
import com.ig.android.core.dealing.positions.interactor.OpenPositionUpdatesInteractor
import com.ig.android.core.dealing.positions.interactor.StreamingPositionsInteractor
import com.ig.android.core.dealing.trades.tabs.TradeTab
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import javax.inject.Provider

internal class TradesPresenter @Inject constructor(
    private val positionsInteractor: StreamingPositionsInteractor,
    private val ordersInteractor: StreamingOrdersInteractor,
    private val closedPositionsInteractorProvider: Provider<ClosedPositionsInteractor>,
    private val openPositionUpdatesInteractor: OpenPositionUpdatesInteractor,
    accountInfoProvider: DealingAccountInfoProvider
) {
    
    /**
     * Options accounts get no orders tab, and this flag also decides whether start and stop touch
     * the order stream.
     */
    private val ordersTabEnabled =
        accountInfoProvider.accountType != AccountType.Options
    
    /**
     * The `is` check hides the closed tab for every Stockbroking subtype as well as for Mtf. The
     * same flag also decides whether closed positions are refreshed.
     */
    private val closedTabEnabled =
        accountInfoProvider.accountType != AccountType.Mtf && accountInfoProvider.accountType !is AccountType.Stockbroking
    
    private var view: TradesView? = null
    /**
     * Clear, not dispose, is used in stop, so the container can be reused if start runs again.
     */
    private val disposables = CompositeDisposable()
    
    fun attachView(view: TradesView, selectPositionsTab: Boolean) {
        this.view = view
        // Tabs are always added in the order ORDERS, POSITIONS, CLOSED, and disabled ones are
        // skipped. For example, an Options account gets [POSITIONS, CLOSED], so positions sits at
        // index 0; an account with all three tabs has it at index 1.
        val enabledTabs = mutableListOf<TradeTab>()
        if (ordersTabEnabled) {
            enabledTabs += TradeTab.ORDERS
        }
        enabledTabs += TradeTab.POSITIONS
        if (closedTabEnabled) {
            enabledTabs += TradeTab.CLOSED
        }
        val tabs = enabledTabs.toList()
        view.showTabs(tabs)
        if (selectPositionsTab) {
            // POSITIONS is added in every case, so indexOf never returns -1 here.
            view.selectTab(index = tabs.indexOf(TradeTab.POSITIONS))
        }
    }
    
    fun detachView() {
        view = null
    }
    
    fun onHomeTabSelected(type: HomeTabType) {
        if (type == HomeTabType.TRADES) {
            view?.showTitle(R.string.trades)
        }
    }
    
    fun start() {
        loadPositions()
        if (ordersTabEnabled) {
            loadOrders()
        }
    }
    
    fun stop() {
        if (ordersTabEnabled) {
            ordersInteractor.stopUpdates()
        }
        disposables.clear()
    }
    
    private fun loadPositions() {
        openPositionUpdatesInteractor
            .observeUpdates()
            .doOnSubscribe { reloadPositions() }
            .subscribeOn(IgAndroidSchedulers.scheduler)
            .subscribe { reloadPositions() }
            .addTo(disposables)
        positionsInteractor.observeEvents()
            .subscribeWith(
                RequestObserver.builder<List<PositionListItem>>()
                    .onData { items -> view?.showPositionsCount(items.size) }
                    .onError { e -> if (!positionsInteractor.isDataArrived()) view?.showPositionsError() }
                    .build()
            ).addTo(disposables)
    }
    
    private fun reloadPositions() {
        positionsInteractor.refresh()
        if (closedTabEnabled) {
            // The closed-positions interactor is fetched through the Provider on every refresh.
            closedPositionsInteractorProvider.get().refresh()
        }
    }
    
    private fun loadOrders() {
        ordersInteractor.subscribeToStream()
        ordersInteractor.observeOrders().subscribeWith(
            RequestObserver.builder<List<OrderListItem>>()
                .onData { items -> view?.showOrdersCount(items.size) }
                .onError { if (!ordersInteractor.isDataArrived()) view?.showOrdersError() }
                .build()
        ).addTo(disposables)
    }

}
