/*
 * Streams the set of side-menu items and rebuilds it whenever account info, signals or inbox
 * availability, or the app update and install states change. Each rebuild starts from a fixed base
 * set and adds items by flag. Development preferences and the bottom-navigation flag are read only
 * at rebuild time, not observed, so changing them alone emits nothing.
 */
package com.ig.android.core.app.navigation

import com.ig.android.core.MenuItem
import com.ig.android.core.MenuItemsProvider
import com.ig.android.core.app.developmentpreferences.BottomNavigationEnabledProvider
import com.ig.android.core.app.developmentpreferences.DevelopmentPreferences
import com.ig.android.core.app.updateapp.InAppUpdatesStorage
import com.ig.android.core.base.AccountType
import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.QaSettingsFlag
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.inbox.InboxInteractor
import com.ig.legacy.signals.interactor.SignalCentreFeatureInteractor
import com.zenmeria.android.accounts.account.model.AccountInfoProvider
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

@ApplicationScope
class MenuItemsProviderImpl @Inject constructor(
  private val accountInfoProvider: AccountInfoProvider,
  private val signalFeatureInteractor: SignalCentreFeatureInteractor,
  private val inboxInteractor: InboxInteractor,
  private val developmentPreferences: DevelopmentPreferences,
  private val bottomBarEnabledProvider: BottomNavigationEnabledProvider,
  private val localeProvider: LocaleProvider,
  @QaSettingsFlag private val qaSettingsEnabled: Boolean,
  inAppUpdatesStorage: InAppUpdatesStorage
) : MenuItemsProvider {

  /**
   * combineLatest waits until all five sources have emitted, so startWith gives the base items in
   * the meantime. replay(1).refCount() shares one upstream subscription, hands the latest set to
   * new subscribers, and drops the upstream when the last subscriber leaves.
   */
  private val menuItems: Observable<Set<MenuItem>> =
    Observables.combineLatest(
      accountInfoProvider.accountInfo(),
      signalsAvailable(),
      inboxAvailable(),
      inAppUpdatesStorage.observeUpdateAvailable(),
      inAppUpdatesStorage.observeInstallAvailable()
    ) { accountInfo, signalsEnabled, inboxEnabled, updateAvailable, installAvailable ->
      val accountType = accountInfo.accountType
      buildMenuItems(
        accountInfo.isVirtualClient,
        accountInfo.hasActiveRealAccount,
        accountType == AccountType.Mtf,
        accountInfo.isAlertsEnabled(),
        accountType is AccountType.Stockbroking && accountType.sipp,
        signalsEnabled,
        accountInfo.isEconomicCalendarAvailable,
        inboxEnabled,
        accountInfo.isPaymentAvailable,
        accountInfo.hasOtherAccounts,
        accountInfo.isCommunityEnabled,
        bottomBarEnabledProvider.isBottomNavigationEnabled(),
        updateAvailable,
        installAvailable,
        addAccountEnabled = !accountInfo.isVirtualClient && developmentPreferences.isAddAccountEnabled(),
        newsEnabled = developmentPreferences.isNewsEnabled()
      )
    }
      .startWith(getBaseMenuItems())
      .replay(1).refCount()

  override fun observeMenuItems(): Observable<Set<MenuItem>> {
    return menuItems
  }

  /**
   * Most arguments are passed by position. upgradeAllowed receives isVirtualClient and isLive
   * receives hasActiveRealAccount, so UPGRADE_TO_LIVE appears only for a virtual client with no
   * active real account.
   */
  private fun buildMenuItems(
    upgradeAllowed: Boolean,
    isLive: Boolean,
    isMtfAccount: Boolean,
    alertsEnabled: Boolean,
    isSipp: Boolean,
    signalsEnabled: Boolean,
    economicCalendarEnabled: Boolean,
    inboxEnabled: Boolean,
    paymentsEnabled: Boolean,
    transferFundsEnabled: Boolean,
    communityEnabled: Boolean,
    bottomNavigationEnabled: Boolean,
    updateAvailable: Boolean,
    installAvailable: Boolean,
    addAccountEnabled: Boolean,
    newsEnabled: Boolean
  ) = mutableSetOf<MenuItem>().apply {
    if (qaSettingsEnabled) add(MenuItem.DEBUG_FEATURE_FLAGS)
    addAll(getBaseMenuItems())
    if (addAccountEnabled) add(MenuItem.ADD_ACCOUNT)
    if (updateAvailable) add(MenuItem.UPDATE_APP)
    if (installAvailable) add(MenuItem.INSTALL_APP)
    if (upgradeAllowed && !isLive) add(MenuItem.UPGRADE_TO_LIVE)
    if (alertsEnabled) add(MenuItem.ALERTS)
    if (signalsEnabled) add(MenuItem.SIGNALS)
    if (economicCalendarEnabled) add(MenuItem.ECONOMIC_CALENDAR)
    if (inboxEnabled) add(MenuItem.INBOX)
    // Only the first matching case adds an item, so at most one payments-style entry appears. With
    // bottom navigation off and payments available, PAYMENTS wins even for a SIPP account. With
    // bottom navigation on, SIPP is tried first, then transfer.
    when {
      !bottomNavigationEnabled && paymentsEnabled -> add(MenuItem.PAYMENTS)

      isSipp -> add(MenuItem.SIPP_PAYMENTS)

      transferFundsEnabled -> add(MenuItem.TRANSFER_FUNDS)
    }
    if (communityEnabled) add(MenuItem.SUPPORT_AND_COMMUNITY) else add(MenuItem.SUPPORT_AND_FEEDBACK)
    // Watchlist, trades and find markets appear as menu items only when bottom navigation is off,
    // and MTF accounts never get find markets.
    if (!bottomNavigationEnabled) {
      add(MenuItem.WATCHLIST)
      add(MenuItem.TRADES)
      if (!isMtfAccount) add(MenuItem.FIND_MARKETS)
    }
    if (newsEnabled) add(MenuItem.NEWS)
  }.toSet()

  private fun getBaseMenuItems() = setOf(MenuItem.HISTORY, MenuItem.SETTINGS, MenuItem.MANAGE_ACCOUNTS, MenuItem.LOGOUT)

  /**
   * Returns false without querying the interactor for virtual clients, accounts with the mail
   * inbox off, or sites that are not special. switchMap drops the previous inbox stream on each
   * new account info.
   */
  private fun inboxAvailable() = accountInfoProvider.accountInfo().switchMap { accountInfo ->
    if (accountInfo.isVirtualClient || !accountInfo.isMailInboxEnabled || !localeProvider.isSpecialSite()) {
      Observable.just(false)
    } else {
      // An error ends this inner stream with false instead of failing the combined menu stream,
      // and distinctUntilChanged skips rebuilds for repeated values.
      inboxInteractor.observeInboxInfo().map(InboxAvailableFunction).distinctUntilChanged().onErrorReturnItem(false)
    }
  }

  /**
   * Options and Forex accounts never get signals. Other accounts map the feature status, and
   * errors count as unavailable.
   */
  private fun signalsAvailable() = accountInfoProvider.accountInfo().switchMap { accountInfo ->
    if (accountInfo.accountType == AccountType.Options ||
      accountInfo.accountType == AccountType.Forex) {
      Observable.just(false)
    } else {
      signalFeatureInteractor.featureStatus
        .map(SignalsAvailableFunction)
        .distinctUntilChanged().onErrorReturnItem(false)
    }
  }
}
