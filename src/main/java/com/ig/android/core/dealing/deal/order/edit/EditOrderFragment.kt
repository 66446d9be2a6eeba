/*
 * Renders the ticket for editing a working order and serves as the EditOrderView that
 * EditOrderPresenter drives. Injection happens in three stages: the ticket component injects the
 * fragment in onCreate and the root's child views in onCreateView, and a StopLimitComponent
 * injects the stop and limit widgets. The presenter is attached in onViewCreated and started each
 * time the pager shows the page. Its subscriptions are cleared when the page is hidden, and it is
 * detached in onDestroyView. The stop/limit area is filled either by showForexFields or by
 * showEditableStopLimit. User input reaches the presenter as observables, with the delete
 * confirmation coming back through onConfirm.
 */
package com.ig.android.core.dealing.deal.order.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.dialog.DualActionDialogFragment
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.deal.DealScreenDecorator
import com.ig.android.core.dealing.deal.SpreadTextView
import com.ig.android.core.dealing.deal.estimate.presentation.EstimateLayout
import com.ig.android.core.dealing.deal.margin.view.MarginLayout
import com.ig.android.core.dealing.deal.order.goodtill.GoodTillFragment
import com.ig.android.core.dealing.deal.stoplimit.IncrementalStopLimitEditText
import com.ig.android.core.dealing.deal.stoplimit.IncrementalTrailingOptionEditText
import com.ig.android.core.dealing.deal.stoplimit.LimitLayout
import com.ig.android.core.dealing.deal.stoplimit.NonEditableStopLimitLayout
import com.ig.android.core.dealing.deal.stoplimit.StopLayout
import com.ig.android.core.dealing.deal.stoplimit.StopLimitHintView
import com.ig.android.core.dealing.deal.stoplimit.UnitHintTextView
import com.ig.android.core.dealing.deal.tabs.ContingentOrdersDataContainer
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.OrderInjector
import com.ig.android.core.dealing.di.tickets.EditOrderTicketComponent
import com.ig.android.core.dealing.di.tickets.StopLimitComponent
import com.ig.android.core.dealing.di.tickets.StopLimitModule
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import com.ig.android.core.dealing.widget.DealSubmitButton
import com.ig.android.core.dealing.widget.DelayedMarketInfoLayout
import com.ig.android.core.dealing.widget.LongClickableButton
import com.ig.android.core.dealing.widget.MarketRatesView
import com.ig.android.core.dealing.widget.OrderLevelRowLayout
import com.ig.android.core.dealing.widget.StopTypeSpinner
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView
import com.ig.android.core.dealing.widget.button.EmphasisePriceBuySellButtons
import com.ig.android.core.dealing.widget.button.EmphasisePriceDealButton
import com.ig.android.core.dealing.widget.incremental.IncrementalOrderLevelEditText
import com.ig.core.android.commons.view.hideKeyboard
import io.reactivex.Observable
import io.reactivex.functions.Function6
import javax.inject.Inject

/**
 * Implementing DualActionDialogFragment.Listener lets the delete confirmation dialog report back
 * to this fragment through onConfirm.
 */
class EditOrderFragment : PagerVisibilityAwareFragment(), EditOrderView, DualActionDialogFragment.Listener {

    companion object {

        /**
         * Takes no arguments; every dependency is injected in onCreate instead.
         */
        fun create() = EditOrderFragment()
    }

    /**
     * Injected in onCreate and first used in onCreateView, so that injection must already have run
     * by then.
     */
    @Inject
    lateinit var decorator: DealScreenDecorator

    @Inject
    lateinit var presenter: EditOrderPresenter

    /**
     * Set only by showForexFields and left null otherwise, so setStopLevelText and
     * setLimitLevelText do nothing unless the forex fields were shown.
     */
    private var nonEditableStopLimitView: View? = null

