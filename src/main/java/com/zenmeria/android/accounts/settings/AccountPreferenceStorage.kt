/*
 * Keeps an initial screen for each account and an order summaries flag in the given shared
 * preferences, and exposes both as Observables that emit again when they change. The initial
 * screen stream follows the current account from AccountInfoProvider and switches keys when the
 * account changes.
 */
package com.zenmeria.android.accounts.settings

import android.content.SharedPreferences
import com.ig.android.core.base.preferenceChangesWithCache
import com.zenmeria.android.accounts.account.model.AccountInfoProvider
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Used when no initial screen is stored for an account.
 */
internal val defaultScreen = Screen.WATCHLIST

class AccountPreferenceStorage @Inject
constructor(
    defaultSharedPreferences: SharedPreferences,
    private val accountInfoProvider: AccountInfoProvider,
) {
    private val preferences = defaultSharedPreferences;

    private fun initialScreenKeyFor(accountId: String) = "initial_screen_for_$accountId"

    // Built once per storage and shared by every observeOrderSummaries caller; a missing key reads
    // as true.
    private val enabledObservable = preferences.preferenceChangesWithCache(
        "enableOrderSummaries"
    ) { preferences.getBoolean("enableOrderSummaries", true) }

    // switchMap drops the previous account's stream, so for account A and then B it reads
    // initial_screen_for_A and then only initial_screen_for_B.
    fun observeInitialScreen(): Observable<Screen> {
        return accountInfoProvider.accountInfo()
            .switchMap { accountInfo ->
                val accountId = accountInfo.accountId
                preferences.preferenceChangesWithCache(
                    initialScreenKeyFor(accountId),
                    initialScreenProvider(accountId)
                )
            }
    }

    // Screen.valueOf throws IllegalArgumentException if the stored name matches no constant.
    fun initialScreenProvider(accountId: String): () -> Screen = {
        preferences.getString(initialScreenKeyFor(accountId), null)
            ?.let { Screen.valueOf(it) }
            ?: defaultScreen
    }

    fun setInitialScreen(screen: Screen, accountId: String) {
        val editor = preferences.edit()
        editor.putString(initialScreenKeyFor(accountId), screen.name)
        editor.apply()
    }

    fun setOrderSummariesEnabled(enabled: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("enableOrderSummaries", enabled)
        editor.apply()
    }

    fun observeOrderSummaries() = enabledObservable

    fun isOrderSummariesEnabled() = preferences.getBoolean("enableOrderSummaries", true)
}
