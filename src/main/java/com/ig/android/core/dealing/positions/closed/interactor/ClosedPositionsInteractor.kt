/*
 * Loads closed positions for an account and exposes them as a stream of events through one lazily
 * created ConnectionAwareCachedRequest. The first call to getClosedPositions fixes the account
 * type, and later calls reuse that request whatever type they pass. Options accounts load from the
 * options repository. Other accounts load all deals from the last twenty-four hours of history and
 * keep only their transactions. A successful load sets a flag read by hasDataArrived, and refresh
 * clears the request's cache, returning null if no request exists yet.
 */
package com.ig.android.core.dealing.positions.closed.interactor

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.dealing.di.DealingListScope
import com.ig.android.core.dealing.history.gateway.HistoryRepository
import com.ig.android.core.dealing.history.model.TransactionHistoryModel
import com.ig.android.core.dealing.history.presentation.HistoryLastDuration
import com.ig.android.core.dealing.history.presentation.TransactionsType
import com.ig.android.core.dealing.positions.closed.OptionsClosedPositionsRepository
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Provider

@DealingListScope
class ClosedPositionsInteractor @Inject constructor(
    private val historyRepository: Provider<HistoryRepository>,
    private val optionsClosedPositionsRepository: Provider<OptionsClosedPositionsRepository>,
    private val networkConnectionObserver: NetworkConnectionObserver
) {

    /**
     * Stays null until the first getClosedPositions call and is then kept for the life of this
     * object.
     */
    private var cachedRequest: ConnectionAwareCachedRequest<List<TransactionHistoryModel>>? = null
    /**
     * Set to true on a successful load; no code here sets it back to false, not even refresh.
     */
    private val dataArrived = AtomicReference(false)

    fun getClosedPositions(accountType: AccountType): Observable<Event<List<TransactionHistoryModel>>> {
        return getOrCreateCachedRequest(accountType).observeEvents()
    }

    fun hasDataArrived(): Boolean = dataArrived.get()

    fun refresh(): Unit? = cachedRequest?.clearCache()

    private fun getOrCreateCachedRequest(accountType: AccountType):
            ConnectionAwareCachedRequest<List<TransactionHistoryModel>> {
        // The accountType argument only matters here; once the request exists, later account types
        // are ignored.
        if (cachedRequest == null) {
            cachedRequest = ConnectionAwareCachedRequest(
                networkConnectionObserver,
                closedPositionsSingle(accountType).doOnSuccess { dataArrived.set(true) }
            )
        }

        return cachedRequest!!
    }

    private fun closedPositionsSingle(accountType: AccountType): Single<List<TransactionHistoryModel>> {
        // For example, AccountType.Options reads from optionsClosedPositionsRepository, while any
        // other type reads ALL_DEAL history for TWENTY_FOUR_HOURS.
        return if (accountType == AccountType.Options) {
            optionsClosedPositionsRepository.get().loadClosedPositions()
        } else {
            historyRepository.get()
                .getTransactionsHistory(TransactionsType.ALL_DEAL, HistoryLastDuration.TWENTY_FOUR_HOURS)
                .map { it.transactions }
        }
    }
}
