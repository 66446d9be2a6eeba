/*
 * Shows a knockout market panel with a market name, a knockout type switch and buy/sell buttons,
 * and leaves all decisions to an injected presenter through the KnockoutMarketDetailsPanelView
 * methods. Dependencies come from a component owned by the hosting activity. The fragment itself
 * is injected in onCreate and its child widgets in onCreateView. The presenter is attached in
 * onViewCreated and detached in onDestroyView, so view calls that use requireView only work
 * between those two points. Pager visibility changes are passed on to the presenter as showPanel
 * and hidePanel.
 */
package com.ig.android.core.dealing.deal.marketdetails

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.getColorFromAttribute
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.dealing.NewDealScreenNavigator
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.tickets.KnockoutMarketDetailsComponent
import com.ig.android.core.dealing.markets.data.KnockoutType
import com.ig.android.core.dealing.navigation.DealingNavigator
import com.ig.android.core.dealing.widget.KnockoutsSwitch
import com.ig.android.core.dealing.widget.button.DealButton
import com.ig.android.core.dealing.widget.button.KnockoutsBuySellButtons
import com.ig.core.android.commons.view.setDrawables
import io.reactivex.Observable
import javax.inject.Inject

class KnockoutMarketDetailsPanelFragment : PagerVisibilityAwareFragment(), KnockoutMarketDetailsPanelView {

  @Inject
  internal lateinit var presenter: KnockoutMarketDetailsPanelPresenter

  @Inject
  internal lateinit var navigator: DealingNavigator

  companion object {

    private const val TAG = "knockout_market_details_panel"

    fun show(fragmentManager: FragmentManager, @IdRes containerId: Int) {
      // Adding only when no fragment holds TAG keeps repeated calls from stacking duplicate panels
      // in the same container.
      if (!fragmentManager.hasFragmentByTag(TAG)) {
        fragmentManager.beginTransaction()
          .add(containerId,
            KnockoutMarketDetailsPanelFragment(),
            TAG)
          .commit()
      }
    }
  }

  /**
   * The context must implement SlidableDealingContainer, otherwise the cast throws
   * ClassCastException.
   */
  override fun openFloatingDealScreen() {
    (context as SlidableDealingContainer).openFloatingDealScreen()
  }

  override fun openNewDealScreen() {
    // The panel must be nested in a parent fragment; the search starts there and walks upward.
    findNavigator(parentFragment!!).openNewDealScreen()
  }

