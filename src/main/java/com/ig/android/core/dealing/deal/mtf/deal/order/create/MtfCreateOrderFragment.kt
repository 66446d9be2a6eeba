/*
 * Hosts the screen for creating an order: it builds the view, injects dependencies into its child
 * widgets and itself, and gives a presenter streams of user input and methods to update the UI.
 * The presenter is attached in onViewCreated, started in onResume, disposed in onPause and
 * detached in onDestroyView, so subscriptions live only while the screen is resumed. Input is
 * combined into a Data value from four sources: size text, buy/sell direction, order-level text
 * and the selected order type. Submit clicks are debounced, and a preview dialog opens only while
 * the submit button is activated. Validation errors appear as snackbars in the dealing-events
 * container.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.create

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.ig.android.core.base.SnackbarType
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.showSnackBar
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.DealingEventsFragment
import com.ig.android.core.dealing.deal.mtf.button.DealButtonWithQuantity
import com.ig.android.core.dealing.deal.mtf.button.MtfBuySellButtons
import com.ig.android.core.dealing.deal.mtf.button.PreviewAwareSubmitButton
import com.ig.android.core.dealing.deal.mtf.deal.MarketClosedIndicatorLayout
import com.ig.android.core.dealing.deal.mtf.deal.MinMaxQuantityHintLayout
import com.ig.android.core.dealing.deal.mtf.deal.MtfCombinedOrderType
import com.ig.android.core.dealing.deal.mtf.deal.depth.MarketDepthLayout
import com.ig.android.core.dealing.deal.mtf.deal.kid.KidUrlLinkView
import com.ig.android.core.dealing.deal.mtf.deal.order.consideration.MtfConsiderationLayout
import com.ig.android.core.dealing.deal.mtf.deal.order.info.MtfPositionInfoLayout
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.Data
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.OrderPreviewDialogFragment
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.OrderPreviewInjectorProvider
import com.ig.android.core.dealing.deal.mtf.deal.profitloss.MtfProfitLossLayout
import com.ig.android.core.dealing.deal.mtf.rates.MtfRatesFragment
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.MtfCreateOrderInjector
import com.ig.android.core.dealing.di.tickets.OrderPreviewInjector
import com.ig.android.core.dealing.widget.LongClickableButton
import com.ig.android.core.dealing.widget.OrderLevelRowLayout
import com.ig.android.core.dealing.widget.incremental.IncrementalOrderLevelEditText
import com.ig.android.core.dealing.widget.incremental.IncrementalSizeEditText
import com.ig.core.android.commons.resources.StringResolver
import com.ig.core.android.commons.view.hideKeyboard
import com.jakewharton.rxbinding2.widget.RxAdapterView

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import javax.inject.Inject

/**
 * Serves as the presenter's view, and provides an OrderPreviewInjector taken from the same ticket
 * component that injects this fragment.
 */
