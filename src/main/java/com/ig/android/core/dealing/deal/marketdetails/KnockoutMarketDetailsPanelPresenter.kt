/*
 * Drives a knockout market's details panel from the dealer's market streams. Once attached, it
 * reads the first market detail to set the name and the type styling, and to open deal tickets for
 * the opposite type. It also follows market status to enable the bull or bear button. Visibility
 * from showPanel and hidePanel feeds a subject that gates the status stream. Detach clears every
 * subscription and drops the view, so a later attach starts fresh.
 */
package com.ig.android.core.dealing.deal.marketdetails

import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MarketType
import com.ig.android.core.dealing.deal.knockout.KnockoutMarketsResourcesProvider
import com.ig.android.core.dealing.markets.data.KnockoutType
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.instruments.data.MarketStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

internal class KnockoutMarketDetailsPanelPresenter @Inject constructor(
    private val marketDealerStreams: MarketDealerStreams,
    private val dealingConfiguration: DealingConfiguration,
    private val koResourcesProvider: KnockoutMarketsResourcesProvider
) {

    /**
     * Holds every subscription the binds make. Detach clears it, which, unlike dispose, leaves it
     * usable for the next attach.
     */
    private val disposables = CompositeDisposable()
    /**
     * Visibility pushed by showPanel and hidePanel. As a BehaviorSubject it hands its latest value
     * to the status stream when that subscribes, which happens only after the first market detail
     * arrives.
     */
    private val visibleSubject = BehaviorSubject.create<Boolean>()
    private var view: KnockoutMarketDetailsPanelView? = null

    private fun bindMarketDetails() {
        // Only the first market detail is used, so the knockout type stays fixed for the whole
        // status subscription. Example: on a BEAR market whose status turns TRADEABLE, only the
        // bear button is enabled.
        marketDealerStreams.marketDetail
            .firstOrError()
            .doOnSuccess { marketData -> view?.setMarketName(marketData.instrumentName) }
            .map(KnockoutTypeMapper)
            .doOnSuccess { type -> applyKnockoutType(type) }
            .flatMapPublisher { knockoutType ->
                observeMarketStatus().map {
                    // Pairs each status with the knockout type that produced it, so the enabled
                    // buttons are decided from both together.
                    marketStatus -> knockoutType to marketStatus
                }
            }
            .subscribe { (knockoutType, marketStatus) ->
                val isTradeable = marketStatus == MarketStatus.TRADEABLE
                view?.apply {
                    // Only a tradeable market enables the button of the current type. Any other
                    // status disables both sides.
                    if (isTradeable) {
                        setBullButtonEnabled(knockoutType == KnockoutType.BULL)
                        setBearButtonEnabled(knockoutType == KnockoutType.BEAR)
                    } else {
                        setBullButtonEnabled(false)
                        setBearButtonEnabled(false)
                    }
                }
            }.addTo(disposables)
    }

    private fun bindDealTicket() {
        // Without a view there is no source of type picks, so nothing is bound.
        val panelView = view ?: return
        // Each type picked in the view is checked against the first market detail's type. A pick
        // that differs opens a deal ticket on the related epic as a knockout market. Example: on a
        // BULL market, picking BEAR shows the ticket, while picking BULL shows nothing.
        marketDealerStreams.marketDetail
            .firstOrError()
            .flatMapObservable { marketData ->
                panelView.knockoutTypeChanges().map { knockoutType -> knockoutType to marketData }
            }
            .filter(MismatchedTypeFilter)
            .subscribe { (_, marketDetail) ->
                view?.showDealTicket(DealTicketData(
                    "",
                    epic = marketDetail.knockoutData!!.relatedEpic,
                    marketType = MarketType.KNOCKOUT
                ))
            }
            .addTo(disposables)
    }

    private fun bindDealButtons() {
        // The view is captured here, so clicks always reach this view; the subscription ends with
        // it on detach.
        val panelView = view ?: return
        panelView.dealButtonClicks()
            .subscribe {
                // When the floating deal screen is enabled this opens it, otherwise the new deal
                // screen.
                if (dealingConfiguration.isFloatingDealScreenEnabled) {
                    panelView.openFloatingDealScreen()
                } else {
                    panelView.openNewDealScreen()
                }
            }
            .addTo(disposables)
    }

    /**
     * Status is tied to visibleSubject and delivered on the shared scheduler, so the button
     * updates run there.
     */
    private fun observeMarketStatus() =
        marketDealerStreams.marketStatus
            .switchOnLifecycle(visibleSubject)
            .observeOn(IgAndroidSchedulers.scheduler)

    /**
     * The view is stored first because each bind does nothing, or returns early, while the view is
     * null.
     */
    fun attach(view: KnockoutMarketDetailsPanelView) {
        this.view = view
        bindMarketDetails()
        bindDealTicket()
        bindDealButtons()
    }

    fun detach() {
        // Clearing ends all three bindings before the view is dropped, so no late emission reaches
        // the released view.
        disposables.clear()
        view = null
    }

    /**
     * Only the side matching the market's type gets its icon and label, and that side's label is
     * then hidden. The opposite side is left untouched here.
     */
    private fun applyKnockoutType(type: KnockoutType) {
        view?.apply {
            setKnockoutType(type)
            setDirectionTintAttr(koResourcesProvider.getDirectionColor(type))
            when (type) {
                KnockoutType.BULL -> {
                    setBullIcon(R.drawable.ic_arrow_bull_with_padding_8dp)
                    setBullLabel(koResourcesProvider.getTradeLabel(type))
                    setBullLabelVisible(false)
                }
                KnockoutType.BEAR -> {
                    setBearIcon(R.drawable.ic_arrow_bear_with_padding_8dp)
                    setBearLabel(koResourcesProvider.getTradeLabel(type))
                    setBearLabelVisible(false)
                }
            }
        }
    }

    fun showPanel() {
        visibleSubject.onNext(true)
    }

    fun hidePanel() {
        visibleSubject.onNext(false)
    }

    /**
     * Reads the type from the detail's knockout data, which must be non-null for this market.
     */
    private object KnockoutTypeMapper : Function<MarketData.Detail, KnockoutType> {
        override fun apply(marketData: MarketData.Detail) =
            marketData.knockoutData!!.knockoutType
    }

    // Lets through only a selected knockout type that differs from the current market's one
    private object MismatchedTypeFilter : Predicate<Pair<KnockoutType, MarketData.Detail>> {
        /**
         * The first item is the type picked in the view, and the second is the market detail it is
         * compared against.
         */
        override fun test(pair: Pair<KnockoutType, MarketData.Detail>) =
            pair.first != pair.second.knockoutData!!.knockoutType
    }
}
