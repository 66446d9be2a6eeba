/*
 * Presents the tabbed dealing screen. It builds the tab list once the screen state first reports
 * loaded, chooses which tab to open, and keeps the market-status icon and the progress, error and
 * pager visibility in step with the streams it is given. attachView sets up two subscriptions on
 * one replayed screen-state stream plus the market-status binding, and detachView clears them. The
 * fields tabs, marketStatus and direction are lateinit and are filled by attachView, the status
 * binding and the loaded-state path, so the tab-switching methods expect the tab list to exist
 * already. Only the selected index is kept across recreation, through saveState and the State
 * parcel.
 */
package com.ig.android.core.dealing.deal.tabs

import android.os.Parcelable
import com.ig.android.core.base.AccountType
import com.ig.android.core.base.PersistentState
import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.DealingRestrictions
import com.ig.android.core.dealing.JapaneseTicketsData
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.DealTicketAvailabilityChecker
import com.ig.android.core.dealing.deal.DirectionSelector
import com.ig.android.core.dealing.deal.InstrumentWithName
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.markets.data.toIcon
import com.ig.android.core.dealing.tracker.DealingTracker
import com.ig.android.core.instruments.data.MarketStatus
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize

/**
 * Implements DealingTabsNavigator so callers can switch tabs through the open*Tab methods.
 */
