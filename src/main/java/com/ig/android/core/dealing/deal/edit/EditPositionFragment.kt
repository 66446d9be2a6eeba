/*
 * Builds the screen for editing an open position's stop and limit and serves as the view half of a
 * presenter pair. onCreate injects the fragment from a ticket component reached through the
 * hosting activity. onCreateView inflates the layout, injects each custom widget through that
 * component and decorates the tree. The presenter is attached in onViewCreated, started each time
 * the pager shows the page, cleared when it is hidden and detached in onDestroyView. Views are
 * read through an id-keyed cache, and user input reaches the presenter as one combined Data stream
 * plus a debounced submit stream.
 */
package com.ig.android.core.dealing.deal.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.DealScreenDecorator
import com.ig.android.core.dealing.deal.SpreadTextView
import com.ig.android.core.dealing.deal.estimate.presentation.EstimateLayout
import com.ig.android.core.dealing.deal.margin.view.MarginLayout
import com.ig.android.core.dealing.deal.stoplimit.IncrementalStopLimitEditText
import com.ig.android.core.dealing.deal.stoplimit.IncrementalTrailingOptionEditText
import com.ig.android.core.dealing.deal.stoplimit.LimitLayout
import com.ig.android.core.dealing.deal.stoplimit.StopLayout
import com.ig.android.core.dealing.deal.stoplimit.StopLimitHintView
import com.ig.android.core.dealing.deal.stoplimit.UnitHintTextView
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.tickets.EditPositionTicketComponent
import com.ig.android.core.dealing.di.tickets.StopLimitModule
import com.ig.android.core.dealing.widget.DealSubmitButton
import com.ig.android.core.dealing.widget.DelayedMarketInfoLayout
import com.ig.android.core.dealing.widget.LongClickableButton
import com.ig.android.core.dealing.widget.MarketRatesView
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView
import com.ig.android.core.dealing.widget.button.EmphasisePriceBuySellButtons
import com.ig.android.core.dealing.widget.button.EmphasisePriceDealButton
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLayout
import com.ig.core.android.commons.view.hideKeyboard
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The presenter drives the screen through the EditPositionView overrides, and the fragment reports
 * input back through observeData and observeSubmit.
 */
class EditPositionFragment : PagerVisibilityAwareFragment(), EditPositionView {

    @Inject
    lateinit var decorator: DealScreenDecorator

    @Inject
    lateinit var presenter: EditPositionPresenter

    companion object {
        /**
         * Takes no arguments: position details come through injection, not a Bundle.
         */
        fun newInstance(): EditPositionFragment {
            return EditPositionFragment()
        }
    }

    /**
     * The cast fails if the fragment is detached or the host activity does not implement
     * DealingComponentContainer, so this must only run while attached.
     */
    private fun getTicketComponent(): EditPositionTicketComponent {
        return (activity as DealingComponentContainer).positionInjector().editPositionTicketComponent()
    }

    private fun injectDependencies() {
        getTicketComponent().injectEditPositionFragment(this)
    }

    /**
     * Widgets in the inflated layout are not injected by the fragment's own injection, so each
     * must be handed to the component here before the presenter is attached.
     */
    private fun bindViews(view: View) {
        val ticketComponent = getTicketComponent()

        ticketComponent.injectMarketStatisticsLayout(view.findViewById<MarketStatisticsLayout>(R.id.statsView))
        ticketComponent.injectMarginLayout(view.findViewById<MarginLayout>(R.id.marginLayout))
        ticketComponent.injectDelayedMarketInfoLayout(view.findViewById<DelayedMarketInfoLayout>(R.id.delayedMarketInfo))

        val emphasisePriceBuySellButtons = view.findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons)
        val buyButton = emphasisePriceBuySellButtons.findViewById<EmphasisePriceDealButton>(R.id.buyButton)
        // Buy and sell buttons go through the same inject method, so both receive the same kind of
        // dependencies.
        ticketComponent.injectEmphasisePriceDealButton(buyButton)
        val sellButton = emphasisePriceBuySellButtons.findViewById<EmphasisePriceDealButton>(R.id.sellButton)
        ticketComponent.injectEmphasisePriceDealButton(sellButton)
        ticketComponent.injectDealButtonAdditionalInfoView(buyButton.findViewById<DealButtonAdditionalInfoView>(R.id.additionalInfo))
        ticketComponent.injectDealButtonAdditionalInfoView(sellButton.findViewById<DealButtonAdditionalInfoView>(R.id.additionalInfo))

