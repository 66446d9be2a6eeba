/*
 * Decides what the inspirations screen shows and where a tapped item leads. attachView subscribes
 * to the interactor's items unless the account type is Mtf, in which case it hides the list. Data
 * and errors reach the view through two consumers that hold the view passed in. detachView clears
 * the view and disposes the subscription, and whether that disposable is disposed also gates
 * refresh.
 */
package com.ig.android.core.dealing.inspirations.presentation

import com.ig.android.core.base.AccountType
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.data.MarketType
import com.ig.android.core.dealing.inspirations.interactors.InspirationItem
import com.ig.android.core.dealing.inspirations.interactors.InspirationsInteractor
import com.ig.android.core.dealing.isOptionInstrumentType
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

class InspirationsPresenter @Inject constructor(private val inspirationsInteractor: InspirationsInteractor, private val dealingConfiguration: DealingConfiguration, private val accountInfoProvider: DealingAccountInfoProvider) {

  private var view: InspirationsView? = null
  /**
   * Starts as already disposed, so refresh does nothing and detachView has something to dispose
   * before any subscription exists.
   */
  private var disposable: Disposable = Disposables.disposed()

  private fun isDealingAllowed(): Boolean {
    return accountInfoProvider.accountType !=
        AccountType.Mtf
  }

  fun detachView() {
    view = null
    disposable = RxUtils.disposeSafely(disposable)
  }

  fun onItemClicked(item: InspirationItem) {
    // Clicks that arrive after detachView are dropped.
    val currentView = view ?: return

    if (item is InspirationItem.Watchlist) {
      currentView.openWatchlist(item.watchlist.id)

    } else if (item is InspirationItem.RecentlyTradedMarket) {
      val market = item.market
      // Knockout is checked first, so a knockout market whose instrument type is an option still
      // gets KNOCKOUT.
      val marketType = if (market.knockout) {
        MarketType.KNOCKOUT
      } else if (market.instrumentType.isOptionInstrumentType()) {
        MarketType.VANILLA_OPTION
      } else {
        MarketType.REGULAR
      }

      val data = DealTicketData(market.instrumentName, market.epic, marketType)

      // When the floating deal screen is enabled, a tap opens market details instead of the deal
      // ticket.
      if (dealingConfiguration.isFloatingDealScreenEnabled) {
        currentView.openMarketDetails(data)
      } else {
        currentView.openDealTicket(data)
      }
    }
  }

  fun attachView(view: InspirationsView) {
    this.view = view
    if (isDealingAllowed()) {
      // The consumers hold the view argument rather than reading the field, so they keep calling
      // it until detachView disposes this subscription.
      this.disposable = inspirationsInteractor.observeItems().subscribeWith(RequestObserver.builder<List<InspirationItem>>().onData(InspirationsListConsumer(view)).onError(InspirationsErrorConsumer(view)).build())
    } else {
      // Nothing is subscribed here, so disposable keeps its current value.
      view.hideList()
    }
  }

  fun refresh() {
    // Refreshes so the next observation gets fresh items; does nothing for accounts that may not
    // deal, which attachView never observed (the session may be gone by now, as after a log out).
    if (!disposable.isDisposed) {
      inspirationsInteractor.refresh()
    }
  }

  private class InspirationsListConsumer(private val view: InspirationsView) : Consumer<List<InspirationItem>> {
    override fun accept(list: List<InspirationItem>) {
      view.showInspirations(list)
    }
  }

  private class InspirationsErrorConsumer(private val view: InspirationsView) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
      // A load error hides the list and is logged as a warning without being shown to the user.
      view.hideList()
      Timber.w(e, e.message)
    }
  }
}