@DealScope
class DealingTabsPresenter @Inject constructor(
        private val mode: Mode,
        private val dealingTabsFactory: DealingTabsFactory,
        private val marketStatusStream: Flowable<MarketStatus>,
        private val instrumentDataStream: Single<InstrumentWithName>,
        private val dealingConfiguration: DealingConfiguration,
        private val directionSelector: DirectionSelector,
        private val accountInfoProvider: DealingAccountInfoProvider,
        private val tracker: DealingTracker,
        private val dealingScreenState: DealingScreenState,
        private val editBookCostAvailableStream: Single<Boolean>,
        private val dealTicketAvailabilityChecker: DealTicketAvailabilityChecker
) : DealingTabsNavigator {

    private var view: DealingTabsView? = null
    /**
     * Restored from saved state in attachView, and reset to 0 by updateTabs when it no longer fits
     * the tab list.
     */
    private var selectedTabIndex = 0
    /**
     * Assigned only in updateTabs, which is why the visibility subscription checks isInitialized
     * before reading it.
     */
    private lateinit var tabs: List<DealingTab>
    /**
     * Written by the live status binding, and from the zipped snapshot only if the binding has not
     * emitted yet.
     */
    private lateinit var marketStatus: MarketStatus
    private lateinit var direction: DealDirection
    /**
     * Fed by onViewShown and onViewHidden, and passed to switchOnLifecycle in bindMarketStatus.
     */
    private val visibleSubject = BehaviorSubject.create<Boolean>()
    private val disposables = CompositeDisposable()

    fun attachView(
            view: DealingTabsView,
            initialised: Boolean,
            direction: DealDirection,
            marketName: String,
            epic: String,
            initialScreen: InitialScreen?,
            instanceState: PersistentState<State>
    ) {
        this.view = view
        this.direction = direction

        // A missing saved state means a fresh screen, which starts on tab 0.
        selectedTabIndex = instanceState.getState()?.currentTab ?: 0

        // The market-open event is tracked only when the caller passes initialised as true.
        if (initialised) {
            tracker.trackMarketOpened(direction, epic, marketName)
        }

        if (dealingConfiguration.isFloatingDealScreenEnabled) {
            // The close indicator is shown only in Market mode, and is set at all only when the
            // floating deal screen is enabled.
            view.setCloseIndicator(mode is Mode.Market)
        }

        bindMarketStatus()

        // Shared so both subscriptions below see the latest screen state
        val sharedDealingScreenStateEvent: Observable<DealingScreenStateEvent> = dealingScreenState.states()
                .replay(1)
                .refCount()

        // Only the first LOADED event builds the tabs, because take(1) ignores any later loaded
        // events.
        sharedDealingScreenStateEvent
                .filter(LoadedStatePredicate)
                .take(1)
                .flatMapSingle {
                    // Each source is reduced to one value and all four must succeed before the
                    // tabs are built; an error from any of them reaches this subscribe, whose
                    // error handler leaves the tabs unbuilt.
                    Singles.zip(
                            instrumentDataStream,
                            marketStatusStream.firstOrError(),
                            accountInfoProvider.observeAccountInfo().firstOrError(),
                            editBookCostAvailableStream,
                            ::DealingTabsData)
                }
                .observeOn(IgAndroidSchedulers.scheduler)
                .subscribe({ data ->
                    applyLoadedState(initialised, marketName, initialScreen, data)
                }, { _ -> })
                .addTo(disposables)

        // Every state event resets all four view flags, so exactly one of progress, error and
        // pager is visible per event.
        sharedDealingScreenStateEvent
                .subscribe { newState ->
                    view.setProgressVisible(newState == DealingScreenStateEvent.IN_PROGRESS)
                    view.setErrorVisible(newState == DealingScreenStateEvent.ERROR)
                    view.setPagerVisible(newState == DealingScreenStateEvent.LOADED)
                    view.setTabStripVisible(newState == DealingScreenStateEvent.LOADED
                            && ::tabs.isInitialized
                            && tabs.size > 1)
                }
                .addTo(disposables)
    }

    fun detachView() {
        view = null
        // clear, unlike dispose, leaves the CompositeDisposable usable, so a later attachView can
        // add new subscriptions to it.
        disposables.clear()
    }

    fun saveState(state: PersistentState<State>) {
        // This stores a position, not a tab. If the rebuilt list is shorter, updateTabs falls back
        // to 0.
        state.setState(State(selectedTabIndex))
    }

    fun onViewShown() {
        visibleSubject.onNext(true)
    }

    fun onViewHidden() {
        // The keyboard is hidden before visibility drops so it is not left on screen over
        // hidden content.
        view?.hideKeyboard()
        visibleSubject.onNext(false)
    }

    override fun openCreatePositionTab() {
        // Order of precedence: knockout mode, then a stockbroking account, then an FX ticket tab
        // if the list has one, and otherwise the standard position tab.
        val initialTab = when {
            mode.isKnockout -> DealingTab.CREATE_KNOCKOUT_POSITION
            accountInfoProvider.accountType is AccountType.Stockbroking -> DealingTab.STOCKBROKING_TRADE
            hasCreateFxTicketTab() -> DealingTab.CREATE_FX_TICKET
            else -> DealingTab.CREATE_POSITION
        }
        view?.setSelectedTab(tabs.indexOf(initialTab))
    }

    fun onDealSettingsClicked() {
        view?.openDealSettings()
    }

    fun resetToInitialScreen() {
        selectInitialTab(null)
    }

    fun selectTab(index: Int) {
        // Kept so that saveState persists the tab the user last chose.
        selectedTabIndex = index
        view?.hideKeyboard()
        updateTabActions(index)
        // Indexes tabs directly, so index must lie within the current list.
        dealTicketAvailabilityChecker.updateAvailability(tabs[index])
    }

    override fun openClosePositionTab() {
        view?.let {
            val tab = when {
                // The FX close tab is used whenever the current list contains it.
                hasCloseFxTab() -> DealingTab.CLOSE_FX_POSITION
                else -> DealingTab.CLOSE_POSITION
            }
            it.setSelectedTab(tabs.indexOf(tab))
        }
    }

    override fun openCreateOrderTab() {
        view?.setSelectedTab(tabs.indexOf(DealingTab.CREATE_ORDER))
    }

    override fun openEditPositionTab() {
        view?.setSelectedTab(tabs.indexOf(DealingTab.EDIT_POSITION))
    }

    private fun bindMarketStatus() {
        // The instrument is fetched once, then every market status is paired with its editability.
        // distinctUntilChanged lets the icon refresh only when the status or the editability
        // changes.
        val dataStream: Flowable<Pair<MarketStatus, Boolean>> = instrumentDataStream
                .flatMapPublisher { instrumentData -> marketStatusStream.map(StatusPairMapper(instrumentData)) }
                .distinctUntilChanged()

        dataStream
                .switchOnLifecycle(visibleSubject)
                .observeOn(IgAndroidSchedulers.scheduler)
                .subscribe {
                    val (marketStatus, isEditable) = it
                    this.marketStatus = marketStatus
                    view?.setIconRes(
                            marketStatus.toIcon(
                                    isEditable,
                                    withoutCall = accountInfoProvider.accountType is AccountType.Stockbroking
                            )
                    )
                }
                .addTo(disposables)
    }

    private fun selectTabForScreen(
            initialised: Boolean,
            shouldOpen: InitialScreen?
    ) {
        // Only an initialised screen in Market mode picks a tab automatically; otherwise the index
        // given to showTabs stands.
        if (mode !is Mode.Market || !initialised) return

        if (dealingConfiguration.isFloatingDealScreenEnabled) {
            // With the floating screen, the only automatic switch is to the order tab, in auction
            // or edit status.
            if (this.isAuctionOrEdit()) {
                view?.setSelectedTab(tabs.indexOf(DealingTab.CREATE_ORDER))
            }

        } else {
            // A preset direction is passed on and then the initial tab is chosen. With NONE and no
            // requested screen, nothing changes. With NONE and NEWS requested, the NEWS tab is
            // selected.
            if (direction != DealDirection.NONE) {
                directionSelector.setDirection(direction)
            } else if (shouldOpen == null) return

            selectInitialTab(shouldOpen)
        }
    }

    private fun applyLoadedState(
            initialised: Boolean,
            marketName: String,
            shouldOpen: InitialScreen?,
            data: DealingTabsData
    ) {
        // A status that the live binding has already delivered is kept in place of the snapshot
        // from the zip.
        if (!::marketStatus.isInitialized) {
            marketStatus = data.marketStatus
        }

        updateTabs(
                data.instrument.isMarketAnalysisAvailable(),
                data.isEditBookCostAvailable,
                data.accountInfo.dealingRestrictions,
                data.accountInfo.japaneseTicketsData)

        // The title comes from the instrument only when the caller supplied an empty market name.
        if (marketName.isEmpty()) {
            view?.showTitle(data.instrument.instrumentName)
        }

        selectTabForScreen(initialised, shouldOpen)
    }

    private fun updateTabs(
            isMarketAnalysisAvailable: Boolean,
            isEditBookCostAvailable: Boolean,
            dealingRestrictions: DealingRestrictions,
            japaneseTicketsData: JapaneseTicketsData
    ) {
        tabs = dealingTabsFactory.getTabs(
                isMarketAnalysisAvailable,
                isEditBookCostAvailable,
                japaneseTicketsData)

        // For example, a saved index of 5 against a rebuilt list of 4 tabs becomes 0.
        if (selectedTabIndex >= tabs.size) {
            selectedTabIndex = 0
        }

        view?.let {
            it.showTabs(tabs, dealingRestrictions, selectedTabIndex)
            // The tab strip is hidden when there is a single tab.
            it.setTabStripVisible(tabs.size > 1)
        }

        // Reapplies the settings item and availability for the current index against the new list.
        selectTab(selectedTabIndex)
    }

    private fun updateTabActions(index: Int) {
        view?.let {
            // The settings item is shown for trade-entry tabs and CLOSE_POSITION. For example,
            // NEWS or ALERT hide it.
            it.setSettingsVisible(
                    when (tabs[index]) {
                        DealingTab.CREATE_POSITION,
                        DealingTab.CREATE_KNOCKOUT_POSITION,
                        DealingTab.CREATE_ORDER,
                        DealingTab.CREATE_FX_TICKET,
                        DealingTab.QUICK_FX,
                        DealingTab.CLOSE_POSITION -> true
                        else -> false
                    }
            )
        }
    }

    private fun selectInitialTab(shouldOpen: InitialScreen?) {
        val selectedTab = when {
            // Explicit screen requests win first, then knockout. For example, NEW_ORDER on a
            // stockbroking account gives STOCKBROKING_TRADE, because that check comes before the
            // order check.
            shouldOpen == InitialScreen.MARKET_INFO -> DealingTab.MARKET_INFO
            shouldOpen == InitialScreen.NEWS -> DealingTab.NEWS
            shouldOpen == InitialScreen.NEW_ALERT -> DealingTab.ALERT
            shouldOpen == InitialScreen.NEW_KNOCKOUT_POSITION || mode.isKnockout -> DealingTab.CREATE_KNOCKOUT_POSITION
            else -> when {
                accountInfoProvider.accountType is AccountType.Stockbroking -> DealingTab.STOCKBROKING_TRADE
                hasCreateFxTicketTab() -> DealingTab.CREATE_FX_TICKET
                isAuctionOrEdit() || shouldOpen == InitialScreen.NEW_ORDER -> DealingTab.CREATE_ORDER
                else -> DealingTab.CREATE_POSITION
            }
        }
        view?.setSelectedTab(tabs.indexOf(selectedTab))
    }

    private fun isAuctionOrEdit(): Boolean {
        // These two statuses send the initial selection to the order tab.
        return marketStatus == MarketStatus.AUCTION || marketStatus == MarketStatus.EDIT
    }

    /**
     * True when the current list contains the tab.
     */
    private fun hasCloseFxTab() =
            tabs.indexOf(DealingTab.CLOSE_FX_POSITION) != -1

    private fun hasCreateFxTicketTab() =
            tabs.indexOf(DealingTab.CREATE_FX_TICKET) != -1

    @Parcelize
    data class State(val currentTab: Int) : Parcelable
}
