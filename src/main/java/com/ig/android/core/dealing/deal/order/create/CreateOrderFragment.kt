/*
 * Hosts the order-creation ticket. It inflates the order form, injects each child view from a
 * ticket component and a stop/limit subcomponent, and then attaches a presenter that reads the
 * user's input through inputChanges and submitClicks and pushes state back through the
 * CreateOrderView setters. The calls must run in this order: onCreate injects the fragment,
 * onCreateView injects the views and decorates them, onViewCreated attaches the presenter, and
 * onDestroyView detaches it. Pager visibility binds the presenter's streams when the fragment is
 * shown and clears them when it is hidden. Views are found through a per-view-hierarchy cache, so
 * repeated casts do not walk the tree each time.
 */
package com.ig.android.core.dealing.deal.order.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.deal.DealScreenDecorator
import com.ig.android.core.dealing.deal.SizeLayout
import com.ig.android.core.dealing.deal.SpreadTextView
import com.ig.android.core.dealing.deal.estimate.presentation.EstimateLayout
import com.ig.android.core.dealing.deal.forceopen.ForceOpenNetOffLayout
import com.ig.android.core.dealing.deal.margin.view.MarginLayout
import com.ig.android.core.dealing.deal.newdeal.presentation.NotionalValueLayout
import com.ig.android.core.dealing.deal.newdeal.presentation.ValuePerPipLayout
import com.ig.android.core.dealing.deal.order.goodtill.GoodTillFragment
import com.ig.android.core.dealing.deal.stoplimit.IncrementalStopLimitEditText
import com.ig.android.core.dealing.deal.stoplimit.IncrementalTrailingOptionEditText
import com.ig.android.core.dealing.deal.stoplimit.LimitLayout
import com.ig.android.core.dealing.deal.stoplimit.StopLayout
import com.ig.android.core.dealing.deal.stoplimit.StopLimitHintView
import com.ig.android.core.dealing.deal.stoplimit.UnitHintTextView
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.tickets.CreateOrderTicketComponent
import com.ig.android.core.dealing.di.tickets.StopLimitModule
import com.ig.android.core.dealing.widget.DealSubmitButton
import com.ig.android.core.dealing.widget.DelayedMarketInfoLayout
import com.ig.android.core.dealing.widget.MarketRatesView
import com.ig.android.core.dealing.widget.StopTypeSpinner
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView
import com.ig.android.core.dealing.widget.button.DealTicketButton
import com.ig.android.core.dealing.widget.button.EmphasisePriceBuySellButtons
import com.ig.android.core.dealing.widget.button.EmphasisePriceDealButton
import com.ig.android.core.dealing.widget.currency.CurrencyLayout
import com.ig.android.core.dealing.widget.incremental.IncrementalOrderLevelEditText
import com.ig.android.core.dealing.widget.incremental.IncrementalSizeEditText
import com.ig.core.android.commons.view.hideKeyboard
import io.reactivex.Observable
import io.reactivex.functions.Function9
import javax.inject.Inject

class CreateOrderFragment : PagerVisibilityAwareFragment(), CreateOrderView {

    @Inject
    lateinit var decorator: DealScreenDecorator

    @Inject
    lateinit var presenter: CreateOrderPresenter

    /**
     * Re-evaluated on every access by asking the activity's market injector again. It throws if
     * the activity is null or does not implement DealingComponentContainer, so it is only usable
     * while the fragment is attached.
     */
    private val ticketComponent: CreateOrderTicketComponent
        get() = (activity as DealingComponentContainer).marketInjector().createOrderTicketComponent()

    /**
     * Looked up on every access. The cast throws unless the inflated layout contains a
     * GoodTillFragment child with this id.
     */
    private val goodTillFragment: GoodTillFragment
        get() = childFragmentManager.findFragmentById(R.id.goodTillFragment) as GoodTillFragment

    private val selectedDates: Observable<String>
        get() = goodTillFragment.selectedDates()

    /**
     * Has no value of its own; reading it runs the injection of presenter and decorator into this
     * fragment.
     */
    private val injection: Unit
        get() {
            ticketComponent.inject(this)
        }

    /**
     * Gives the order-level field the buy/sell direction stream so it can react when the user
     * switches direction. It goes through findCachedView, so it can only run once getView() is
     * non-null, as it is in onViewCreated.
     */
    private fun bindDirectionChanges() {
        val orderLevelEditText = findCachedView(R.id.orderLevel) as IncrementalOrderLevelEditText
        val buySellButtons = findCachedView(R.id.buySellButtons) as EmphasisePriceBuySellButtons
        orderLevelEditText.setDirectionChanges(buySellButtons.directionChanges())
    }


