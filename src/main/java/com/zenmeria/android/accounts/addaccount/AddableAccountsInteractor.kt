package com.zenmeria.android.accounts.addaccount

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.android.accounts.di.AccountsScope

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Scoped, so one cached request is shared by every consumer within the accounts scope.
 */
@AccountsScope
internal class AddableAccountsInteractor @Inject constructor(
    addableAccountsRepository: AddableAccountsRepository,
    networkConnectionObserver: NetworkConnectionObserver
) {

    /**
     * The repository Single is built once here at construction, and every later subscription goes
     * through this shared connection-aware cache.
     */
    private val cachedRequest = ConnectionAwareCachedRequest(
        networkConnectionObserver,
        addableAccountsRepository.fetchAddableAccounts()
    )

    /**
     * Provides addable account types and data needed for preparing cards with addable accounts.
     *
     * @return Observable emitting [Event] wrapping list of known addable [AddableAccount].
     */
    fun getAddableAccounts(): Observable<Event<List<AddableAccount>>> {
        // Callers observe events from the cache rather than triggering a new fetch on each call.
        return cachedRequest.observeEvents()
    }
}
