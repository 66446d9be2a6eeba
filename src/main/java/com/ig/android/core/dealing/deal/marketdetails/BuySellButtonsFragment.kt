/*
 * Shows the buy and sell buttons and the spread for a market, and passes taps to
 * BuySellButtonsPresenter. The presenter is injected in onCreate, attached in onViewCreated and
 * detached in onDestroyView, so it holds this view only while the layout exists. Pager visibility
 * changes pause and resume the presenter. The presenter calls back here to enable the buttons, to
 * open the deal screen through an ancestor navigator, or to hide the sliding container.
 */
package com.ig.android.core.dealing.deal.marketdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.base.unsafeLazy
import com.ig.android.core.dealing.NewDealScreenNavigator
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.tickets.MarketDetailsComponent
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_buy_sell_buttons_and_spread.*
import kotlinx.android.synthetic.main.fragment_buy_sell_buttons_and_spread.view.*
import kotlinx.android.synthetic.main.emphasise_price_buy_sell_buttons.view.*
import kotlinx.android.synthetic.main.emphasise_price_deal_button.view.additionalInfo

class BuySellButtonsFragment : PagerVisibilityAwareFragment(), BuySellButtonsView {

  /**
   * Resolved on first use from the host activity, which must implement DealingComponentContainer
   * or the cast throws.
   */
  private val component: MarketDetailsComponent by unsafeLazy {
    (activity as DealingComponentContainer).marketDetailsInjector().marketDetailsComponent
  }

  @Inject lateinit var presenter: BuySellButtonsPresenter

  /**
   * Runs in onCreate so the presenter exists before onViewCreated uses it.
   */
  private fun injectDependencies() {
    component.injectBuySellButtonsFragment(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?) = inflater.inflate(
        R.layout.fragment_buy_sell_buttons_and_spread, container, false).also {
    // The buttons and the spread text inside the inflated layout are injected by hand, one call
    // per view.
    component.injectEmphasisePriceDealButton(it.buySellButtons.buyButton)
    component.injectEmphasisePriceDealButton(it.buySellButtons.sellButton)
    component.injectDealButtonAdditionalInfoView(it.buySellButtons.buyButton.additionalInfo)
    component.injectDealButtonAdditionalInfoView(it.buySellButtons.sellButton.additionalInfo)
    component.injectSpreadTextView(it.spreadTextView)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    presenter.attach(this)
    // The presenter records the tapped direction and then decides whether to hide the container or
    // open the deal screen.
    buySellButtons.buyButton.setOnClickListener { presenter.placeDeal(DealDirection.BUY) }
    buySellButtons.sellButton.setOnClickListener { presenter.placeDeal(DealDirection.SELL) }
  }

  override fun openDealScreen() {
    // The search starts at the parent rather than this fragment, and it throws if no ancestor
    // implements NewDealScreenNavigator.
    findNavigator(parentFragment!!).openNewDealScreen()
  }

  // Walks up the parent fragments until one acts as the deal screen navigator.
  private fun findNavigator(fragment: Fragment): NewDealScreenNavigator =
      if (fragment is NewDealScreenNavigator) fragment
      else findNavigator(fragment.parentFragment!!)

  /**
   * The hosting context must implement SlidableDealingContainer.
   */
  override fun hideContainer() {
    (context as SlidableDealingContainer).hideContainer()
  }

  override fun dispatchHidden() {
    super.dispatchHidden()
    // Tells the presenter the page is hidden; dispatchShown below tells it the page is visible
    // again.
    presenter.pause()
  }

  override fun dispatchShown() {
    super.dispatchShown()
    presenter.resume()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    injectDependencies()
  }

  /**
   * Enables or disables both buttons together; their visibility is not changed.
   */
  override fun setButtonsEnabled(visible: Boolean) {
    buySellButtons.buyButton.isEnabled = visible
    buySellButtons.sellButton.isEnabled = visible
  }

  override fun onDestroyView() {
    // Detaching before super stops status updates from reaching these buttons and drops the
    // presenter's reference to this view.
    presenter.detach()
    super.onDestroyView()
  }

  companion object {
    fun show(fragmentManager: FragmentManager, @IdRes container: Int) {
      // The fixed tag makes repeat calls do nothing once the fragment is in the manager.
      if (!fragmentManager.hasFragmentByTag("buy_sell_buttons")) {
        fragmentManager.beginTransaction()
            .add(container, BuySellButtonsFragment(), "buy_sell_buttons")
            .commit()
      }
    }
  }
}