    /**
     * Runs on the freshly inflated view before it becomes the fragment's view. That is why it
     * searches the view argument directly instead of using findCachedView, which would return null
     * at this point.
     */
    private fun injectViews(view: View) {
        val ticketComponent = ticketComponent
        // The size layout, its edit text and both step buttons are injected separately, so the
        // plus and minus buttons receive long-click behaviour from the component.
        ticketComponent.injectSizeLayout(view.findViewById(R.id.sizeLayout))
        ticketComponent.injectIncrementalSizeEditText(view.findViewById<SizeLayout>(R.id.sizeLayout).findViewById(R.id.size))
        ticketComponent.injectLongClickableButton(view.findViewById<SizeLayout>(R.id.sizeLayout).findViewById<IncrementalSizeEditText>(R.id.size).findViewById(R.id.plusButton))
        ticketComponent.injectLongClickableButton(view.findViewById<SizeLayout>(R.id.sizeLayout).findViewById<IncrementalSizeEditText>(R.id.size).findViewById(R.id.minusButton))
        ticketComponent.injectSizeAdditionalInfoTextView(view.findViewById(R.id.sizeAdditionalInfo))
        ticketComponent.injectIncrementalOrderLevelEditText(view.findViewById(R.id.orderLevel))
        ticketComponent.injectLongClickableButton(view.findViewById<IncrementalOrderLevelEditText>(R.id.orderLevel).findViewById(R.id.plusButton))
        ticketComponent.injectLongClickableButton(view.findViewById<IncrementalOrderLevelEditText>(R.id.orderLevel).findViewById(R.id.minusButton))

        ticketComponent.injectDelayedMarketInfoLayout(view.findViewById(R.id.delayedMarketInfo))
        ticketComponent.inject(view.findViewById<MarginLayout>(R.id.marginLayout))

        // Both deal buttons and the additional-info view inside each are injected individually,
        // buy first and then sell.
        ticketComponent.inject(view.findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).findViewById<EmphasisePriceDealButton>(R.id.buyButton))
        ticketComponent.inject(view.findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).findViewById<EmphasisePriceDealButton>(R.id.sellButton))
        ticketComponent.inject(view.findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).findViewById<EmphasisePriceDealButton>(R.id.buyButton).findViewById<DealButtonAdditionalInfoView>(R.id.additionalInfo))
        ticketComponent.inject(view.findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).findViewById<EmphasisePriceDealButton>(R.id.sellButton).findViewById<DealButtonAdditionalInfoView>(R.id.additionalInfo))

        ticketComponent.inject(view.findViewById<SpreadTextView>(R.id.spreadTextView))
        ticketComponent.injectOrderLevelRowLayout(view.findViewById(R.id.orderLevelRow))
        ticketComponent.injectForceOpenNetOffLayout(view.findViewById(R.id.forceOpenNetOff))
        ticketComponent.inject(view.findViewById<MarketRatesView>(R.id.marketRates))
        ticketComponent.inject(view.findViewById<DealSubmitButton>(R.id.submit))


        // The stop/limit subcomponent is built around the same direction stream that the buy/sell
        // buttons expose. Every stop and limit view below is injected from it rather than from the
        // ticket component.
        val stopLimitComponent =
                this.ticketComponent.stopLimitComponent(
                        StopLimitModule(
                                view.findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).directionChanges()
                        )
                )

        // The stop and limit layouts each contain an estimateView with the same id, so the lookup
        // goes through the parent layout to reach the right one.
        stopLimitComponent.inject(view.findViewById<StopLayout>(R.id.stop).findViewById<EstimateLayout>(R.id.estimateView))
        stopLimitComponent.inject(view.findViewById<LimitLayout>(R.id.limit).findViewById<EstimateLayout>(R.id.estimateView))

        stopLimitComponent.inject(view.findViewById<StopLayout>(R.id.stop))
        stopLimitComponent.inject(view.findViewById<LimitLayout>(R.id.limit))

        stopLimitComponent.inject(view.findViewById<StopLayout>(R.id.stop).findViewById<UnitHintTextView>(R.id.stopUnitHint))
        stopLimitComponent.inject(view.findViewById<LimitLayout>(R.id.limit).findViewById<UnitHintTextView>(R.id.limitUnitHint))


        // Each incremental field is injected along with its own plus and minus buttons. The
        // trailing step and trailing distance fields exist only inside the stop layout.
        stopLimitComponent.inject(view.findViewById<StopLayout>(R.id.stop).findViewById<IncrementalStopLimitEditText>(R.id.stopValue))
        stopLimitComponent.injectLongClickableButton(view.findViewById<StopLayout>(R.id.stop).findViewById<IncrementalStopLimitEditText>(R.id.stopValue).findViewById(R.id.plusButton))
        stopLimitComponent.injectLongClickableButton(view.findViewById<StopLayout>(R.id.stop).findViewById<IncrementalStopLimitEditText>(R.id.stopValue).findViewById(R.id.minusButton))

        stopLimitComponent.inject(view.findViewById<LimitLayout>(R.id.limit).findViewById<IncrementalStopLimitEditText>(R.id.limitValue))
        stopLimitComponent.injectLongClickableButton(view.findViewById<LimitLayout>(R.id.limit).findViewById<IncrementalStopLimitEditText>(R.id.limitValue).findViewById(R.id.plusButton))
        stopLimitComponent.injectLongClickableButton(view.findViewById<LimitLayout>(R.id.limit).findViewById<IncrementalStopLimitEditText>(R.id.limitValue).findViewById(R.id.minusButton))


        stopLimitComponent.inject(view.findViewById<StopLayout>(R.id.stop).findViewById<IncrementalTrailingOptionEditText>(R.id.trailingStep))
        stopLimitComponent.injectLongClickableButton(view.findViewById<StopLayout>(R.id.stop).findViewById<IncrementalTrailingOptionEditText>(R.id.trailingStep).findViewById(R.id.plusButton))
        stopLimitComponent.injectLongClickableButton(view.findViewById<StopLayout>(R.id.stop).findViewById<IncrementalTrailingOptionEditText>(R.id.trailingStep).findViewById(R.id.minusButton))

        stopLimitComponent.inject(view.findViewById<StopLayout>(R.id.stop).findViewById<IncrementalTrailingOptionEditText>(R.id.trailingDistance))
        stopLimitComponent.injectLongClickableButton(view.findViewById<StopLayout>(R.id.stop).findViewById<IncrementalTrailingOptionEditText>(R.id.trailingDistance).findViewById(R.id.plusButton))
        stopLimitComponent.injectLongClickableButton(view.findViewById<StopLayout>(R.id.stop).findViewById<IncrementalTrailingOptionEditText>(R.id.trailingDistance).findViewById(R.id.minusButton))

        stopLimitComponent.inject(view.findViewById<StopLayout>(R.id.stop).findViewById<StopLimitHintView>(R.id.hint))
        stopLimitComponent.inject(view.findViewById<LimitLayout>(R.id.limit).findViewById<StopLimitHintView>(R.id.hint))
    }

    /**
     * The screen view is tracked only on the first time the pager makes this page visible.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        presenter.trackScreenView()
    }

    /**
     * Shows or hides the if-then header and its divider together. The !! throws if the divider is
     * missing or the view has been destroyed.
     */
    override fun setForexAccount(visible: Boolean) {
        val header = findCachedView(R.id.ifThenHeader) as TextView
        header.changeVisibility(visible)
        val headerDivider = findCachedView(R.id.ifThenHeaderDivider)!!
        headerDivider.changeVisibility(visible)
    }

    /**
     * Builds the value-per-pip and notional-value layouts in code, injects each one, and appends
     * them after any children the container already has.
     */
    override fun showNewDealValues() {
        val container = findCachedView(R.id.newDealValuesContainer) as LinearLayout
        container.changeVisibility(true)
        val valuePerPip = ValuePerPipLayout(container.context!!)
        ticketComponent.inject(valuePerPip)
        container.addView(valuePerPip)

        val notionalValue = NotionalValueLayout(container.context!!)
        ticketComponent.inject(notionalValue)
        container.addView(notionalValue)
    }

    /**
     * Keyed by view id. A stored null is not treated as a hit, because findCachedView looks the
     * view up again whenever the map yields null.
     */
    private var findViewCache: HashMap<Int?, View?>? = null

    /**
     * Creates the map on first use, then returns a cached view or falls back to findViewById on
     * the current root and stores the result. For example, the first call for R.id.submit misses,
     * searches the tree and stores the button, and the second call returns it from the map. The
     * call returns null without caching anything while getView() is null.
     */
    fun findCachedView(id: Int): View? {
        if (findViewCache == null) {
            findViewCache = HashMap()
        }
        var view = findViewCache!!.get(id)
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById<View?>(id)
            findViewCache!!.put(id, view)
        }
        return view
    }


    /**
     * Views are injected before decorate is called, so the decorator works on fully injected
     * children. The decorator itself was injected in onCreate.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_create_order, container, false)
        injectViews(view)
        decorator.decorate(view)
        return view
    }

    /**
     * The submit label is set first, then the direction wiring is bound before the presenter
     * attaches, so the order-level field already has its stream. Finally the delayed-market-info
     * layout is linked to the deal buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.submit) as DealSubmitButton).setText(getString(R.string.orders_place_order))
        bindDirectionChanges()
        // This is true only when there is no saved state. The presenter and the size layout use it
        // to tell a fresh ticket from one recreated after a configuration change.
        val isFirstCreation = savedInstanceState == null
        presenter.attach(this, isFirstCreation)
        (findCachedView(R.id.sizeLayout) as SizeLayout).attachPresenter(isFirstCreation)
        val delayedMarketInfoLayout = findCachedView(R.id.delayedMarketInfo) as DelayedMarketInfoLayout
        val buySellButtons = findCachedView(R.id.buySellButtons) as EmphasisePriceBuySellButtons
        delayedMarketInfoLayout.bindDealButtons(buySellButtons)
    }

    override fun setDirection(direction: DealDirection) {
        val buySellButtons = findCachedView(R.id.buySellButtons) as EmphasisePriceBuySellButtons
        buySellButtons.setDirection(direction)
    }

    /**
     * Clears the presenter's bindings while the pager page is hidden. dispatchShown restores them
     * with bind().
     */
    override fun dispatchHidden() {
        super.dispatchHidden()
        presenter.clearBindings()
    }

    override fun dispatchShown() {
        super.dispatchShown()
        presenter.bind()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Evaluated only for its side effect of injecting this fragment, before onCreateView uses
        // the decorator.
        injection
    }

    /**
     * combineLatest emits nothing until all nine sources have emitted at least once. After that it
     * emits on any change, and CreateOrderInputsCombiner receives the latest values in this order:
     * level, size, direction, dates, currency, stops, limits, force-open and stop type.
     */
    override fun inputChanges(): Observable<Data> {
        return Observable.combineLatest(
                        (findCachedView(R.id.orderLevel) as IncrementalOrderLevelEditText).value.afterTextChanged(),
                        (findCachedView(R.id.size) as IncrementalSizeEditText).value.afterTextChanged(),
                        (findCachedView(R.id.buySellButtons) as EmphasisePriceBuySellButtons).directionChanges(),
                        selectedDates,
                        (findCachedView(R.id.currencyLayout) as CurrencyLayout).observeSelectedCurrency(),
                        (findCachedView(R.id.stop) as StopLayout).observeStops(),
                        (findCachedView(R.id.limit) as LimitLayout).getLimits(),
                        (findCachedView(R.id.forceOpenNetOff) as ForceOpenNetOffLayout).forceOpenChanges(),
                        (findCachedView(R.id.stop) as StopLayout).observeStopType(),
                        CreateOrderInputsCombiner
                )
    }

    /**
     * Only hides the soft keyboard. If the fragment is detached, activity is null and nothing
     * happens.
     */
    override fun close() {
        activity?.hideKeyboard()
    }

    /**
     * Enables or disables both deal buttons together, so direction can't be chosen on a market
     * that can't be traded.
     */
    override fun setTradeable(tradeable: Boolean) {
        (findCachedView(R.id.buySellButtons) as EmphasisePriceBuySellButtons).findViewById<DealTicketButton>(R.id.buyButton).isEnabled = tradeable
        (findCachedView(R.id.buySellButtons) as EmphasisePriceBuySellButtons).findViewById<DealTicketButton>(R.id.sellButton).isEnabled = tradeable
    }

    /**
     * Writes the text straight into the limit field's value view, replacing whatever the user
     * typed.
     */
    override fun setLimitDistance(limitValue: String) {
        (findCachedView(R.id.limit) as LimitLayout).findViewById<IncrementalStopLimitEditText>(R.id.limitValue).value.setText(limitValue)
    }

    /**
     * Clicks pass through debouncedClicks, so rapid repeated taps do not each reach the presenter
     * as separate submissions.
     */
    override fun submitClicks(): Observable<Unit> {
        return (findCachedView(R.id.submit) as DealSubmitButton).debouncedClicks()
    }

    /**
     * The presenter is detached while the views still exist. The cache is then cleared, so a
     * recreated view hierarchy never receives views from the destroyed one.
     */
    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
        findViewCache?.clear()
    }

    /**
     * Replaces the initial place-order label set in onViewCreated.
     */
    override fun setPlaceButtonText(@StringRes resId: Int) {
        (findCachedView(R.id.submit) as DealSubmitButton).setText(resId)
    }

    override fun setStopType(stopType: StopType) {
        (findCachedView(R.id.stopTypes) as StopTypeSpinner).setStopType(stopType)
    }

    /**
     * Writes the text straight into the stop field's value view, replacing whatever the user
     * typed.
     */
    override fun setStopDistance(stopValue: String) {
        (findCachedView(R.id.stop) as StopLayout).findViewById<IncrementalStopLimitEditText>(R.id.stopValue).value.setText(stopValue)
    }

    companion object {


        /**
         * Creates the fragment with no arguments bundle; all of its state comes from injection and
         * the presenter.
         */
        fun newInstance(): CreateOrderFragment {
            return CreateOrderFragment()
        }
    }
}
