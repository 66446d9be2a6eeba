/*
 * Carries each account's legacy initial screen, kept in a per-account preferences file, into
 * AccountPreferenceStorage. If the user is logged in, the current account is handled at once. The
 * first logged-in emission is then used for the remaining accounts. The returned subscription goes
 * back to the caller.
 */
package com.ig.android.core.app.migration

import android.content.Context
import android.content.SharedPreferences
import com.ig.android.core.base.unsafeLazy
import com.ig.android.core.session.interactor.SessionDetailsProvider
import com.zenmeria.android.accounts.settings.AccountPreferenceStorage
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject

class InitialScreenMigration @Inject constructor(
    private val accountPreferenceStorage: AccountPreferenceStorage,
    private val sessionDetailsProvider: SessionDetailsProvider,
    private val context: Context
) : Migration {
    override fun migrate(): Disposable? {
        applyStoredScreen()
        return observeSubAccounts()
    }

    private fun applyStoredScreen() {
        // Nothing is applied here when no one is logged in.
        currentAccountId?.let {
            applyScreen(it)
        }
    }

    /**
     * This is read through unsafeLazy. It is null when logged out, so the filter in
     * observeSubAccounts then lets every account through.
     */
    private val currentAccountId: String? by unsafeLazy {
        if (sessionDetailsProvider.isLoggedIn()) {
            sessionDetailsProvider.requireAccountSnapshot().accountId
        } else {
            null
        }
    }

    /**
     * take(1) handles only the first emission. Accounts other than the current one are handled
     * here, because applyScreen already ran for the current account.
     */
    private fun observeSubAccounts(): Disposable {
        return sessionDetailsProvider
            .loggedInObservable()
            .take(1)
            .subscribe(
                {
                    it.accounts
                        .map { account -> account.accountId }
                        .filter { accountId -> accountId != currentAccountId }
                        .forEach { accountId ->
                            applyScreen(accountId)
                        }
                }
            )
    }

    /**
     * A missing or unrecognised stored key writes nothing. The legacy preferences file is left as
     * it is.
     */
    private fun applyScreen(accountId: String) {
        findScreen(accountId)?.let {
            accountPreferenceStorage.setInitialScreen(it.to(), accountId)
        }
    }

    private fun findScreen(accountId: String): Screen? {
        return Screen.fromKey(
            getPreferences(accountId).getString(KEY_TYPE, null)
        )
    }

    /**
     * The file name uses the account id lowercased with the default locale. For example, account
     * "AB12" reads "initial_screen_ab12".
     */
    private fun getPreferences(accountId: String): SharedPreferences {
        return context.getSharedPreferences(
            "initial_screen_${accountId.lowercase(Locale.getDefault())}",
            Context.MODE_PRIVATE
        )
    }
}

private const val KEY_TYPE = "type"
