/*
 * Keeps the launcher's dynamic shortcuts in step with the account. Each AccountInfo the provider
 * emits becomes a list of Shortcut entries. ShortcutsMapper turns each entry into a ShortcutInfo,
 * and the result is pushed to the system ShortcutManager, replacing the previous set.
 */
package com.ig.android.core.app.shortcuts

import android.content.Context
import android.content.pm.ShortcutManager
import com.ig.android.core.app.navigation.isAlertsEnabled
import com.zenmeria.android.accounts.account.model.AccountInfo
import com.zenmeria.android.accounts.account.model.AccountInfoProvider
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import timber.log.Timber

class IgShortcutsManager @Inject constructor(
    private val context: Context,
    private val shortcutsEnabledProvider: ShortcutsEnabledProvider,
    private val accountInfoProvider: AccountInfoProvider,
    private val mapper: ShortcutsMapper
) {

    /**
     * The caller owns the returned Disposable. Below API 25 nothing subscribes, and an
     * already-disposed handle is returned so callers can dispose it the same way. Stream errors
     * are only logged through Timber.
     */
    fun subscribeToAccount(): Disposable = if (shortcutsEnabledProvider.isEnabled()) {
        accountInfoProvider.accountInfo()
            .map { buildShortcuts(it) }
            .subscribe(::setShortcuts, Timber::e)
    } else {
        Disposables.disposed()
    }

    private fun buildShortcuts(info: AccountInfo): List<ShortcutInfoWrapper> {
        // TRADES and ACCOUNTS always come first, then the optional entries. For example, with
        // payments off and alerts on, the list is TRADES, ACCOUNTS, ALERTS.
        val shortcuts = mutableListOf<Shortcut>(Shortcut.TRADES, Shortcut.ACCOUNTS)
        if (info.isPaymentAvailable) shortcuts.add(Shortcut.DEPOSIT_FUNDS)

        if (info.isAlertsEnabled()) shortcuts.add(Shortcut.ALERTS)

        return shortcuts.map { mapper.createShortcutInfo(it) }
    }

    private fun setShortcuts(shortcuts: List<ShortcutInfoWrapper>) {
        val shortcutInfos = shortcuts.map { it.shortcutInfo }
        // setDynamicShortcuts replaces all dynamic shortcuts, so an entry dropped from the list
        // disappears from the launcher.
        context.getSystemService(ShortcutManager::class.java)!!.setDynamicShortcuts(shortcutInfos)
    }
}
