/*
 * Screen for closing a position, run together with ClosePositionPresenter. onCreate injects the
 * fragment from a ticket component that it gets from the hosting activity. onCreateView injects
 * each child widget and decorates the layout, and onViewCreated attaches the presenter. The
 * presenter reads the closing size, the advanced options and the submit clicks as Observables from
 * this view, and it writes back the direction, size and field state. Presenter subscriptions start
 * when the pager shows the page and are disposed when it is hidden.
 */
package com.ig.android.core.dealing.deal.close

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputEditText
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.addDecimalInputFilter
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.DealScreenDecorator
import com.ig.android.core.dealing.deal.SpreadTextView
import com.ig.android.core.dealing.deal.advanced.AdvancedData
import com.ig.android.core.dealing.deal.advanced.AdvancedDealingOptionsLayout
import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer
import com.ig.android.core.dealing.deal.margin.view.MarginLayout
import com.ig.android.core.dealing.deal.margin.view.VanillaOptionsMarginLayout
import com.ig.android.core.dealing.di.ClosePositionOrderTypeDeterminer
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.tickets.ClosePositionTicketComponent
import com.ig.android.core.dealing.di.tickets.PremiumModule
import com.ig.android.core.dealing.widget.CommissionLayout
import com.ig.android.core.dealing.widget.DealSubmitButton
import com.ig.android.core.dealing.widget.DelayedMarketInfoLayout
import com.ig.android.core.dealing.widget.MarketRatesView
import com.ig.android.core.dealing.widget.PremiumLayout
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView
import com.ig.android.core.dealing.widget.button.EmphasisePriceBuySellButtons
import com.ig.android.core.dealing.widget.button.EmphasisePriceDealButton
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLayout
import com.ig.core.android.commons.view.hideKeyboard
import io.reactivex.Observable
import javax.inject.Inject

class ClosePositionFragment : PagerVisibilityAwareFragment(), ClosePositionView {

  @Inject
  lateinit var decorator: DealScreenDecorator

  @Inject
  lateinit var presenter: ClosePositionPresenter

