/*
 * Serves transactions history as Event streams and keeps one connection-aware cached request for
 * the latest period. fetchTransactions chooses between a last-duration call and a between-dates
 * repository call and passes the transactions type to both. observeTransactions rebuilds the
 * request only when the period, type included, differs from the stored one.
 */
package com.ig.android.core.dealing.history.interactors

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.dealing.history.di.HistoryScope
import com.ig.android.core.dealing.history.gateway.HistoryRepository
import com.ig.android.core.dealing.history.model.TransactionsHistoryModel
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import javax.inject.Inject

@HistoryScope
class TransactionsHistoryInteractor @Inject constructor(
    private val historyRepository: HistoryRepository,
    private val networkConnectionObserver: NetworkConnectionObserver
) {

    private var transactionsPeriod: TransactionsPeriod? = null

    /**
     * Filled on the first observeTransactions call, because the stored period starts null and
     * never equals the non-null argument.
     */
    private lateinit var transactionsRequest:
    ConnectionAwareCachedRequest<TransactionsHistoryModel>

    /**
     * Both branches pass the transactions type, so the type shapes the repository query whichever
     * period form is used.
     */
    private fun fetchTransactions(period: TransactionsPeriod) =
        when (period) {
            is TransactionsPeriod.Last ->
                historyRepository.getTransactionsHistory(
                    period.transactionsType,
                    period.lastDuration
                )
            is TransactionsPeriod.FromTo ->
                historyRepository.getTransactionsHistoryBetween(
                    period.transactionsType,
                    period.fromDate,
                    period.toDate
                )
        }

    fun observeTransactions(transactionsPeriod: TransactionsPeriod): Observable<Event<TransactionsHistoryModel>> {
        // A new request is only created when the period changes; otherwise the cached one is reused
        if (this.transactionsPeriod != transactionsPeriod) {
            transactionsRequest = ConnectionAwareCachedRequest(
                networkConnectionObserver,
                fetchTransactions(transactionsPeriod)
            )
        }
        // Stored after the check so that the next call compares against this period.
        this.transactionsPeriod = transactionsPeriod
        return transactionsRequest.observeEvents()
    }
}
