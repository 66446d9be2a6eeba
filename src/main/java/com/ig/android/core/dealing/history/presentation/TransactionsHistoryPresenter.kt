/*
 * Loads transaction history for an attached view and builds the detail rows for one selected
 * transaction. attach stores the view and starts one request, picking either a last-duration or a
 * from-to period. The RequestObserver callbacks then drive progress, list clearing, data and
 * errors through the nullable view. detach clears every subscription and drops the view, so later
 * callbacks find no view and do nothing.
 */
package com.ig.android.core.dealing.history.presentation

import com.ig.android.core.base.AccountType
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.history.interactors.TransactionsHistoryInteractor
import com.ig.android.core.dealing.history.interactors.TransactionsPeriod
import com.ig.android.core.dealing.history.model.TransactionHistoryModel
import com.ig.android.core.dealing.history.model.TransactionType
import com.ig.android.core.dealing.history.model.TransactionsHistoryModel
import com.ig.core.android.commons.resources.StringResolver

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

import java.util.GregorianCalendar

import javax.inject.Inject

import timber.log.Timber

class TransactionsHistoryPresenter @Inject constructor(
    private val historyInteractor: TransactionsHistoryInteractor,
    private val stringResolver: StringResolver,
    private val accountInfoProvider: DealingAccountInfoProvider
) : BaseHistoryPresenter<TransactionsHistoryView> {

    private val disposables = CompositeDisposable()
    private var view: TransactionsHistoryView? = null

    override fun attach(view: TransactionsHistoryView, historyRequestData: HistoryRequestData) {
        this.view = view

        loadHistory(historyRequestData)
    }

    override fun detach() {
        disposables.clear()
        view = null
    }

    fun showTransaction(transaction: TransactionHistoryModel) {
        val title = transaction.marketName

        // Rows are built in display order. Size and the opening and closing levels appear only for
        // DEAL, and the summary is left out for spreadbet accounts. For example, a deposit on a
        // spreadbet account yields period, date, type, amount and reference.
        val details = sequenceOf(
                R.string.history_labels_period to transaction.period,
                R.string.history_labels_date to transaction.closeDate,
                R.string.history_labels_type to resolveTypeLabel(transaction.transactionType, transaction.transactionTypeText)
        ) + when (transaction.transactionType) {
            TransactionType.DEAL -> sequenceOf(R.string.size to transaction.size)
            else -> emptySequence()
        } + sequenceOf(
                R.string.history_labels_amount to transaction.profitAndLoss
        ) + when (accountInfoProvider.accountType) {
            AccountType.Spreadbet -> emptySequence()
            else -> sequenceOf(R.string.history_labels_summary to transaction.summary)
        } + when (transaction.transactionType) {
            TransactionType.DEAL -> sequenceOf(
                    R.string.history_labels_opening to transaction.openLevel,
                    R.string.history_labels_closing to transaction.closeLevel
            )
            else -> emptySequence()
        } + sequenceOf(
                R.string.reference to transaction.reference
        )

        view?.showTransactionDetail(
                title,
                details.filterNotNullValues().map { (id, value) -> stringResolver.getString(id) to value }.toList()
        )
    }

    private fun resolveTypeLabel(type: TransactionType, label: String): String {
        return when (type) {
        TransactionType.DEPO -> R.string.transaction_history_type_deposit
        TransactionType.WITH -> R.string.transaction_history_type_withdrawal
        TransactionType.DEAL -> R.string.transaction_history_type_deal
        TransactionType.DIVIDEND -> R.string.transaction_history_type_dividend
        // For UNKNOWN, the return leaves the whole function with the raw label and skips the
        // string lookup below.
        TransactionType.UNKNOWN -> return label
        }.let {
            stringResolver.getString(it)
        }
    }

    private fun loadHistory(historyRequestData: HistoryRequestData) {
        when (historyRequestData.searchOption) {
            SearchOption.LAST -> loadLast(historyRequestData.transactionsType, historyRequestData.lastDuration)
            // Both dates are asserted non-null, so a FROM_TO request missing either date throws a
            // NullPointerException.
            SearchOption.FROM_TO -> loadFromTo(historyRequestData.transactionsType, historyRequestData.fromDate!!, historyRequestData.toDate!!)
        }
    }

    private fun loadLast(type: TransactionsType, last: HistoryLastDuration) {
        // Each call adds a new subscription to disposables, so a second attach without detach runs
        // both requests side by side.
        historyInteractor
                .observeTransactions(TransactionsPeriod.Last(type, last))
                .subscribeWith(createHistoryObserver())
                .addTo(disposables)
    }

    private fun loadFromTo(type: TransactionsType, from: GregorianCalendar, to: GregorianCalendar) {
        historyInteractor
                .observeTransactions(TransactionsPeriod.FromTo(type, from, to))
                .subscribeWith(createHistoryObserver())
                .addTo(disposables)
    }

    private fun handleError(error: Throwable) {
        Timber.e(error, error.message)
        view?.showError()
    }

    /**
     * Does nothing when no view is attached.
     */
    private fun showProgress(show: Boolean) {
        view?.let {
            if (show) it.showProgress()
            else it.hideProgress()
        }
    }

    /**
     * Each load builds its own observer over the same presenter state.
     */
    private fun createHistoryObserver() = RequestObserver
            .builder<TransactionsHistoryModel>()
            .onLoading(Consumer {
                showProgress(it)

                // Old rows are cleared only when loading starts, so the list is empty before new
                // data arrives.
                if (it) {
                    view?.clearTransactions()
                }
            })
            .onData(Consumer {
                // Only the transactions list of the loaded model is passed to the view.
                view?.showTransactions(it.transactions)
            })
            .onError(Consumer {
                handleError(it)
            })
            .build()
}