  /**
   * The qualifier picks the close-position determiner, which observes this fragment's lifecycle
   * from onCreate onward.
   */
  @Inject
  @field:ClosePositionOrderTypeDeterminer
  lateinit var positionOrderTypeDeterminer: PositionOrderTypeDeterminer

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.fragment_close_position, container, false)
    // Widgets are injected before decorate runs on the inflated view.
    bindViews(view)
    decorator.decorate(view)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The filter is installed before attachView, so it is already in place when the presenter
    // subscribes to closingSize.
    addClosingSizeInputFilter()
    requireView().findViewById<DealSubmitButton>(R.id.submit).setText(getString(R.string.close_position_title))
    // savedInstanceState is passed through so the presenter can restore what it wrote in
    // saveState.
    presenter.attachView(this, savedInstanceState)
    requireView().findViewById<DelayedMarketInfoLayout>(R.id.delayedMarketInfo).unbind()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must come first, because positionOrderTypeDeterminer is lateinit and reading it
    // before injection throws UninitializedPropertyAccessException.
    injectDependencies()
    lifecycle.addObserver(positionOrderTypeDeterminer)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The presenter writes into the same bundle after the superclass, and that bundle comes back
    // through attachView.
    presenter.saveState(outState)
  }

  override fun onDestroyView() {
    // The presenter is detached while the view still exists, before super tears it down.
    presenter.detachView()
    super.onDestroyView()
  }

  override fun dispatchShown() {
    super.dispatchShown()
    // Presenter work runs only while the page is visible, and dispatchHidden disposes it.
    presenter.start()
  }

  override fun dispatchHidden() {
    super.dispatchHidden()
    presenter.disposeSubscriptions()
  }

  override fun showDirection(direction: DealDirection) {
    requireView().findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).setDirection(direction)
  }

  override fun showOppositeDirection(dealDirection: DealDirection) {
    requireView().findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).updateEnabledState(dealDirection)
  }

  override fun showCloseSize(formattedMax: String) {
    requireView().findViewById<TextInputEditText>(R.id.closingSize).setText(formattedMax)
  }

  /**
   * The flag only changes the visibility of the market rates view.
   */
  override fun setFieldsEnabled(enabled: Boolean) {
    requireView().findViewById<MarketRatesView>(R.id.marketRates).changeVisibility(enabled)
  }

  override fun onFirstVisible() {
    super.onFirstVisible()
    // This runs only on the first time the page becomes visible, so the close is tracked once for
    // each fragment instance.
    presenter.trackClose()
  }

  /**
   * Like every view lookup here, this goes through requireView, so it throws IllegalStateException
   * when called outside the view's lifetime.
   */
  override fun closingSize(): Observable<String> {
    return requireView().findViewById<TextInputEditText>(R.id.closingSize).afterTextChanged()
  }

  override fun advancedInputChanges(): Observable<AdvancedData> {
    return requireView().findViewById<AdvancedDealingOptionsLayout>(R.id.advancedOptions).inputChanges()
  }

  override fun submits(): Observable<Unit> {
    return requireView().findViewById<DealSubmitButton>(R.id.submit).debouncedClicks()
  }

  /**
   * When the fragment has no activity, the method returns without hiding the keyboard.
   */
  override fun onDealSubmitted() {
    (activity ?: return).hideKeyboard()
  }

  private fun injectDependencies() {
    // getTicketComponent casts the activity, so a host that is not a DealingComponentContainer, or
    // a missing activity, makes this throw.
    getTicketComponent().inject(this)
  }

  private fun addClosingSizeInputFilter() {
    requireView().findViewById<TextInputEditText>(R.id.closingSize).addDecimalInputFilter()
  }

  private fun bindViews(view: View) {
    val ticketComponent = getTicketComponent()
    // Each button is found inside buySellButtons, and additionalInfo is then found inside each
    // button, so the same id resolves to a separate view for buy and for sell.
    ticketComponent.inject(view.findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).findViewById<EmphasisePriceDealButton>(R.id.buyButton))
    ticketComponent.inject(view.findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).findViewById<EmphasisePriceDealButton>(R.id.sellButton))
    ticketComponent.inject(view.findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).findViewById<EmphasisePriceDealButton>(R.id.buyButton).findViewById<DealButtonAdditionalInfoView>(R.id.additionalInfo))
    ticketComponent.inject(view.findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).findViewById<EmphasisePriceDealButton>(R.id.sellButton).findViewById<DealButtonAdditionalInfoView>(R.id.additionalInfo))
    ticketComponent.inject(view.findViewById<MarketStatisticsLayout>(R.id.statsView))
    ticketComponent.inject(view.findViewById<MarginLayout>(R.id.marginLayout))
    ticketComponent.inject(view.findViewById<CommissionLayout>(R.id.commissionLayout))
    ticketComponent.inject(view.findViewById<VanillaOptionsMarginLayout>(R.id.vanillaOptionsMarginLayout))
    // The delayed market info layout has its own injection method on the component.
    ticketComponent.injectDelayedMarketInfoLayout(view.findViewById<DelayedMarketInfoLayout>(R.id.delayedMarketInfo))
    ticketComponent.inject(view.findViewById<MarketRatesView>(R.id.marketRates))
    ticketComponent.inject(view.findViewById<DealSubmitButton>(R.id.submit))
    ticketComponent.inject(view.findViewById<SpreadTextView>(R.id.spreadTextView))
    // The premium subcomponent is built with the direction-change stream from the buy/sell
    // buttons, so the premium layout is tied to the direction the user selects.
    ticketComponent.premiumComponent(PremiumModule(view.findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).directionChanges()))
        .injectPremiumLayout(view.findViewById<PremiumLayout>(R.id.premiumLayout))
  }

  private fun getTicketComponent(): ClosePositionTicketComponent =
    (activity as DealingComponentContainer).positionInjector().closePositionTicketComponent()

  companion object {
    // The factory takes no arguments and so passes nothing to the fragment.
    fun newInstance() = ClosePositionFragment()
  }
}