    /**
     * The activity is cast on every access, so the hosting activity must implement
     * DealingComponentContainer, and the cast fails if the fragment has no activity.
     */
    private val orderInjector: OrderInjector
        get() = (activity as DealingComponentContainer).orderInjector()

    /**
     * Fetched through orderInjector on each access rather than stored in this fragment.
     */
    private val editOrderTicketComponent: EditOrderTicketComponent
        get() = orderInjector.editOrderTicketComponent()

    /**
     * The child fragment is looked up by id on each access, and the non-null cast fails if it is
     * not in the inflated layout.
     */
    private val goodTillFragment
        get() = childFragmentManager.findFragmentById(R.id.goodTillFragment) as GoodTillFragment

    /**
     * Feeds inputChanges as one of its six combined streams.
     */
    private val selectedDates
        get() = goodTillFragment.selectedDates()

    /**
     * Inflated against stopLimitContainer only for layout params (attachToRoot false);
     * showEditableStopLimit adds it to the container. Because it is lazy, the first access must
     * come after onCreateView, or view is null and the params are lost.
     */
    private val stopLimitLayout: View by lazy {
        layoutInflater
            .inflate(R.layout.view_stop_limit, view?.findViewById<FrameLayout>(R.id.stopLimitContainer), false)
            .also {
                // This component gets the StopLayout and LimitLayout themselves;
                // showEditableStopLimit makes a second component for their child views, so each
                // layout and its children are injected from different component instances.
                createStopLimitComponent().apply {
                    inject(it.findViewById<StopLayout>(R.id.editableStop))
                    inject(it.findViewById<LimitLayout>(R.id.editableLimit))
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because decorator, presenter and the ticket component's
        // injection targets are used from there on.
        editOrderTicketComponent.injectEditOrderFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_order, container, false)
            .also { root ->
                decorator.decorate(root)
                root.injectViews()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the order level input the buy/sell direction stream before the presenter attaches,
        // so it is wired before the presenter starts driving the view.
        requireView().findViewById<IncrementalOrderLevelEditText>(R.id.orderLevel).setDirectionChanges(
            requireView().findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).directionChanges())
        // The saved state passed here is the same Bundle the presenter wrote to in
        // onSaveInstanceState. The activity must also implement ContingentOrdersDataContainer.
        presenter.attach(
            this,
            savedInstanceState,
            (activity as ContingentOrdersDataContainer).getContingentOrdersData()
        )

        requireView().findViewById<DelayedMarketInfoLayout>(R.id.delayedMarketInfo).unbind()
    }

    override fun showForexFields() {
        // With attachToRoot true, inflate returns the container itself rather than the new child.
        // nonEditableStopLimitView is therefore the FrameLayout, and later lookups of
        // nonEditableStop and nonEditableLimit search inside it.
        nonEditableStopLimitView = layoutInflater.inflate(R.layout.view_edit_order_non_editable_stop_limit, view?.findViewById<FrameLayout>(R.id.stopLimitContainer), true)
    }

    override fun setGoodTillClickable(clickable: Boolean) {
        goodTillFragment.setGoodTillClickable(clickable)
    }

    override fun setTimeInForce(timeInForce: OrderTimeInForce) {
        goodTillFragment.setTimeInForce(timeInForce)
    }

    /**
     * The first access to stopLimitLayout here inflates it and injects StopLayout and LimitLayout.
     * The block then builds a second component for their inner widgets. The view is added to the
     * container at the end, so this may run only once per view lifetime, since ViewGroup.addView
     * rejects a child that already has a parent.
     */
    override fun showEditableStopLimit() {
        stopLimitLayout.let {
            // Each incremental field's plus and minus buttons are looked up inside that field,
            // because the ids plusButton and minusButton repeat across stop, limit, trailing step
            // and trailing distance.
            createStopLimitComponent().apply {
                inject(it.findViewById<StopLayout>(R.id.editableStop).findViewById<EstimateLayout>(R.id.estimateView))
                inject(it.findViewById<LimitLayout>(R.id.editableLimit).findViewById<EstimateLayout>(R.id.estimateView))
                inject(it.findViewById<StopLayout>(R.id.editableStop).findViewById<IncrementalStopLimitEditText>(R.id.stopValue))
                injectLongClickableButton(it.findViewById<StopLayout>(R.id.editableStop).findViewById<IncrementalStopLimitEditText>(R.id.stopValue)
                    .findViewById<LongClickableButton>(R.id.plusButton))
                injectLongClickableButton(it.findViewById<StopLayout>(R.id.editableStop).findViewById<IncrementalStopLimitEditText>(R.id.stopValue)
                    .findViewById<LongClickableButton>(R.id.minusButton))
                inject(it.findViewById<LimitLayout>(R.id.editableLimit).findViewById<IncrementalStopLimitEditText>(R.id.limitValue))
                injectLongClickableButton(it.findViewById<LimitLayout>(R.id.editableLimit).findViewById<IncrementalStopLimitEditText>(R.id.limitValue)
                    .findViewById<LongClickableButton>(R.id.plusButton))
                injectLongClickableButton(it.findViewById<LimitLayout>(R.id.editableLimit).findViewById<IncrementalStopLimitEditText>(R.id.limitValue)
                    .findViewById<LongClickableButton>(R.id.minusButton))
                inject(it.findViewById<StopLayout>(R.id.editableStop).findViewById<IncrementalTrailingOptionEditText>(R.id.trailingStep))
                injectLongClickableButton(it.findViewById<StopLayout>(R.id.editableStop).findViewById<IncrementalTrailingOptionEditText>(R.id.trailingStep)
                    .findViewById<LongClickableButton>(R.id.plusButton))
                injectLongClickableButton(it.findViewById<StopLayout>(R.id.editableStop).findViewById<IncrementalTrailingOptionEditText>(R.id.trailingStep)
                    .findViewById<LongClickableButton>(R.id.minusButton))
                inject(it.findViewById<StopLayout>(R.id.editableStop).findViewById<IncrementalTrailingOptionEditText>(R.id.trailingDistance))
                injectLongClickableButton(it.findViewById<StopLayout>(R.id.editableStop).findViewById<IncrementalTrailingOptionEditText>(R.id.trailingDistance)
                    .findViewById<LongClickableButton>(R.id.plusButton))
                injectLongClickableButton(it.findViewById<StopLayout>(R.id.editableStop).findViewById<IncrementalTrailingOptionEditText>(R.id.trailingDistance)
                    .findViewById<LongClickableButton>(R.id.minusButton))
                inject(it.findViewById<StopLayout>(R.id.editableStop).findViewById<StopLimitHintView>(R.id.hint))
                inject(it.findViewById<LimitLayout>(R.id.editableLimit).findViewById<StopLimitHintView>(R.id.hint))
                inject(it.findViewById<StopLayout>(R.id.editableStop).findViewById<UnitHintTextView>(R.id.stopUnitHint))
                inject(it.findViewById<LimitLayout>(R.id.editableLimit).findViewById<UnitHintTextView>(R.id.limitUnitHint))
            }
            // Registered on the whole stop/limit layout; onDestroyView unregisters the same view.
            registerForContextMenu(it)
        }
        requireView().findViewById<FrameLayout>(R.id.stopLimitContainer).addView(stopLimitLayout)
    }

    /**
     * Only the first time the page becomes visible in the pager, presenter.trackScreenView is
     * called.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        presenter.trackScreenView()
    }

    override fun dispatchShown() {
        super.dispatchShown()
        // Runs every time the page is shown again, while dispatchHidden clears the subscriptions,
        // so the presenter's streams are active only while the page is visible.
        presenter.start()
    }

    override fun dispatchHidden() {
        super.dispatchHidden()
        presenter.clearDisposables()
    }

    override fun dismiss() {
        // Only hides the keyboard; the fragment itself stays in place.
        activity?.hideKeyboard()
    }

    /**
     * Each call builds a new debounced click stream from the submit button.
     */
    override fun editOrderClicks(): Observable<Unit> = requireView().findViewById<DealSubmitButton>(R.id.submit).debouncedClicks()

    override fun setStopLevelText(stopText: String) {
        // A safe call chain, so nothing happens when showForexFields has not run.
        nonEditableStopLimitView?.findViewById<NonEditableStopLimitLayout>(R.id.nonEditableStop)?.setValue(stopText)

    }

    override fun setLimitLevelText(limitText: String) {
        nonEditableStopLimitView?.findViewById<NonEditableStopLimitLayout>(R.id.nonEditableLimit)?.setValue(limitText)
    }

    override fun setStopDistance(stopDistance: String) {
        // Reads the lazy stopLimitLayout, so calling this before showEditableStopLimit inflates
        // the layout and sets the text while the layout is still outside the container.
        stopLimitLayout.findViewById<StopLayout>(R.id.editableStop).findViewById<IncrementalStopLimitEditText>(R.id.stopValue).value.setText(stopDistance)
    }

    override fun setLimitDistance(limitDistance: String) {
        stopLimitLayout.findViewById<LimitLayout>(R.id.editableLimit).findViewById<IncrementalStopLimitEditText>(R.id.limitValue).value.setText(limitDistance)
    }

    override fun setStopType(stopType: StopType) {
        // Also resolved through the lazy stopLimitLayout, under the same ordering caveat as
        // setStopDistance.
        stopLimitLayout.findViewById<StopTypeSpinner>(R.id.stopTypes).setStopType(stopType)
    }

    override fun deleteOrderClicks(): Observable<Unit> = requireView().findViewById<MaterialButton>(R.id.delete).debouncedClicks()

    override fun setCurrency(currency: String) {
        requireView().findViewById<TextView>(R.id.orderCurrency).text = currency
    }

    override fun onConfirm(dialogTag: String, extras: Bundle) {
        // The tag must match the one passed in showDeleteOrderDialog; any other tag is ignored.
        if (dialogTag == "delete order") {
            presenter.deleteOrder()
        }
    }

    override fun showDeleteOrderDialog() {
        // The tag "delete order" is what onConfirm checks before it asks the presenter to delete
        // the order.
        DualActionDialogFragment.newInstance("delete order",
            getString(R.string.delete_working_order_question),
            getString(R.string.delete_working_order_message),
            positiveButtonText = getString(R.string.delete),
            negativeButtonText = getString(R.string.cancel))
            .show(childFragmentManager)
    }

    override fun inputChanges(): Observable<Data.EditOrderData> {
        val editOrderLevelText = requireView()
            .findViewById<IncrementalOrderLevelEditText>(R.id.orderLevel).value
            .afterTextChanged()

        // Uses the lazy stopLimitLayout, so if this runs before showEditableStopLimit the view is
        // inflated here but is not yet in the container.
        val limitDistance = stopLimitLayout.findViewById<LimitLayout>(R.id.editableLimit).findViewById<IncrementalStopLimitEditText>(R.id.limitValue)
            .value
            .afterTextChanged()

        // Like limitDistance, this is read from the lazy stopLimitLayout, not from the container.
        val stopDistance = stopLimitLayout.findViewById<StopLayout>(R.id.editableStop).findViewById<IncrementalStopLimitEditText>(R.id.stopValue)
            .value
            .afterTextChanged()

        // combineLatest emits nothing until all six sources (order level, limit, stop, dates,
        // direction, stop type) have emitted at least once. After that it emits one EditOrderData
        // per change. For example, once all six hold values, typing one digit into the order level
        // produces a single new EditOrderData that pairs the new text with the latest five other
        // values.
        return Observable.combineLatest(
            editOrderLevelText,

            limitDistance,

            stopDistance,

            selectedDates,

            requireView().findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).directionChanges(),

            stopLimitLayout.findViewById<StopLayout>(R.id.editableStop).observeStopType(),
            EditOrderDataFactory
        )
    }

