/*
 * Shows the market information screen for the epic that the hosting activity provides, as a stack
 * of sections built at runtime. After injection in onCreate, onViewCreated attaches the presenter,
 * which loads the data and calls the MarketInfoView methods here. Each of those methods inflates
 * one section layout and appends it to the marketInfo container, so sections appear in the order
 * the presenter calls them. onDestroyView detaches the presenter. The companion's show adds at
 * most one instance under the class's simple name as tag.
 */
package com.ig.android.core.dealing.marketinfo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.fromHtmlCompat
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.base.makeLinksClickable
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.DealingDataContainer
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.marketinfo.model.TiersModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_market_info.*
import kotlinx.android.synthetic.main.market_info_key_information_documents_layout.view.*
import kotlinx.android.synthetic.main.market_info_key_value_layout.view.*
import kotlinx.android.synthetic.main.market_info_row_tier.view.*
import kotlinx.android.synthetic.main.market_info_tier_labels.view.*
import kotlinx.android.synthetic.main.market_info_tiers_layout.view.*

class MarketInfoFragment : PagerVisibilityAwareFragment(), MarketInfoView {
  @Inject
  lateinit var presenter: MarketInfoPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection has to happen here, before onViewCreated reads the lateinit presenter; reading it
    // earlier throws.
    injectDependencies()
  }

  // Injects this fragment through the hosting activity's dealing component
  private fun injectDependencies() {
    (activity as DealingComponentContainer).marketInfoInjector()
        .inject(this)
  }

  override fun onCreateView(layoutInflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    return layoutInflater.inflate(R.layout.fragment_market_info, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The host activity must implement DealingDataContainer or this cast throws. Attaching starts
    // the market info request, so view callbacks can arrive from here on.
    presenter.attach(this, (activity as DealingDataContainer).epic)
  }

  override fun onFirstVisible() {
    super.onFirstVisible()
    // Screen tracking waits for the first time the fragment is visible, not for view creation, so
    // an off-screen pager page is not tracked.
    presenter.trackScreen()
  }

  override fun onDestroyView() {
    // The presenter is detached before super, so no late callback writes into views that are being
    // torn down.
    presenter.dispose()
    super.onDestroyView()
  }

  override fun showProgress(visible: Boolean) {
    this.progressBar.changeVisibility(visible)
  }

  override fun showErrorState(visible: Boolean) {
    this.errorContainer.changeVisibility(visible)
    if (visible) {
      // The error screen is a child fragment placed into errorContainer, so its lifecycle follows
      // this fragment.
      ErrorFragment.addFragment(childFragmentManager, R.id.errorContainer)
    } else {
      ErrorFragment.removeFragment(childFragmentManager)
    }
  }

  override fun showKeyValue(title: String, key: String, value: String) {
    // Passing marketInfo as parent gives the section correct layout params, but inflate does not
    // attach it, so addView below is what shows it.
    val view = inflate(R.layout.market_info_key_value_layout, marketInfo)
    view.title.text = title
    view.key.text = key
    view.value.text = value
    marketInfo.addView(view)
  }

  override fun showKeyInformationDocuments(url: String) {
    val view = inflate(R.layout.market_info_key_information_documents_layout, marketInfo)
    // The link label is the localized open_in_browser string, and the URL goes into the href. The
    // HTML is turned into styled text, and makeLinksClickable makes the anchor respond to taps.
    val linkText = "<a href=\"$url\">${getString(R.string.open_in_browser)}</a>"
    view.kidUrl.text = fromHtmlCompat(linkText)
    view.kidUrl.makeLinksClickable()
    marketInfo.addView(view)
  }

  override fun showAdditionalInfo(additionalInfo: String) {
    val view = inflate(R.layout.market_info_additional_info_layout, marketInfo)
    view.findViewById<TextView>(R.id.additionalInfo).text = additionalInfo
    marketInfo.addView(view)
  }

  override fun showSpecialInfo(specialInfo: String) {
    val view = inflate(R.layout.market_info_special_info_layout, marketInfo)
    view.findViewById<TextView>(R.id.specialInfo).text = specialInfo
    marketInfo.addView(view)
  }

  override fun showBottomNote() {
    marketInfo.addView(inflate(R.layout.market_info_bottom_note_layout, marketInfo))
  }

  override fun showTiers(tiers: TiersModel) {
    val view = inflate(R.layout.market_info_tiers_layout, marketInfo)

    view.tiersTitle.text = tiers.title
    view.tiersSubtitle.text = tiers.header
    view.tiersFooter.text = tiers.footer

    // Inside this block, this is the tiers container: the label header row goes in first, then one
    // row per tier.
    view.tiers.run {
      inflate(R.layout.market_info_tier_labels, this).run {
        positionSizeLabel.text = tiers.positionSizeLabel
        marginLabel.text = tiers.marginLabel
        addView(this)
      }

      tiers.tiers.forEachIndexed { index, tier ->
        inflate(R.layout.market_info_row_tier, this).run {
          // Tier numbers are 1-based for display, so index 0 shows "1".
          tierNumber.text = (index + 1).toString()
          positionSize.text = tier.boundaries
          margin.text = tier.factor
          // Only the last row shows the closing line
          if (index == tiers.tiers.size - 1) {
            bottomLine.changeVisibility(true)
          }
          addView(this)
        }
      }
    }

    marketInfo.addView(view)
  }

  private fun inflate(@LayoutRes layout: Int,
      parent: ViewGroup): View = layoutInflater.inflate(layout, parent, false)

  companion object {
    fun newInstance(): MarketInfoFragment = MarketInfoFragment()

    fun show(fragmentManager: FragmentManager,
        @IdRes container: Int) {
      // If a fragment with this tag is already found, nothing is added, so repeated calls do not
      // stack duplicate screens.
      if (!fragmentManager.hasFragmentByTag(MarketInfoFragment::class.java.simpleName)) {
        fragmentManager.beginTransaction()
            .add(container, newInstance(), MarketInfoFragment::class.java.simpleName)
            .commit()
      }
    }
  }
}