  /**
   * Recurses up the parent chain until a fragment implements NewDealScreenNavigator; if the top is
   * reached without one, the !! on a null parentFragment throws.
   */
  private fun findNavigator(fragment: Fragment): NewDealScreenNavigator {
    return if (fragment is NewDealScreenNavigator) {
      fragment
    } else {
      findNavigator(fragment.parentFragment!!)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection runs after super.onCreate so presenter and navigator are set before any view
    // callback uses them.
    inject()
  }

  private fun inject() {
    resolveComponent()
      .injectKnockoutMarketDetailsPanelFragment(this)
  }

  override fun onCreateView(inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_knockout_market_details_panel,
    container,
    false)
    .apply {
      // The same component also injects the widgets inside the inflated layout, including each
      // deal button and its additionalInfo child, before the presenter is attached.
      val component = resolveComponent()
      component.injectKnockoutsSwitch(findViewById(R.id.knockoutsSwitch))
      component.injectDealButton(findViewById<KnockoutsBuySellButtons>(R.id.buySellButtons).findViewById(R.id.buyButton))
      component.injectDealButton(findViewById<KnockoutsBuySellButtons>(R.id.buySellButtons).findViewById(R.id.sellButton))
      component.inject(findViewById<KnockoutsBuySellButtons>(R.id.buySellButtons).findViewById<DealButton>(R.id.buyButton)
        .findViewById(R.id.additionalInfo))
      component.inject(findViewById<KnockoutsBuySellButtons>(R.id.buySellButtons).findViewById<DealButton>(R.id.sellButton)
        .findViewById(R.id.additionalInfo))
    }

  /**
   * The presenter is attached only once the view exists, because its calls back into this fragment
   * go through requireView.
   */
  override fun onViewCreated(view: View,
    savedInstanceState: Bundle?) =
    super.onViewCreated(view, savedInstanceState)
      .apply { presenter.attach(view = this@KnockoutMarketDetailsPanelFragment) }

  private fun resolveComponent(): KnockoutMarketDetailsComponent {
    // The hosting activity must implement DealingComponentContainer; resolveComponent is called in
    // both onCreate and onCreateView.
    return (activity as DealingComponentContainer).knockoutMarketDetailsInjector()
      .knockoutMarketDetailsComponent
  }

  /**
   * super runs first, then the presenter is told the panel is hidden; dispatchShown below mirrors
   * this.
   */
  override fun dispatchHidden() = super.dispatchHidden()
    .apply { presenter.hidePanel() }

  /**
   * The direction tint is an attribute, resolved against the current context's theme into a colour
   * for the market name.
   */
  override fun setDirectionTintAttr(@AttrRes attrRes: Int) = requireView()
    .findViewById<TextView>(R.id.marketName)
    .setTextColor(requireContext().getColorFromAttribute(attrRes))

  override fun setMarketName(marketName: String) = requireView()
    .findViewById<TextView>(R.id.marketName)
    .setText(marketName)

  override fun dealButtonClicks(): Observable<Unit> = requireView()
    .findViewById<KnockoutsBuySellButtons>(R.id.buySellButtons)
    .clicks()

  override fun knockoutTypeChanges(): Observable<KnockoutType> = requireView()
    .findViewById<KnockoutsSwitch>(R.id.knockoutsSwitch)
    .knockoutTypeChanges

  override fun setKnockoutType(knockoutType: KnockoutType) = requireView()
    .findViewById<KnockoutsSwitch>(R.id.knockoutsSwitch)
    .setKnockoutType(knockoutType)

  /**
   * Bull labels are looked up inside buyButton and bear labels inside sellButton; the setters that
   * follow keep this mapping.
   */
  override fun setBullLabelVisible(visible: Boolean) = requireView()
    .findViewById<KnockoutsBuySellButtons>(R.id.buySellButtons).findViewById<DealButton>(R.id.buyButton)
    .findViewById<TextView>(R.id.priceLabel)
    .changeVisibility(visible, View.INVISIBLE)

  override fun setBearLabelVisible(visible: Boolean) = requireView()
    .findViewById<KnockoutsBuySellButtons>(R.id.buySellButtons).findViewById<DealButton>(R.id.sellButton)
    .findViewById<TextView>(R.id.priceLabel)
    .changeVisibility(visible, View.INVISIBLE)

  override fun setBullLabel(@StringRes labelRes: Int) = requireView()
    .findViewById<KnockoutsBuySellButtons>(R.id.buySellButtons).findViewById<DealButton>(R.id.buyButton)
    .findViewById<TextView>(R.id.priceLabel)
    .setText(labelRes)

  override fun setBearLabel(@StringRes labelRes: Int) = requireView()
    .findViewById<KnockoutsBuySellButtons>(R.id.buySellButtons).findViewById<DealButton>(R.id.sellButton)
    .findViewById<TextView>(R.id.priceLabel)
    .setText(labelRes)

  /**
   * The icon is drawn at the right side of the price label text.
   */
  override fun setBullIcon(@DrawableRes iconRes: Int) = requireView()
    .findViewById<KnockoutsBuySellButtons>(R.id.buySellButtons).findViewById<DealButton>(R.id.buyButton)
    .findViewById<TextView>(R.id.priceLabel)
    .setDrawables(right = iconRes)

  override fun setBearIcon(@DrawableRes iconRes: Int) = requireView()
    .findViewById<KnockoutsBuySellButtons>(R.id.buySellButtons).findViewById<DealButton>(R.id.sellButton)
    .findViewById<TextView>(R.id.priceLabel)
    .setDrawables(right = iconRes)

  /**
   * Toggles the button's enabled state, not its selected state.
   */
  override fun setBullButtonEnabled(enabled: Boolean) {
    // Changes only the buy button's isEnabled flag; the label and icon setters above leave it
    // untouched.
    requireView().findViewById<KnockoutsBuySellButtons>(R.id.buySellButtons).findViewById<DealButton>(R.id.buyButton)
      .apply { isEnabled = enabled }
  }

  override fun setBearButtonEnabled(enabled: Boolean) {
    requireView().findViewById<KnockoutsBuySellButtons>(R.id.buySellButtons).findViewById<DealButton>(R.id.sellButton)
      .apply { isEnabled = enabled }
  }

  override fun dispatchShown() = super.dispatchShown()
    .apply { presenter.showPanel() }

  /**
   * The presenter is detached before super.onDestroyView, so it stops calling into the view while
   * the views still exist.
   */
  override fun onDestroyView() = presenter.detach()
    .also { super.onDestroyView() }

  override fun showDealTicket(dealTicketData: DealTicketData) {
    // If the fragment is no longer attached to an activity, nothing happens.
    val activity: Activity = activity ?: return
    navigator.openDealTicket(activity, dealTicketData)
    // The current activity closes once the ticket is opened, so the ticket replaces this screen.
    activity.finish()
    // Passing 0 for both animations switches screens with no transition.
    activity.overridePendingTransition(0, 0)
  }
}