    override fun setOrderLevel(equalLevel: String) {
        // Setting the text fires afterTextChanged, so this value also flows out through
        // inputChanges.
        requireView().findViewById<IncrementalOrderLevelEditText>(R.id.orderLevel).value.setText(equalLevel)
    }

    override fun setSize(sizeFormatted: String) {
        requireView().findViewById<TextView>(R.id.size)
            .text = sizeFormatted
    }

    override fun setDirection(direction: DealDirection) {
        requireView().findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).setDirection(direction)
    }

    override fun setEnabledDirection(direction: DealDirection) {
        // Passes the direction to the buttons' enabled-state update, which is separate from
        // setDirection.
        requireView().findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).updateEnabledState(direction)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Called after super, so the presenter's entries are added to the same Bundle that
        // onViewCreated later hands back through attach.
        presenter.saveState(outState)
    }

    override fun onDestroyView() {
        // The presenter is detached before the views are released, so it stops driving views that
        // are about to be destroyed.
        presenter.detach()
        unregisterForContextMenu(stopLimitLayout)
        // stopLimitLayout is a lazy property of the fragment and outlives its view. It is removed
        // from the old container so that a later showEditableStopLimit can add it to the new one.
        // The parent is null when it was never added, for example on the forex path. Referencing
        // it here inflates it if it was never accessed.
        stopLimitLayout.parent?.run {
            (this as ViewGroup).removeView(stopLimitLayout)
        }
        super.onDestroyView()
    }

    /**
     * Each call builds a new StopLimitComponent around the current buy/sell direction stream, so
     * it needs the fragment's view to exist.
     */
    private fun createStopLimitComponent(): StopLimitComponent =
        editOrderTicketComponent.createStopLimitComponent(
            StopLimitModule(requireView().findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).directionChanges())
        )

    /**
     * This is an extension on the inflated root, so findViewById resolves inside that root before
     * the fragment's view is set.
     */
    private fun View.injectViews() {
        editOrderTicketComponent.apply {

            injectIncrementalOrderLevelEditText(
                findViewById<IncrementalOrderLevelEditText>(R.id.orderLevel))

            // The plus and minus buttons are looked up inside the order level view, because these
            // ids also appear in the stop and limit widgets.
            injectLongClickableButton(findViewById<IncrementalOrderLevelEditText>(R.id.orderLevel).findViewById<LongClickableButton>(R.id.plusButton))

            injectLongClickableButton(findViewById<IncrementalOrderLevelEditText>(R.id.orderLevel).findViewById<LongClickableButton>(R.id.minusButton))

            inject(findViewById<MarginLayout>(R.id.marginLayout))
            injectDelayedMarketInfoLayout(findViewById<DelayedMarketInfoLayout>(R.id.delayedMarketInfo))
            // The buy and sell buttons are injected individually, and so is the additionalInfo
            // view inside each one.
            inject(findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).findViewById<EmphasisePriceDealButton>(R.id.buyButton))
            inject(findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).findViewById<EmphasisePriceDealButton>(R.id.sellButton))
            inject(findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).findViewById<EmphasisePriceDealButton>(R.id.buyButton).findViewById<DealButtonAdditionalInfoView>(R.id.additionalInfo))
            inject(findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).findViewById<EmphasisePriceDealButton>(R.id.sellButton).findViewById<DealButtonAdditionalInfoView>(R.id.additionalInfo))
            inject(findViewById<SpreadTextView>(R.id.spreadTextView))
            injectOrderLevelRowLayout(findViewById<OrderLevelRowLayout>(R.id.orderLevelRow))
            inject(findViewById<MarketRatesView>(R.id.marketRates))
            inject(findViewById<DealSubmitButton>(R.id.submit))
        }
    }
}
