/*
 * Shows the create-order form of an FX deal ticket and serves as the CreateOrderView of an
 * injected CreateOrderPresenter. Its dependencies come from the ticket component of the enclosing
 * FxDealTicketParentFragment: the fragment itself is injected in onCreate, then each custom child
 * view in onCreateView. The presenter is attached once the view exists, bound while the pager page
 * is shown, unbound when it is hidden and detached with the view. User input reaches the presenter
 * through inputChanges and submitClicks, and the presenter pushes the stop type, distances and
 * button text back through the view callbacks.
 */
package com.ig.android.core.dealing.deal.fxticket.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.deal.fxticket.FxDealTicketParentFragment
import com.ig.android.core.dealing.deal.order.create.CreateOrderPresenter
import com.ig.android.core.dealing.deal.order.create.CreateOrderView
import com.ig.android.core.dealing.deal.order.create.Data
import com.ig.android.core.dealing.deal.order.goodtill.GoodTillFragment
import com.ig.android.core.dealing.di.tickets.CreateFxOrderTicketComponent
import com.ig.android.core.dealing.di.tickets.StopLimitModule
import com.ig.core.android.commons.view.hideKeyboard
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.Unit
import kotlinx.android.synthetic.main.fragment_create_fx_order.*
import kotlinx.android.synthetic.main.fragment_create_fx_order.view.*
// The views below sit inside the custom views of this layout, which inflate them from their own layouts.
import kotlinx.android.synthetic.main.view_order_level_row.orderLevel
import kotlinx.android.synthetic.main.view_order_level_row.view.orderLevel
import kotlinx.android.synthetic.main.view_size.size
import kotlinx.android.synthetic.main.view_size.view.size
import kotlinx.android.synthetic.main.view_stop.stopTypes
import kotlinx.android.synthetic.main.view_fx_order_stop_limit.view.stop
import kotlinx.android.synthetic.main.view_fx_order_stop_limit.view.limit
import kotlinx.android.synthetic.main.view_stop.view.estimateView
import kotlinx.android.synthetic.main.view_stop.view.hint
import kotlinx.android.synthetic.main.view_stop.view.stopUnitHint
import kotlinx.android.synthetic.main.view_stop.view.stopValue
import kotlinx.android.synthetic.main.view_stop.view.trailingStep
import kotlinx.android.synthetic.main.view_stop.view.trailingDistance
import kotlinx.android.synthetic.main.view_limit.view.limitUnitHint
import kotlinx.android.synthetic.main.view_limit.view.limitValue
import kotlinx.android.synthetic.main.view_incremental_edit_text.view.plusButton
import kotlinx.android.synthetic.main.view_incremental_edit_text.view.minusButton

class CreateFxOrderFragment : PagerVisibilityAwareFragment(), CreateOrderView {

