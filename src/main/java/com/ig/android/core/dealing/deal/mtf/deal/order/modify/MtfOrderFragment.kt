/*
 * Runs the screen for updating or deleting an existing working order, linking its widgets to a
 * presenter through the MtfOrderView interface. When the view is inflated, the custom widgets get
 * their dependencies from the hosting activity's injector and are registered as lifecycle
 * observers; once the view exists, the fragment injects itself and attaches the presenter. The
 * presenter reads user input through the Rx streams exposed here and pushes order type, size,
 * level and direction back through the setters. Subscriptions live between onStart and onStop, and
 * onDestroyView detaches the presenter and removes every observer added earlier.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.modify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.dialog.DualActionDialogFragment
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.DealingEventsFragment
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.Data
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.OrderPreviewDialogFragment
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.OrderPreviewInjectorProvider
import com.ig.android.core.dealing.deal.mtf.rates.MtfRatesFragment
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.tickets.OrderPreviewInjector
import com.ig.android.core.dealing.deal.mtf.button.DealButtonWithQuantity
import com.ig.android.core.dealing.widget.LongClickableButton
import com.ig.android.core.dealing.widget.incremental.IncrementalOrderLevelEditText
import com.ig.core.android.commons.view.hideKeyboard

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_mtf_order.*
import kotlinx.android.synthetic.main.fragment_mtf_order.view.*
import kotlinx.android.synthetic.main.view_mtf_buttons_with_market_depth.*

class MtfOrderFragment : Fragment(), MtfOrderView, DualActionDialogFragment.Listener,
    OrderPreviewInjectorProvider {

    // Set in onViewCreated by injectDependencies, so it must not be touched before that point.
    @Inject
    lateinit var presenter: MtfOrderPresenter

    // Casts the host on every read, so the fragment only works while attached to an activity
    // implementing DealingComponentContainer.
    private val orderInjector get() = (activity as DealingComponentContainer).mtfOrderInjector()

    // The order level editor and the deal buttons are inflated by the row and button views, so
    // they are found by id.
    private val View.orderLevel get() = findViewById<IncrementalOrderLevelEditText>(R.id.orderLevel)
    private val View.buyButton get() = findViewById<DealButtonWithQuantity>(R.id.buyButton)
    private val View.sellButton get() = findViewById<DealButtonWithQuantity>(R.id.sellButton)
    // requireView throws if read before onCreateView returns or after the view is destroyed.
    private val orderLevel get() = requireView().orderLevel

    // Views are looked up on the freshly inflated layout, as getView() is not set yet
    private fun bindViews(view: View) {
        // Read once so that every widget below is injected from the object returned by a single
        // mtfOrderInjector call.
        val injector = orderInjector
        injector.injectKidUrlLinkView(view.kidUrl)
        injector.injectIncrementalOrderLevelEditText(view.orderLevel)
        // The plus and minus buttons sit inside the level editor, so they are looked up through it
        // rather than the root view.
        injector.injectLongClickableButton(view.orderLevel.findViewById<LongClickableButton>(R.id.plusButton))
        injector.injectLongClickableButton(view.orderLevel.findViewById<LongClickableButton>(R.id.minusButton))
        injector.injectMtfPositionInfoLayout(view.positionInfo)
        injector.injectMarketClosedIndicatorLayout(view.marketClosedIndicator)
        injector.injectDealButtonWithQuantity(view.buyButton)
        injector.injectDealButtonWithQuantity(view.sellButton)
        injector.injectOrderLevelRowLayout(view.orderLevelRow)

        // The consideration layout and the submit button are injected through an order-ticket
        // component rather than the plain injector.
        injector.createOrderTicketComponent().run {
            injectMtfConsiderationLayout(view.considerationLayout)
            injectPreviewAwareSubmitButton(view.updateOrderButton)
        }
    }

    // Called from onViewCreated before attachView, so the presenter is set by the time it is first
    // used.
    private fun injectDependencies() {
        orderInjector.createOrderTicketComponent().injectOrderFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_mtf_order, container, false)
        .also {
            // Binding comes before the observers are added, so each widget has its dependencies
            // before lifecycle events reach it.
            bindViews(it)
            // The fragment's lifecycle outlives its view, which is why each of these observers is
            // removed again in onDestroyView.
            lifecycle.addObserver(it.considerationLayout)
            lifecycle.addObserver(it.positionInfo)
            lifecycle.addObserver(it.marketClosedIndicator)
            lifecycle.addObserver(it.buyButton)
            lifecycle.addObserver(it.sellButton)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        injectDependencies()
        // marketDepth is resolved through getView, which is only set after onCreateView returns,
        // so it is registered here instead.
        lifecycle.addObserver(marketDepth)
        // Lets the level editor follow switches between buy and sell.
        orderLevel.setDirectionChanges(buySellButtons.directionChanges())
        // Attached last, so every stream and setter the presenter may touch already exists; the
        // saved state lets it restore itself.
        presenter.attachView(this, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // After recreation the child FragmentManager restores these fragments itself, so adding
        // them again would create duplicates.
        if (savedInstanceState == null) {
            DealingEventsFragment.show(R.id.dealingEventsContainer, childFragmentManager)
            MtfRatesFragment.show(childFragmentManager, R.id.ratesContainer)
        }
    }

    override fun submitClicks() = updateOrderButton.debouncedClicks()

    // Text edits are turned into plain strings before they reach the presenter.
    override fun orderLevelChanges() = orderLevel
        .textChanges()
        .map(CharSequenceToStringMapper)

    override fun marketDepthPriceSelections() = marketDepth.rowInputChanges()

    override fun deleteOrderClicks() = deleteOrderButton.debouncedClicks()

    override fun setOrderType(value: String) {
        orderType.text = value
    }

    override fun setSize(value: String) {
        quantity.text = value
    }

    override fun setOrderLevel(value: String) {
        orderLevel.setValue(value)
    }

    override fun setDirection(direction: DealDirection) {
        buySellButtons.setDirection(direction)
        // Both the selected side and the enabled state follow the direction the presenter sends.
        buySellButtons.updateEnabledState(direction)
    }

    override val injector: OrderPreviewInjector
        get() = orderInjector.createOrderTicketComponent()

    override fun openPreview(data: Data) {
        // A preview request is dropped silently while the submit button is not activated.
        if (updateOrderButton.isActivated) {
            OrderPreviewDialogFragment.show(childFragmentManager, data)
        }
    }

    override fun showDeleteOrderDialog() {
        DualActionDialogFragment.newInstance(
            DeleteOrder,
            getString(R.string.delete_working_order_question),
            getString(R.string.delete_working_order_message),
            positiveButtonText = getString(R.string.delete),
            negativeButtonText = getString(R.string.cancel)
        )
            .show(childFragmentManager)
    }

    // Receives results from every dual-action dialog; only the delete tag triggers a deletion.
    override fun onConfirm(dialogTag: String, extras: Bundle) {
        if (dialogTag == DeleteOrder) {
            presenter.deleteOrder()
        }
    }

    override fun hideKeyboard() {
        // If the fragment is detached, the activity is null and nothing happens.
        activity?.hideKeyboard()
    }

    override fun onStart() {
        super.onStart()
        // The button is told it is shown before the presenter subscribes to its clicks.
        updateOrderButton.onShown()
        presenter.bind()
    }

    override fun onStop() {
        super.onStop()
        updateOrderButton.onHidden()
        // Must stay paired with bind in onStart, which subscribes again on the next start.
        presenter.clearSubscriptions()
    }

    override fun onDestroyView() {
        // Detached first, so the presenter cannot push values into views that are being torn down.
        presenter.detachView()
        // The view is still available here because super.onDestroyView has not run yet.
        requireView().let {
            lifecycle.removeObserver(it.considerationLayout)
            lifecycle.removeObserver(it.positionInfo)
            lifecycle.removeObserver(it.marketClosedIndicator)
            lifecycle.removeObserver(it.buyButton)
            lifecycle.removeObserver(it.sellButton)
            lifecycle.removeObserver(marketDepth)
        }
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the presenter add its own state to the bundle it later receives in attachView.
        presenter.saveState(outState)
    }

    companion object {
        /**
         * Tag shared by showDeleteOrderDialog and onConfirm to recognise the delete confirmation.
         */
        private const val DeleteOrder = "delete order"
        fun create() = MtfOrderFragment()
    }


}
