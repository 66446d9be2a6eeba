/*
 * Drives the pop-up menu for one market row. attachView caches the list item and shows or hides
 * the menu button. showMenu builds the menu entries by combining the latest account info with the
 * item's market status stream. onMenuItemSelected turns a chosen entry id into one navigator call.
 * attachView must run before showMenu or onMenuItemSelected, because both read the lateinit cached
 * item. The subscriptions that showMenu starts are held in one CompositeDisposable, which
 * detachView and dispose clear.
 */
package com.zenmeria.android.markets.presentation.presenters

import android.app.Activity
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.markets.data.MarketProperties
import com.ig.android.core.instruments.data.MarketStatus
import com.zenmeria.android.markets.MarketsAccountInfo
import com.zenmeria.android.markets.MarketsAccountInfoProvider
import com.zenmeria.android.markets.MarketsConfiguration
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.network.models.MarketListItemModel
import com.zenmeria.android.markets.presentation.MarketsNavigator
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class MarketItemPopUpMenuPresenter @Inject constructor(
      private val accountInfoProvider: MarketsAccountInfoProvider,
      private val marketsConfiguration: MarketsConfiguration,
      private val marketProperties: MarketProperties,
      private val navigator: MarketsNavigator

) {
  /**
   * Null after detachView, so showMenu does nothing until the next attachView.
   */
  private var menuView: PopUpMenuView? = null
  private val disposables = CompositeDisposable()
  /**
   * Set by attachView, and reading it earlier throws UninitializedPropertyAccessException;
   * detachView does not reset it.
   */
  private lateinit var cachedItemModel: MarketListItemModel

  fun attachView(view: PopUpMenuView, itemModel: MarketListItemModel) {
    menuView = view
    cachedItemModel = itemModel
    view.setPopUpMenuButtonVisible(marketsConfiguration.popUpMenuEnabled)
  }

  fun detachView() {
    menuView?.dismissMenu()
    // Clearing ends both showMenu subscriptions, so no list reaches a detached view, while the
    // container stays usable for a later attach.
    disposables.clear()
    menuView = null
  }

  private fun isStatusTradable(status: MarketStatus): Boolean =
        marketProperties.isTradeable(status)

  /**
   * A new order needs both a status that is open for dealing and an account type that may deal
   * this item's market type.
   */
  private fun canPlaceOrder(status: MarketStatus, info: MarketsAccountInfo): Boolean =
        marketProperties.isOpenForDealing(status) &&
              marketProperties.isDealableMarket(info.accountType, cachedItemModel.marketType)

  private fun isAlertSupported(): Boolean = marketProperties.isRegularMarket(cachedItemModel.marketType)

  /**
   * Each id maps to one navigator call.
   */
  fun onMenuItemSelected(id: Int, activity: Activity) {
    with(cachedItemModel) {
      // Built from the cached item for every id, though the watchlist and chart entries pass only
      // the epic.
      val data = DealTicketData(
        marketName = instrumentName,
        epic = epic,
        marketType = marketType)
      // Ids come from the MENU_ITEM constants, and an unknown id only logs a warning.
      when (id) {
        MENU_ITEM_OPEN -> navigator.openDealTicket(activity, data)
        MENU_ITEM_WATCHLIST -> navigator.openAddToWatchlist(activity, epic)
        MENU_ITEM_ORDER -> navigator.openNewOrder(activity, data)
        MENU_ITEM_ALERT -> navigator.openNewAlert(activity, data)
        MENU_ITEM_NEWS -> navigator.openMarketNews(activity, data)
        MENU_ITEM_MARKET_INFO -> navigator.openMarketInfo(activity, data)
        MENU_ITEM_CHART -> navigator.openChart(activity, epic)
        else -> Timber.w("Invalid menu item id: $id")
      }
    }
  }

  /**
   * LATEST keeps just the newest account info when the combiner lags behind.
   */
  private fun getAccountInfoStream(): Flowable<MarketsAccountInfo> =
        accountInfoProvider.observeAccountInfo()
              .toFlowable(BackpressureStrategy.LATEST)

  private fun getMarketStatusStream(): Flowable<MarketStatus> =
        cachedItemModel.rates
              .map { it.marketStatus }

  /**
   * combineLatest emits only after both streams have emitted once, then again on each change of
   * either. distinctUntilChanged drops a list equal to the previous one, so a status tick that
   * leaves the entries alone causes no redraw.
   */
  private fun menuItems(): Flowable<List<Item>> =
        Flowable.combineLatest<MarketsAccountInfo, MarketStatus, List<Item>>(
              getAccountInfoStream(),
              getMarketStatusStream(),
              BiFunction { accountInfo, marketStatus ->
                mutableListOf<Item>().apply {
                  // With dealing disabled the menu is chart, alert when supported, news, watchlist
                  // and market info, in that fixed order.
                  if (accountInfo.isDealingEnabled) {
                    if (isStatusTradable(marketStatus)) {
                      // The label resource depends on the account type.
                      add(Item(MENU_ITEM_OPEN, marketProperties.getNewDealLabelResId(accountInfo.accountType)))
                    }
                    if (canPlaceOrder(marketStatus, accountInfo)) {
                      add(Item(MENU_ITEM_ORDER, R.string.new_order))
                    }
                  }
                  add(Item(MENU_ITEM_CHART, R.string.chart))
                  if (isAlertSupported()) {
                    add(Item(MENU_ITEM_ALERT, R.string.set_alert))
                  }
                  add(Item(MENU_ITEM_NEWS, R.string.news))
                  add(Item(MENU_ITEM_WATCHLIST, R.string.add_to_watchlist))
                  add(Item(MENU_ITEM_MARKET_INFO, R.string.market_info))
                }
              })
              .distinctUntilChanged()

  fun showMenu() {
    menuView?.run {
      // The button stays unclickable until the first list arrives and the menu opens; if no list
      // ever comes, it stays disabled.
      setPopUpMenuButtonClickable(false)

      // Each menuItems call subscribes to the account and rates streams separately; this one takes
      // a single list to open the menu.
      menuItems()
            .firstElement()
            .subscribe { items ->
              showMenu(items)
              setPopUpMenuButtonClickable(true)
            }
            .addTo(disposables)

      // skip(1) drops this subscription's first list, which duplicates the opening one, so only
      // later changes update the open menu.
      menuItems()
            .skip(1)
            .subscribe { items -> setMenuItems(items) }
            .addTo(disposables)
    }
  }

  /**
   * Unlike detachView, this neither dismisses the menu nor drops the view.
   */
  fun dispose() {
    disposables.clear()
  }
}