    /**
     * Set by injectSelf in onCreate, so nothing may touch it before onCreate has run.
     */
    @Inject lateinit var presenter: CreateOrderPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The custom views are injected before the view is returned, so their own dependencies are
        // ready by the time onViewCreated attaches the presenter to them.
        val view = inflater.inflate(R.layout.fragment_create_fx_order, container, false)
        injectViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is a default label that the presenter may later replace through setPlaceButtonText.
        submit.setText(getString(R.string.orders_place_order))
        bindOrderLevelDirection()
        // The flag is true only when there is no saved state, so the presenter and the size layout
        // can tell a fresh ticket from one that is being recreated.
        presenter.attach(this, savedInstanceState == null)
        sharedSizeLayout.sizeLayout.attachPresenter(savedInstanceState == null)
    }

    /**
     * The screen view is tracked from the pager's first-visible callback rather than at view
     * creation.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        presenter.trackScreenView()
    }

    override fun dispatchShown() {
        super.dispatchShown()
        // bind and clearBindings follow pager visibility, so the presenter's bindings exist only
        // while this page is shown.
        presenter.bind()
    }

    override fun dispatchHidden() {
        super.dispatchHidden()
        presenter.clearBindings()
    }

    override fun onDestroyView() {
        // The presenter lets go of this view before the base class tears the views down.
        presenter.detach()
        super.onDestroyView()
    }

    // This ticket ignores tradeability, direction, the new-deal values and the forex flag, so
    // these callbacks do nothing.
    override fun setTradeable(isTradeable: Boolean) {}

    override fun submitClicks(): Observable<Unit> = submit.debouncedClicks()

    override fun setDirection(direction: DealDirection) {}

    /**
     * The expression body simply returns the Unit from setText, which satisfies the interface.
     */
    override fun setPlaceButtonText(@StringRes stringRes: Int) = submit.setText(stringRes)

    override fun showNewDealValues() {
    }

    override fun setForexAccount(isForex: Boolean) {
    }

    /**
     * The stop and limit callbacks only forward the presenter's values to the matching custom
     * views.
     */
    override fun setStopType(stopType: StopType) {
        stopTypes.setStopType(stopType)
    }

    override fun setStopDistance(stopValue: String) {
        orderStopLimit.setStopValue(stopValue)
    }

    override fun setLimitDistance(limitValue: String) {
        orderStopLimit.setLimitValue(limitValue)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here rather than in the constructor because parentFragment, which
        // supplies the component, is only set once the fragment is attached.
        injectSelf()
    }

    /**
     * combineLatest emits nothing until all six sources have emitted at least once. After that, a
     * change in any one of them, such as a new size, is paired with the latest values of the other
     * five and turned into a Data by the closure.
     */
    override fun inputChanges(): Observable<Data> =
        Observable.combineLatest(
            orderLevel.value.afterTextChanged(),
            size.value.afterTextChanged(),
            directionChanges(),
            selectedDates(),
            currencyTextView.observeCurrency(),
            orderStopLimit.orderDataChanges(),
            CreateFxOrderFragmentInputChangesInlinedCombineLatestClosure()
        )

    override fun close() {
        // Closing only hides the keyboard; the fragment itself stays in place.
        activity?.hideKeyboard()
    }

    /**
     * Each call asks the parent's component for a new ticket component. The cast throws if this
     * fragment is hosted by anything other than FxDealTicketParentFragment.
     */
    private fun getTicketComponent(): CreateFxOrderTicketComponent =
        (parentFragment as FxDealTicketParentFragment).component.createFxOrderTicketComponent()

    private fun selectedDates(): Observable<String> =
        goodTillFragment.selectedDates()

    /**
     * The child fragment is looked up on every access, and the cast throws if the layout's
     * fragment is missing or of another type.
     */
    private val goodTillFragment
        get() = childFragmentManager.findFragmentById(R.id.goodTillFragment) as GoodTillFragment

    private fun bindOrderLevelDirection() {
        // The order level editor receives the same parent direction stream that inputChanges and
        // the stop/limit module use.
        orderLevel.setDirectionChanges(directionChanges())
    }

    /**
     * Direction is not stored here; every caller gets the parent's stream.
     */
    private fun directionChanges(): Observable<DealDirection> = (parentFragment as FxDealTicketParentFragment).directionChanges()

    /**
     * Injection goes from the outer layouts down to their nested edit texts and the plus/minus
     * buttons inside them, following the view hierarchy.
     */
    private fun injectViews(view: View) {
        getTicketComponent().apply {
            injectCreateFxOrderStopLimitLayout(view.orderStopLimit)

            injectSharedSizeLayout(view.sharedSizeLayout)
            // The size editor lives two levels down, inside sharedSizeLayout and then sizeLayout.
            injectSizeLayout(view.sharedSizeLayout.sizeLayout)
            injectIncrementalSizeEditText(view.sharedSizeLayout.sizeLayout.size)
            injectLongClickableButton(view.sharedSizeLayout.sizeLayout.size.plusButton)
            injectLongClickableButton(view.sharedSizeLayout.sizeLayout.size.minusButton)
            injectSizeAdditionalInfoTextView(view.sizeAdditionalInfo)

            injectCurrencyTextView(view.currencyTextView)

            injectIncrementalOrderLevelEditText(view.orderLevel)
            injectLongClickableButton(view.orderLevel.plusButton)
            injectLongClickableButton(view.orderLevel.minusButton)

            inject(view.marginLayout)
            injectOrderLevelRowLayout(view.orderLevelRow)

            // The submit button is injected like the other views, and submitClicks later observes
            // it.
            inject(view.submit)

            // The stop/limit views are injected through a fresh ticket component
            val stopLimitComponent = getTicketComponent().createStopLimitComponent(
                StopLimitModule(
                    directionChanges()
                )
            )
            // Stop and limit each receive the same set of injections: estimate view, container,
            // unit hint, value editor with its two buttons, and hint. All of them come from this
            // one stopLimitComponent.
            stopLimitComponent.inject(view.orderStopLimit.stop.estimateView)
            stopLimitComponent.inject(view.orderStopLimit.limit.estimateView)
            stopLimitComponent.inject(view.orderStopLimit.stop)
            stopLimitComponent.inject(view.orderStopLimit.limit)
            stopLimitComponent.inject(view.orderStopLimit.stop.stopUnitHint)
            stopLimitComponent.inject(view.orderStopLimit.limit.limitUnitHint)
            stopLimitComponent.inject(view.orderStopLimit.stop.stopValue)
            stopLimitComponent.injectLongClickableButton(view.orderStopLimit.stop.stopValue.plusButton)
            stopLimitComponent.injectLongClickableButton(view.orderStopLimit.stop.stopValue.minusButton)
            stopLimitComponent.inject(view.orderStopLimit.limit.limitValue)
            stopLimitComponent.injectLongClickableButton(view.orderStopLimit.limit.limitValue.plusButton)
            stopLimitComponent.injectLongClickableButton(view.orderStopLimit.limit.limitValue.minusButton)
            stopLimitComponent.inject(view.orderStopLimit.stop.hint)
            stopLimitComponent.inject(view.orderStopLimit.limit.hint)
            // Only the stop side has trailing step and trailing distance editors, each with its
            // own plus and minus buttons.
            stopLimitComponent.inject(view.orderStopLimit.stop.trailingStep)
            stopLimitComponent.injectLongClickableButton(view.orderStopLimit.stop.trailingStep.plusButton)
            stopLimitComponent.injectLongClickableButton(view.orderStopLimit.stop.trailingStep.minusButton)
            stopLimitComponent.inject(view.orderStopLimit.stop.trailingDistance)
            stopLimitComponent.injectLongClickableButton(view.orderStopLimit.stop.trailingDistance.plusButton)
            stopLimitComponent.injectLongClickableButton(view.orderStopLimit.stop.trailingDistance.minusButton)
        }
    }

    private fun injectSelf() {
        getTicketComponent().injectCreateFxOrderFragment(this)
    }

    companion object {
        /**
         * The factory takes no arguments and puts nothing into a Bundle; everything the ticket
         * needs comes from the parent fragment.
         */
        fun newInstance(): CreateFxOrderFragment = CreateFxOrderFragment()
    }
}
