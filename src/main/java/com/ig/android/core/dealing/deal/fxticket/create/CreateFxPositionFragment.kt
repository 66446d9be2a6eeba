/*
 * Builds the create-position form of the FX deal ticket and exposes its inputs to the presenter as
 * Rx streams. onCreate injects the fragment from the ticket component. onCreateView inflates the
 * layout and injects its child views. onViewCreated adds the stop/limit child fragment and
 * attaches the size and fill-option presenters. The presenter is attached each time the pager
 * shows the page and disposed each time it is hidden. Deal direction comes from the parent ticket
 * and is mirrored into a BehaviorSubject that the stop/limit component subscribes to.
 */
package com.ig.android.core.dealing.deal.fxticket.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.textChanges
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.SizeLayout
import com.ig.android.core.dealing.deal.advanced.FillOption
import com.ig.android.core.dealing.deal.advanced.FillOptionsLayout
import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer
import com.ig.android.core.dealing.deal.create.stoplimit.CreatePositionStopLimitComponentProvider
import com.ig.android.core.dealing.deal.create.stoplimit.StopLimitData
import com.ig.android.core.dealing.deal.forceopen.ForceOpenNetOffLayout
import com.ig.android.core.dealing.deal.fxticket.FxDealTicketParentFragment
import com.ig.android.core.dealing.deal.fxticket.SharedSizeLayout
import com.ig.android.core.dealing.deal.margin.view.FxMarginLayout
import com.ig.android.core.dealing.di.CreatePositionOrderTypeDeterminer
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.MarketInjector
import com.ig.android.core.dealing.di.tickets.CreateFxPositionTicketComponent
import com.ig.android.core.dealing.di.tickets.CreatePositionStopLimitComponent
import com.ig.android.core.dealing.di.tickets.CreatePositionStopLimitModule
import com.ig.android.core.dealing.widget.DealSubmitButton
import com.ig.android.core.dealing.widget.currency.CurrencyTextView
import com.ig.android.core.dealing.widget.incremental.IncrementalSizeEditText
import com.ig.android.core.dealing.widget.incremental.IncrementalSlippageEditText
import com.ig.android.core.dealing.widget.slippage.SlippageLayout
import com.ig.android.core.dealing.widget.swap.SwapCostsLayout
import com.ig.core.android.commons.view.hideSoftKeyboard

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

/**
 * Acts as the presenter's view and also supplies the stop/limit component to the stop/limit child
 * fragment.
 */
class CreateFxPositionFragment : PagerVisibilityAwareFragment(), CreateFxPositionView, CreatePositionStopLimitComponentProvider {

    @Inject
    lateinit var presenter: CreateFxPositionPresenter

    @Inject
    @field:CreatePositionOrderTypeDeterminer
    lateinit var positionOrderTypeDeterminer: PositionOrderTypeDeterminer

    // Relays the parent ticket's deal direction to the stop/limit component
    private val directionChangesSubject = BehaviorSubject.create<DealDirection>()

    companion object {
        fun newInstance(): CreateFxPositionFragment {
            return CreateFxPositionFragment()
        }
    }

    /**
     * Resolved on every access. It throws if the fragment is detached or the host activity is not
     * a DealingComponentContainer.
     */
    private val marketInjector: MarketInjector
        get() = (activity as DealingComponentContainer).marketInjector()

    /**
     * Each call builds a new chain from the parent fragment, so the parent must be an
     * FxDealTicketParentFragment. The subject only receives directions while this chain is
     * subscribed, which happens through inputChanges.
     */
    private fun directionChanges() = (parentFragment as FxDealTicketParentFragment).directionChanges()
            .doOnNext { directionChangesSubject.onNext(it) }

    private fun injectDependencies() {
        getTicketComponent().injectCreateFxPositionFragment(this)
    }