        ticketComponent.injectSpreadTextView(view.findViewById<SpreadTextView>(R.id.spreadTextView))
        ticketComponent.injectMarketRatesView(view.findViewById<MarketRatesView>(R.id.marketRates))
        ticketComponent.injectDealSubmitButton(view.findViewById<DealSubmitButton>(R.id.submit))

        // The stop/limit subcomponent is built with the buy/sell buttons' direction stream, so
        // every widget injected in this block can react when the trade direction changes.
        with(getTicketComponent().createStopLimitComponent(StopLimitModule(emphasisePriceBuySellButtons.directionChanges()))) {
            // The stop and limit sections reuse the same child ids (estimateView, hint, plusButton
            // and so on), so each lookup is scoped to its parent layout; a lookup from the root
            // would return only the first match.
            inject(view.findViewById<EditPositionStopLimitLayout>(R.id.editPositionStop).findViewById<EstimateLayout>(R.id.estimateView))
            inject(view.findViewById<EditPositionStopLimitLayout>(R.id.editPositionLimit).findViewById<EstimateLayout>(R.id.estimateView))
            inject(view.findViewById<StopLayout>(R.id.stop))
            inject(view.findViewById<LimitLayout>(R.id.limit))

            inject(view.findViewById<EditPositionStopLimitLayout>(R.id.editPositionLimit).findViewById<StopLimitHintView>(R.id.hint))
            inject(view.findViewById<EditPositionStopLimitLayout>(R.id.editPositionStop).findViewById<StopLimitHintView>(R.id.hint))

            inject(view.findViewById<EditPositionStopLimitLayout>(R.id.editPositionLimit).findViewById<UnitHintTextView>(R.id.limitUnitHint))
            inject(view.findViewById<EditPositionStopLimitLayout>(R.id.editPositionStop).findViewById<UnitHintTextView>(R.id.stopUnitHint))

            val limitStopValue = view.findViewById<EditPositionStopLimitLayout>(R.id.editPositionLimit).findViewById<IncrementalStopLimitEditText>(R.id.limitValue)
            inject(limitStopValue)
            injectLongClickableButton(limitStopValue.findViewById<LongClickableButton>(R.id.plusButton))
            injectLongClickableButton(limitStopValue.findViewById<LongClickableButton>(R.id.minusButton))
            val stopStopValue = view.findViewById<EditPositionStopLimitLayout>(R.id.editPositionStop).findViewById<IncrementalStopLimitEditText>(R.id.stopValue)
            inject(stopStopValue)
            injectLongClickableButton(stopStopValue.findViewById<LongClickableButton>(R.id.plusButton))
            injectLongClickableButton(stopStopValue.findViewById<LongClickableButton>(R.id.minusButton))

            val trailingStep = view.findViewById<EditPositionStopLimitLayout>(R.id.editPositionStop).findViewById<IncrementalTrailingOptionEditText>(R.id.trailingStep)
            inject(trailingStep)
            injectLongClickableButton(trailingStep.findViewById<LongClickableButton>(R.id.plusButton))
            injectLongClickableButton(trailingStep.findViewById<LongClickableButton>(R.id.minusButton))

            val trailingDistance = view.findViewById<EditPositionStopLimitLayout>(R.id.editPositionStop).findViewById<IncrementalTrailingOptionEditText>(R.id.trailingDistance)
            inject(trailingDistance)
            injectLongClickableButton(trailingDistance.findViewById<LongClickableButton>(R.id.plusButton))
            injectLongClickableButton(trailingDistance.findViewById<LongClickableButton>(R.id.minusButton))
        }
    }

    /**
     * Screen tracking is tied to the base class's first-visibility hook rather than to
     * dispatchShown, which runs on every show.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        presenter.trackScreenView()
    }

    /**
     * Called from onDestroyView; without it, a recreated view would be served stale views from the
     * old hierarchy.
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    // Views looked up by id, kept until the fragment's view is destroyed
    private val viewCache = HashMap<Int, View?>()

    /**
     * getOrPut does not treat a stored null as present, so a failed lookup (missing id or no view
     * yet) is retried on the next call. Ids are searched from the root, so a repeated id resolves
     * to its first match.
     */
    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { view?.findViewById(id) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_edit_position, container, false)
        // Binding must come before decorate and before onViewCreated attaches the presenter, so
        // widgets already hold their dependencies when the presenter first uses them.
        bindViews(view)
        decorator.decorate(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val submitButton = findCachedView(R.id.submit) as DealSubmitButton
        submitButton.text = getString(R.string.edit_position_title)

        // Attaching happens after the submit label is set, so the presenter sees a fully prepared
        // view.
        presenter.attach(this)

        val delayedMarketInfo = findCachedView(R.id.delayedMarketInfo) as DelayedMarketInfoLayout
        delayedMarketInfo.unbind()
    }

    /**
     * Opening direction selects a button, while closing direction only changes which buttons are
     * enabled.
     */
    override fun setOpenDirection(dealDirection: DealDirection) {
        (findCachedView(R.id.buySellButtons) as EmphasisePriceBuySellButtons).setDirection(dealDirection)
    }

    override fun setCloseDirection(dealDirection: DealDirection) {
        (findCachedView(R.id.buySellButtons) as EmphasisePriceBuySellButtons).updateEnabledState(dealDirection)
    }

    /**
     * Page visibility inside a pager, not the fragment lifecycle, decides when presenter
     * subscriptions run: they are dropped on hide and rebuilt by start on show.
     */
    override fun dispatchHidden() {
        super.dispatchHidden()
        presenter.clearDisposables()
    }

    override fun dispatchShown() {
        super.dispatchShown()
        presenter.start()
    }

    /**
     * Injection must happen before onCreateView, which uses decorator, and before onViewCreated,
     * which uses presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    /**
     * Uses findCachedView, so it must be called while the view exists, that is, between
     * onViewCreated and onDestroyView.
     */
    override fun observeData(): Observable<Data> {

        // Both level fields emit on each text change, so every keystroke can produce a new Data
        // value.
        val levelStopEventsLimit = (findCachedView(R.id.limitValue) as IncrementalStopLimitEditText).value.afterTextChanged()
        val levelStopEventsStop = (findCachedView(R.id.stopValue) as IncrementalStopLimitEditText).value.afterTextChanged()
        val direction = (findCachedView(R.id.buySellButtons) as EmphasisePriceBuySellButtons).directionChanges()

        val removeLimit = (findCachedView(R.id.editPositionLimit) as EditPositionStopLimitLayout).removeAll()
        val removeStop = (findCachedView(R.id.editPositionStop) as EditPositionStopLimitLayout).removeAll()

        val stopType = (findCachedView(R.id.stop) as StopLayout).observeStopType()
        // The trailing fields are looked up inside the stop layout rather than through the cache,
        // which keeps the search scoped to that section.
        val trailingStep = (findCachedView(R.id.stop) as StopLayout).findViewById<IncrementalTrailingOptionEditText>(R.id.trailingStep)
        val trailingStepEvents = trailingStep.value.afterTextChanged()
        val trailingDistance = (findCachedView(R.id.stop) as StopLayout).findViewById<IncrementalTrailingOptionEditText>(R.id.trailingDistance)
        val trailingDistanceEvents = trailingDistance.value.afterTextChanged()

        // combineLatest emits nothing until all eight sources have emitted at least once. After
        // that, any single change re-emits with the latest value from each source, which
        // DataCombiner turns into one Data.
        return Observable.combineLatest(
                levelStopEventsLimit,
                levelStopEventsStop,
                direction,
                removeLimit,
                removeStop,
                stopType,
                trailingStepEvents,
                trailingDistanceEvents,
                DataCombiner
        )
    }

    override fun dismiss() {
        // Only the keyboard is hidden; the fragment itself is not removed here.
        activity?.hideKeyboard()
    }

    override fun onDestroyView() {
        // The presenter is detached before the view is torn down, so it stops touching views that
        // are about to be destroyed; the cache is cleared last.
        presenter.detach()
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Submit clicks pass through debouncedClicks, so rapid repeat taps should not each produce a
     * submit.
     */
    override fun observeSubmit(): Observable<Unit> = (findCachedView(R.id.submit) as DealSubmitButton).debouncedClicks()

    /**
     * Toggles the market rates view's visibility, not the submit button.
     */
    override fun setMarketRatesVisible(visible: Boolean) {
        (findCachedView(R.id.marketRates) as MarketRatesView).changeVisibility(visible)
    }
}
