/*
 * Fixed catalogue of app shortcuts, each pairing a drawable, a label string and the deeplink it
 * opens. ShortcutsMapper uses the entry's name as the shortcut id, so renaming an entry changes
 * that id.
 */
package com.ig.android.core.app.shortcuts

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ig.android.core.app.R
import com.ig.android.core.app.navigation.deeplinks.AccountsDeeplink
import com.ig.android.core.app.navigation.deeplinks.AlertsDeeplink
import com.ig.android.core.app.navigation.deeplinks.Deeplink
import com.ig.android.core.app.navigation.deeplinks.DepositDeeplink
import com.ig.android.core.app.navigation.deeplinks.Source
import com.ig.android.core.app.navigation.deeplinks.TradesDeeplink

enum class Shortcut(
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int,
    val deeplink: Deeplink
) {
    /**
     * Every deeplink carries Source.APP_SHORTCUT, marking the navigation as started from a
     * launcher shortcut.
     */
    TRADES(R.drawable.ic_shortcut_trades, R.string.trades, TradesDeeplink(source = Source.APP_SHORTCUT)),
    ACCOUNTS(R.drawable.ic_shortcut_accounts, R.string.my_accounts_title, AccountsDeeplink(source = Source.APP_SHORTCUT)),
    DEPOSIT_FUNDS(R.drawable.ic_shortcut_payments, R.string.deposit, DepositDeeplink(source = Source.APP_SHORTCUT)),
    ALERTS(R.drawable.ic_shortcut_alerts, R.string.alerts, AlertsDeeplink(source = Source.APP_SHORTCUT))
}