    /**
     * Read through marketInjector on each call, so onCreate, bindViews and getStopLimitComponent
     * all go through the same path.
     */
    private fun getTicketComponent(): CreateFxPositionTicketComponent = marketInjector.newCreateFxDealTicketParentComponent

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Runs once, on the first time the pager makes this page visible, not on later shows.
        presenter.resetTracking()
    }

    override fun setForceOpenFooterVisible(visible: Boolean) {
        requireView().findViewById<View>(R.id.radioForceOpenFooter).changeVisibility(visible)
    }

    override fun getStopLimitComponent(): CreatePositionStopLimitComponent {
        // Builds a new component on every call. Because the subject is a BehaviorSubject, a
        // stop/limit subscriber that arrives late still gets the latest direction at once.
        return getTicketComponent().createStopLimitComponent(CreatePositionStopLimitModule(directionChangesSubject))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(
            R.layout.fragment_create_fx_position,
            container,
            false
        )

        // Runs before the view is returned, so the child views are injected before onViewCreated
        // attaches their presenters.
        bindViews(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CreateFxPositionStopLimitContainerFragment.addToFragmentManager(
            childFragmentManager,
            R.id.stopLimitFragmentContainer
        )

        requireView().findViewById<DealSubmitButton>(R.id.submit).setText(R.string.place_deal)

        // True only on first creation. After restoring from saved state, false is passed to both
        // layouts.
        val shouldCreatePresenter = savedInstanceState == null
        requireView().findViewById<FillOptionsLayout>(R.id.fillOptionsLayout)
            .attachPresenter(shouldCreatePresenter)

        requireView().findViewById<SharedSizeLayout>(R.id.sharedSizeLayout).findViewById<SizeLayout>(R.id.sizeLayout)
            .attachPresenter(shouldCreatePresenter)
    }

    /**
     * Paired with dispatchShown below: each hide disposes what the matching show attached.
     */
    override fun dispatchHidden() {
        super.dispatchHidden()
        presenter.dispose()
    }

    override fun dispatchShown() {
        super.dispatchShown()
        // Attaching here subscribes to inputChanges and the other view streams, and those need
        // requireView to return the inflated view.
        presenter.attach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        // Injection must come first because positionOrderTypeDeterminer is lateinit, and reading
        // it earlier throws. Added as an observer, it follows this fragment's lifecycle.
        lifecycle.addObserver(positionOrderTypeDeterminer)
    }

    override fun inputChanges(): Observable<ViewData> {
        // Emits nothing until all five sources have emitted at least once. After that, any single
        // change emits a fresh ViewData. For example, a new slippage value is combined with the
        // latest size, currency, direction and force-open values.
        return Observables.combineLatest(
            requireView().findViewById<IncrementalSizeEditText>(R.id.size).value.textChanges(),
            requireView().findViewById<CurrencyTextView>(R.id.currencyTextView).observeCurrency(),
            directionChanges(),
            requireView().findViewById<ForceOpenNetOffLayout>(R.id.forceOpenNetOffLayout).forceOpenChanges(),
            requireView().findViewById<SlippageLayout>(R.id.slippageLayout).slippageChanges(),
            { size, currency, direction, forceOpen, slippage ->
                ViewData(size, currency, direction, forceOpen, slippage)
            }
        )
    }

    override fun hideKeyboard() {
        activity?.hideSoftKeyboard()
    }

    override fun submitClicks(): Observable<Unit> {
        return requireView().findViewById<DealSubmitButton>(R.id.submit).debouncedClicks()
    }

    override fun getFillOptionSelections(): Observable<FillOption> {
        return requireView().findViewById<FillOptionsLayout>(R.id.fillOptionsLayout).observeFillOptions()
    }

    override fun getStopLimitData(): Observable<StopLimitData> {
        // The cast relies on onViewCreated having already added the container fragment, so calling
        // this earlier fails.
        return (childFragmentManager.findFragmentById(R.id.stopLimitFragmentContainer) as CreateFxPositionStopLimitContainerFragment)
            .getStopLimitDataChanges()
    }

    /**
     * Each call hands one concrete child view to the ticket component. Nested lookups reach the
     * same size and slippage fields so that their plus and minus buttons are injected
     * individually.
     */
    private fun bindViews(view: View) = with(getTicketComponent()) {
        injectSharedSizeLayout(view.findViewById(R.id.sharedSizeLayout))
        injectSizeLayout(view.findViewById<SharedSizeLayout>(R.id.sharedSizeLayout).findViewById(R.id.sizeLayout))
        injectIncrementalSizeEditText(view.findViewById<SharedSizeLayout>(R.id.sharedSizeLayout).findViewById<SizeLayout>(R.id.sizeLayout).findViewById(R.id.size))
        injectLongClickableButton(view.findViewById<SharedSizeLayout>(R.id.sharedSizeLayout).findViewById<SizeLayout>(R.id.sizeLayout).findViewById<IncrementalSizeEditText>(R.id.size).findViewById(R.id.plusButton))
        injectLongClickableButton(view.findViewById<SharedSizeLayout>(R.id.sharedSizeLayout).findViewById<SizeLayout>(R.id.sizeLayout).findViewById<IncrementalSizeEditText>(R.id.size).findViewById(R.id.minusButton))
        injectSizeAdditionalInfoTextView(view.findViewById(R.id.sizeAdditionalInfo))
        injectCurrencyTextView(view.findViewById(R.id.currencyTextView))
        inject(view.findViewById<SlippageLayout>(R.id.slippageLayout))
        inject(view.findViewById<SlippageLayout>(R.id.slippageLayout).findViewById<IncrementalSlippageEditText>(R.id.slippage))
        injectLongClickableButton(view.findViewById<SlippageLayout>(R.id.slippageLayout).findViewById<IncrementalSlippageEditText>(R.id.slippage).findViewById(R.id.plusButton))
        injectLongClickableButton(view.findViewById<SlippageLayout>(R.id.slippageLayout).findViewById<IncrementalSlippageEditText>(R.id.slippage).findViewById(R.id.minusButton))
        inject(view.findViewById<FxMarginLayout>(R.id.marginLayout))
        inject(view.findViewById<FillOptionsLayout>(R.id.fillOptionsLayout))
        injectForceOpenNetOffLayout(view.findViewById<ForceOpenNetOffLayout>(R.id.forceOpenNetOffLayout))
        injectSwapCostsLayout(view.findViewById<SwapCostsLayout>(R.id.swapRatesLayout))
        inject(view.findViewById<DealSubmitButton>(R.id.submit))
    }
}
