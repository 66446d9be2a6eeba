/*
 * Hosts the inspirations list and acts as the InspirationsView for InspirationsPresenter.
 * Dependencies are injected in onCreate. onViewCreated then builds the RecyclerView and attaches
 * the presenter, and onDestroyView detaches it. The presenter's callbacks show or hide the whole
 * root view, fill the adapter, or start the deal ticket, market details or watchlist screens. The
 * companion's show and hide add or remove the fragment under a fixed tag, and the initial-screen
 * choices travel in the fragment arguments as enum names.
 */
package com.ig.android.core.dealing.inspirations.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.FragmentArgsDelegate
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.data.MarketType
import com.ig.android.core.dealing.deal.marketdetails.MarketContainerActivity
import com.ig.android.core.dealing.deal.tabs.DealingContainerActivity
import com.ig.android.core.dealing.deal.tabs.InitialScreen
import com.ig.android.core.dealing.di.TradesComponentHolder
import com.ig.android.core.dealing.inspirations.interactors.InspirationItem
import com.ig.android.core.dealing.navigation.DealingNavigator
import javax.inject.Inject

class InspirationsFragment : Fragment(), InspirationsView {

  @Inject lateinit var presenter: InspirationsPresenter
  @Inject lateinit var navigator: DealingNavigator

  private lateinit var inspirationsAdapter: InspirationsAdapter

  /**
   * Read from the arguments on first access, and InitialScreenReader requires the non-knockout
   * entry. show always stores that entry through createArguments.
   */
  private val newDealInitialScreen: InitialScreen by FragmentArgsDelegate.create(InitialScreenReader)
  /**
   * Null when show was called without a knockout screen, in which case openDealTicket passes null
   * for knockout markets.
   */
  private val newKnockoutDealInitialScreen: InitialScreen? by lazy {
    arguments!!.getString(NEW_KNOCKOUT_DEAL_INITIAL_SCREEN)?.let { InitialScreen.valueOf(it) }
  }

  /**
   * The lambda reads presenter only when it is invoked, so it can be built during construction,
   * before onCreate has injected that lateinit field.
   */
  private val itemClickHandler = { inspirationItem: InspirationItem ->
    presenter.onItemClicked(inspirationItem)
  }

  private object InitialScreenReader : (Bundle) -> InitialScreen {
    override fun invoke(bundle: Bundle): InitialScreen {
      // valueOf throws if the stored name matches no InitialScreen constant.
      val initialScreenName = bundle.getString(NEW_DEAL_INITIAL_SCREEN)!!
      return InitialScreen.valueOf(initialScreenName)
    }
  }

  /**
   * Uses requireView, so it can only run once the view exists. A new adapter is made each time the
   * view is recreated.
   */
  private fun setupRecyclerView() {
    inspirationsAdapter = InspirationsAdapter(itemClickHandler)

    val recyclerView: RecyclerView =
        requireView().findViewById<RecyclerView>(R.id.inspirationsList)
    val layoutManager: LinearLayoutManager = LinearLayoutManager(recyclerView.context)
    recyclerView.setHasFixedSize(true)
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = inspirationsAdapter
  }

  private fun injectDependencies() {
    // Needs the hosting activity, and it runs in onCreate so presenter and navigator are set
    // before onViewCreated uses them.
    TradesComponentHolder.fromActivity(activity!!).injectInspirations(this)
  }

  override fun hideList() {
    // Hides the fragment's whole root view, not just the list, and showInspirations makes it
    // visible again.
    view?.changeVisibility(false)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_inspirations, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The adapter must exist before attachView, because the presenter may call showInspirations
    // straight away.
    setupRecyclerView()
    presenter.attachView(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    injectDependencies()
  }

  override fun openDealTicket(data: DealTicketData) {
    // For example, after show(id, fm, screenA) with no knockout screen, a KNOCKOUT market opens
    // the container with a null initial screen, and any other market opens it with screenA.
    val dealInitialScreen = if (data.marketType == MarketType.KNOCKOUT) {
      newKnockoutDealInitialScreen
    } else {
      newDealInitialScreen
    }

    startActivity(DealingContainerActivity.getIntent(activity!!, data, dealInitialScreen))
  }

  override fun openMarketDetails(data: DealTicketData) {
    context!!.startActivity(MarketContainerActivity.getIntent(context!!, data, DealDirection.NONE))
  }

  override fun showInspirations(inspirations: List<InspirationItem>) {
    view?.changeVisibility(true)
    inspirationsAdapter.setItems(inspirations)
  }

  override fun openWatchlist(watchlistId: String) {
    navigator.openWatchlistById(activity!!, watchlistId)
  }

  override fun onDestroyView() {
    // Detaching before the superclass tears down the view disposes the subscription, so no
    // callbacks reach a view whose adapter is gone.
    presenter.detachView()
    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()
    // Asks the presenter to refresh on every pause, so that returning to the screen gets fresh
    // items.
    presenter.refresh()
  }

  companion object {
    private const val LIST_TAG: String = "inspirations_list"
    private const val NEW_DEAL_INITIAL_SCREEN: String = "new_deal_initial_screen"
    private const val NEW_KNOCKOUT_DEAL_INITIAL_SCREEN: String = "new_knockout_deal_initial_screen"

    private fun createArguments(
      newDealInitialScreen: InitialScreen,
      newKnockoutDealInitialScreen: InitialScreen?
    ): InspirationsFragment {
      val fragment = InspirationsFragment()
      // Starts from a copy of any existing arguments, which are empty for a new fragment. A null
      // knockout screen is stored as a null string and read back as null.
      val arguments = Bundle(fragment.arguments ?: Bundle.EMPTY)
      arguments.putString(NEW_DEAL_INITIAL_SCREEN, newDealInitialScreen.name)
      arguments.putString(NEW_KNOCKOUT_DEAL_INITIAL_SCREEN, newKnockoutDealInitialScreen?.name)
      fragment.arguments = arguments
      return fragment
    }

    fun show(
      @IdRes containerId: Int,
      fragmentManager: FragmentManager,
      newDealInitialScreen: InitialScreen,
      newKnockoutDealInitialScreen: InitialScreen? = null
    ) {
      // Adds a fragment only when none is found under LIST_TAG, so calling show again does not
      // stack a second list.
      if (!fragmentManager.hasFragmentByTag(LIST_TAG)) {
        val fragment = createArguments(newDealInitialScreen, newKnockoutDealInitialScreen)
        fragmentManager
            .beginTransaction()
            .add(containerId, fragment, LIST_TAG)
            .commit()
      }
    }

    fun hide(fragmentManager: FragmentManager) {
      // Does nothing when no fragment carries the tag.
      fragmentManager.findFragmentByTag(LIST_TAG)?.let { fragmentManager.beginTransaction().remove(it).commit() }
    }
  }
}
