/*
 * Picks the first screen to open at launch, either as an intent or as an activity class. When a
 * user is logged in and bottom navigation is enabled, the home activity is used, and the intent
 * carries a tab taken from the saved initial screen. Otherwise the watchlist or trades activity is
 * opened directly. Both getters are re-evaluated on every access, so each call reflects the
 * current session and preferences. A logged-out user gets the default screen.
 */
package com.ig.android.core.app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ig.android.core.app.developmentpreferences.BottomNavigationEnabledProvider
import com.ig.android.core.app.presentation.HomeActivity
import com.ig.android.core.app.presentation.WatchlistActivity
import com.ig.android.core.base.HomeTabType
import com.ig.android.core.dealing.trades.TradesActivity
import com.ig.android.core.session.interactor.SessionDetailsProvider
import com.zenmeria.android.accounts.settings.AccountPreferenceStorage
import com.zenmeria.android.accounts.settings.Screen
import com.zenmeria.android.accounts.settings.defaultScreen
import javax.inject.Inject

class InitialScreenProvider @Inject constructor(
  private val accountPreferenceStorage: AccountPreferenceStorage,
  private val sessionDetailsProvider: SessionDetailsProvider,
  private val bottomBarEnabledProvider: BottomNavigationEnabledProvider
) {

  private val isBottomNavigationActive: Boolean
    get() = sessionDetailsProvider.isLoggedIn() && bottomBarEnabledProvider.isBottomNavigationEnabled()

  private val initialScreen: Screen
    get() = if (sessionDetailsProvider.isLoggedIn()) {
      // Looks up the stored provider for the current account and invokes it straight away.
      // requireAccountSnapshot is reached only inside the logged-in branch.
      accountPreferenceStorage.initialScreenProvider(sessionDetailsProvider.requireAccountSnapshot().accountId)()
    } else {
      defaultScreen
    }

  fun createInitialIntent(context: Context): Intent {
    return if (isBottomNavigationActive) {
      val tabType = when (initialScreen) {
        Screen.WATCHLIST -> HomeTabType.MARKETS
        Screen.TRADES -> HomeTabType.TRADES
      }
      HomeActivity.createIntent(context, tabType)
    } else {
      when (initialScreen) {
        Screen.WATCHLIST -> WatchlistActivity.createIntent(context)
        Screen.TRADES -> TradesActivity.getIntent(context)
      }
    }
  }

  /**
   * Unlike createInitialIntent, the bottom-navigation case skips the screen lookup, because the
   * tab choice only matters for the intent.
   */
  fun getInitialActivityClass(): Class<out Activity> {
    return if (isBottomNavigationActive) {
      HomeActivity::class.java
    } else {
      when (initialScreen) {
        Screen.WATCHLIST -> WatchlistActivity::class.java
        Screen.TRADES -> TradesActivity::class.java
      }
    }
  }
}