class MtfCreateOrderFragment : Fragment(), MtfCreateOrderView,
        OrderPreviewInjectorProvider {
    /**
     * Set by injectDependencies in onViewCreated. Any use before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: MtfCreateOrderPresenter

    /**
     * Used for the order-type labels, so the spinner adapter has to be created after
     * injectDependencies.
     */
    @Inject
    lateinit var stringResolver: StringResolver

    /**
     * Re-read on every access. It fails if the fragment is detached or the host activity does not
     * implement DealingComponentContainer.
     */
    private val createOrderInjector: MtfCreateOrderInjector
        get() = (activity as DealingComponentContainer).mtfCreateOrderInjector()

    override val injector: OrderPreviewInjector
        get() = createOrderInjector.getMtfCreateOrderTicketComponent()

    /**
     * Builds one spinner entry for each MtfCombinedOrderType value, in declaration order, each
     * wrapped with its resolved label.
     */
    private fun createOrderTypeAdapter(): SpinnerAdapter {
        val orderTypeItems = MtfCombinedOrderType.values().map { CombinedOrderTypeLabel(it, stringResolver) }
        return object : ArrayAdapter<CombinedOrderTypeLabel>(context!!,
                android.R.layout.simple_spinner_item,
                orderTypeItems) {
            /**
             * Only the collapsed spinner view is overridden to show the label. The cast holds
             * because simple_spinner_item inflates a TextView.
             */
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val dropdownView = super.getView(position, convertView, parent)
                (dropdownView as TextView).text = getItem(position)?.label
                return dropdownView
            }
        }.apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
    }

    /**
     * Turns spinner positions back into order types through the adapter, so the adapter must be
     * set before anyone subscribes. RxBinding's itemSelections also emits the current selection
     * when subscribed.
     */
    private fun orderTypeSelections(): Observable<MtfCombinedOrderType> =
            requireView().findViewById<Spinner>(R.id.orderTypes).let { orderTypes ->
                RxAdapterView.itemSelections(orderTypes)
                        // -1 is reported while nothing is selected
                        .filter { it != AdapterView.INVALID_POSITION }
                        .map { position -> orderTypes.adapter.getItem(position) as CombinedOrderTypeLabel }
                        .map { item -> item.combinedOrderType }
            }

    /**
     * Child views get their dependencies before they are registered as lifecycle observers, so
     * they are injected by the time lifecycle events reach them.
     */
    override fun onCreateView(viewInflater: LayoutInflater,
                              containerGroup: ViewGroup?, bundle: Bundle?): View? =
            viewInflater.inflate(R.layout.fragment_mtf_create_order, containerGroup, false).also { view ->

                injectViews(view)
                // These views are registered as lifecycle observers of this fragment, so they
                // follow its start and stop events until onDestroyView removes them.
                lifecycle.addObserver(view.findViewById<MtfConsiderationLayout>(R.id.considerationLayout))
                lifecycle.addObserver(view.findViewById<MtfPositionInfoLayout>(R.id.positionInfo))
                lifecycle.addObserver(view.findViewById<MtfProfitLossLayout>(R.id.profitLossLayout))
                lifecycle.addObserver(view.findViewById<MarketDepthLayout>(R.id.marketDepth))
                lifecycle.addObserver(view.findViewById<MarketClosedIndicatorLayout>(R.id.marketClosedIndicator))
                lifecycle.addObserver(view.findViewById<MinMaxQuantityHintLayout>(R.id.minMaxHint))
                lifecycle.addObserver(view.findViewById<DealButtonWithQuantity>(R.id.sellButton))
                lifecycle.addObserver(view.findViewById<DealButtonWithQuantity>(R.id.buyButton))

                // The profit/loss layout follows the same direction stream that the buy/sell
                // buttons publish.
                view.findViewById<MtfProfitLossLayout>(R.id.profitLossLayout)
                        .directionChanges = view.findViewById<MtfBuySellButtons>(R.id.buySellButtons)
                                .directionChanges()
            }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: the adapter needs stringResolver and attach needs presenter.
        injectDependencies()
        requireView().findViewById<Spinner>(R.id.orderTypes).adapter = createOrderTypeAdapter()
        // Limits the size keyboard to whole numbers with an optional sign, with no decimal point.
        requireView().findViewById<IncrementalSizeEditText>(R.id.size).value
                .inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        // The order-level widget reacts to direction changes, as the profit/loss layout does.
        requireView().findViewById<IncrementalOrderLevelEditText>(R.id.orderLevel)
                .setDirectionChanges(requireView()
                        .findViewById<MtfBuySellButtons>(R.id.buySellButtons).directionChanges())
        // The second flag is true only on a fresh creation, with no saved state. It throws if
        // arguments were never set, as happens when the fragment is built without newInstance.
        presenter.attach(this,
                arguments!!.getBoolean(KEY_OPEN_FROM_POSITIONS),
                savedInstanceState == null)
    }

    override fun setDirection(dealDirection: DealDirection) = requireView()
            .findViewById<MtfBuySellButtons>(R.id.buySellButtons)
            .setDirection(dealDirection)

    /**
     * If the submit button is not activated, the request is dropped silently.
     */
    override fun openPreview(data: Data) {
        requireView().findViewById<PreviewAwareSubmitButton>(R.id.submit)
                .apply { if (isActivated) OrderPreviewDialogFragment.show(childFragmentManager, data) }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // After recreation the child fragment manager restores these fragments itself, so adding
        // them again would create duplicates.
        if (savedInstanceState == null) {
            DealingEventsFragment.show(R.id.dealingEventsContainer, childFragmentManager)
            MtfRatesFragment.show(childFragmentManager, R.id.ratesContainer)
        }
    }

    /**
     * combineLatest emits nothing until all four sources have emitted once, then emits on every
     * change. For example, typing "5" after direction BUY, level "100" and a selected type gives
     * Data("5"-based quantity, BUY, "100", type).
     */
    override fun observeInputChanges() =
            Observables.combineLatest(requireView().findViewById<IncrementalSizeEditText>(R.id.size).value.afterTextChanged(),
                    requireView().findViewById<MtfBuySellButtons>(R.id.buySellButtons).directionChanges(),
                    requireView().findViewById<IncrementalOrderLevelEditText>(R.id.orderLevel).value.afterTextChanged(),
                    orderTypeSelections(),
                    { quantity, direction, orderLevel, orderType -> Data(quantity, direction, orderLevel, orderType) })

    override fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    /**
     * Debounced so that a quick double tap does not produce two submits.
     */
    override fun observeSubmits(): Observable<Unit> =
            requireView().findViewById<PreviewAwareSubmitButton>(R.id.submit).debouncedClicks()

    override fun onDestroyView() {
        // Detaching first stops the presenter from calling back into views that are about to go
        // away.
        presenter.detach()
        // Removes exactly the observers added in onCreateView, which keeps registration and
        // removal symmetric.
        requireView().let { view ->
            lifecycle.removeObserver(view.findViewById<MtfConsiderationLayout>(R.id.considerationLayout))
            lifecycle.removeObserver(view.findViewById<MtfPositionInfoLayout>(R.id.positionInfo))
            lifecycle.removeObserver(view.findViewById<MtfProfitLossLayout>(R.id.profitLossLayout))
            lifecycle.removeObserver(view.findViewById<MarketDepthLayout>(R.id.marketDepth))
            lifecycle.removeObserver(view.findViewById<MarketClosedIndicatorLayout>(R.id.marketClosedIndicator))
            lifecycle.removeObserver(view.findViewById<MinMaxQuantityHintLayout>(R.id.minMaxHint))
            lifecycle.removeObserver(view.findViewById<DealButtonWithQuantity>(R.id.sellButton))
            lifecycle.removeObserver(view.findViewById<DealButtonWithQuantity>(R.id.buyButton))
        }
        super.onDestroyView()
    }

    /**
     * The row and its divider are always toggled together.
     */
    override fun setOrderLevelVisibility(visible: Boolean) {
        requireView().findViewById<OrderLevelRowLayout>(R.id.orderLevelRow).changeVisibility(visible)
        requireView().findViewById<View>(R.id.quantityDivider).changeVisibility(visible)
    }

    /**
     * When sell is allowed, the default sell listener is restored. Otherwise a sell tap calls
     * presenter.observeExposure.
     */
    override fun setSellAllowed(allowed: Boolean) {
        when(allowed) {
            true -> requireView().findViewById<MtfBuySellButtons>(R.id.buySellButtons)
                            .resetSellButtonClickListener()
            false -> requireView().findViewById<MtfBuySellButtons>(R.id.buySellButtons)
                            .setSellButtonCustomOnClickListener( { presenter.observeExposure() })
        }
    }

    /**
     * Both "no turbos" messages are shown as validation-error snackbars.
     */
    override fun showNoTurbosToSell() {
        showErrorMessage(R.string.mtf_no_turbos_to_sell)
    }

    override fun showNoAvailableTurbosToSell() {
        showErrorMessage(R.string.mtf_no_available_turbos_to_sell)
    }

    /**
     * Emits whenever a market depth row is selected. The presenter can then push a price back
     * through showMarketPrice.
     */
    override fun observeMarketDepthPriceSelection() =
            requireView().findViewById<MarketDepthLayout>(R.id.marketDepth).rowInputChanges()

    /**
     * The market price becomes the order level.
     */
    override fun showMarketPrice(priceAmount: String) {
        requireView().findViewById<IncrementalOrderLevelEditText>(R.id.orderLevel).setValue(priceAmount)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with start in onResume, so subscriptions end when the screen stops being in the
        // foreground.
        presenter.dispose()
        // Mirrors onShown in onResume.
        requireView().findViewById<PreviewAwareSubmitButton>(R.id.submit).onHidden()
    }

    override fun setOrderLevel(orderLevel: String) {
        requireView().findViewById<IncrementalOrderLevelEditText>(R.id.orderLevel).setValue(orderLevel)
    }

    override fun onResume() {
        super.onResume()
        // The button is marked shown before the presenter starts.
        requireView().findViewById<PreviewAwareSubmitButton>(R.id.submit).onShown()
        presenter.start()
    }

    /**
     * Fills presenter and stringResolver from the ticket component.
     */
    private fun injectDependencies() = createOrderInjector.getMtfCreateOrderTicketComponent().injectMtfCreateOrderFragment(this)

    private fun showErrorMessage(@StringRes messageId: Int) {
        val dealingEventContainer = requireView().findViewById<FrameLayout>(R.id.dealingEventsContainer)
        dealingEventContainer.showSnackBar(
                SnackbarType.VALIDATION_ERROR,
                getString(messageId))
    }

    /**
     * Uses two injectors: some widgets take it directly from createOrderInjector, the rest from
     * its ticket component. The plus and minus buttons nested in the increment widgets are
     * injected on their own.
     */
    private fun injectViews(view: View) {
        createOrderInjector.apply {
            injectKidUrlLinkView(view.findViewById<KidUrlLinkView>(R.id.kidUrl))
            injectIncrementalOrderLevelEditText(view.findViewById<IncrementalOrderLevelEditText>(R.id.orderLevel))
            injectLongClickableButton(view.findViewById<IncrementalOrderLevelEditText>(R.id.orderLevel)
                    .findViewById<LongClickableButton>(R.id.plusButton))
            injectLongClickableButton(view.findViewById<IncrementalOrderLevelEditText>(R.id.orderLevel)
                    .findViewById<LongClickableButton>(R.id.minusButton))
            injectMtfPositionInfoLayout(view.findViewById<MtfPositionInfoLayout>(R.id.positionInfo))
            injectMarketClosedIndicatorLayout(view.findViewById<MarketClosedIndicatorLayout>(R.id.marketClosedIndicator))
            injectDealButtonWithQuantity(view.findViewById<DealButtonWithQuantity>(R.id.buyButton))
            injectDealButtonWithQuantity(view.findViewById<DealButtonWithQuantity>(R.id.sellButton))
            injectOrderLevelRowLayout(view.findViewById<OrderLevelRowLayout>(R.id.orderLevelRow))
        }.getMtfCreateOrderTicketComponent().run {
            injectIncrementalSizeEditText(view.findViewById(R.id.size))
            injectLongClickableButton(view.findViewById<IncrementalSizeEditText>(R.id.size)
                    .findViewById(R.id.plusButton))
            injectLongClickableButton(view.findViewById<IncrementalSizeEditText>(R.id.size)
                    .findViewById(R.id.minusButton))
            injectMtfConsiderationLayout(view.findViewById(R.id.considerationLayout))
            injectProfitLossLayout(view.findViewById(R.id.profitLossLayout))
            injectMinMaxQuantityHintLayout(view.findViewById(R.id.minMaxHint))
            injectPreviewAwareSubmitButton(view.findViewById(R.id.submit))
        }
    }

    companion object {
        /**
         * Boolean argument that newInstance sets and onViewCreated reads.
         */
        const val KEY_OPEN_FROM_POSITIONS = "key_opened_from_positions"

        fun newInstance(openedFromPositions: Boolean): MtfCreateOrderFragment = MtfCreateOrderFragment()
                .apply {
                    // Copies any existing arguments, or an empty bundle on a new instance, and
                    // adds the flag.
                    arguments = Bundle(arguments ?: Bundle.EMPTY).apply {
                        putBoolean(KEY_OPEN_FROM_POSITIONS, openedFromPositions)
                    }
                }
    }
}
