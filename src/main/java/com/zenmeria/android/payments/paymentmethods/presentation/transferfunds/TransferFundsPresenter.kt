/*
 * Runs a transfer-funds screen: each account-info emission fetches the client's accounts, picks a
 * source and a destination, and opens balance streams for both. The source balance goes through
 * balanceSubject and is combined with the amount text and connection status to enable or disable
 * submit. Submit clicks send a transfer request, and its responses arrive on a separate stream
 * bound at attach. Selected accounts are saved to and restored from a Bundle. Balance streams are
 * gated by pause and resume, and detach tears everything down.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds

import android.os.Bundle
import com.ig.android.core.base.formatCurrency
import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.base.toBigDecimalOrZero
import com.ig.android.core.commons.request.RequestObserver
import com.ig.core.android.commons.network.ConnectionStatus
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.tracking.PaymentsTracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import java.text.DecimalFormat
import javax.inject.Inject

class TransferFundsPresenter
@Inject constructor(
    private val accountInfoProvider: PaymentsAccountInfoProvider,
    private val transferFundsInteractor: TransferFundsInteractor,
    private val clientDataInteractor: ClientDataInteractor,
    private val accountsBalanceInteractor: AccountsBalanceInteractor,
    private val connectionObserver: NetworkConnectionObserver,
    private val decimalFormat: DecimalFormat,
    private val stringResolver: StringResolver,
    private val errorParser: TransferFundsErrorParser,
    private val paymentsTracker: PaymentsTracker
) {
    // Every use goes through a safe call, so events that arrive after detach sets this to null do
    // nothing.
    internal var view: TransferFundsView? = null
    // Written by FromAccountBalanceConsumer. Because it is a BehaviorSubject, bindSubmitEnabled
    // gets the latest source balance even if it arrived before the subscription, and combineLatest
    // emits nothing until the first balance arrives.
    internal val balanceSubject: BehaviorSubject<BigDecimal> = BehaviorSubject.create()

    // Holds the full fetched list. fromAccount and toAccount may be filled from saved state before
    // this list arrives.
    private var accounts: List<AccountDetails> = emptyList()
    private var fromAccount: AccountDetails? = null
    private var toAccount: AccountDetails? = null

    // Starts as false so balance requests wait until resume is called.
    private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    // Kept apart so refreshBalances can drop only the balance streams while the account, selection
    // and submit streams stay alive.
    private val accountSubscriptions = CompositeDisposable()
    private val balanceSubscriptions = CompositeDisposable()

    internal fun formatAmount(amount: String, currency: String): String =
        decimalFormat.formatCurrency(currency, amount)

    // Example: with accounts A, B and C and destination B, choosing B as source shows A and C as
    // destinations and moves the destination to A (index 0). With no other account the destination
    // becomes null and indexOf gives -1.
    private fun onFromAccountChanged(details: AccountDetails) {
        fromAccount = details
        view?.apply {
            showAmountHelperText(details.currencyIsoCode)
            updateAmountCurrency(details.currencyIsoCode)
            val otherAccounts = accounts.filter { it.id != details.id }
            showToAccounts(otherAccounts)
            // The destination can't be the same account as the source
            if (fromAccount == toAccount) toAccount = otherAccounts.firstOrNull()
            selectToAccount(otherAccounts.indexOf(toAccount))
        }
        // Re-subscribes both balances for the new pair.
        refreshBalances()
    }

    private fun onToAccountChanged(details: AccountDetails) {
        toAccount = details
        refreshBalances()
    }

    // Only a success clears the amount. Every other status is turned into text by errorParser.
    private fun handleTransferResponse(response: TransferFundsResponse) {
        view?.run {
            when (response.status) {
                TransferFundsResultStatus.FUNDS_TRANSFER_SUCCESS -> {
                    showTransferSuccess()
                    clearAmountInput()
                }
                else -> showMessage(errorParser.getErrorMessage(response.status))
            }
        }
    }

    // Checks the connection first and then the amount. Amounts at or below zero show a dialog
    // instead of a request. The balance limit is not checked here; it is enforced only through
    // setSubmitEnabled.
    private fun onSubmit(amount: String) {
        view?.run {
            if (connectionObserver.isConnected()) {
                if (amount.toBigDecimalOrZero() > BigDecimal.ZERO) {
                    transferFundsInteractor.requestTransfer(
                        fromAccount!!.id,
                        toAccount!!.id,
                        amount.toBigDecimalOrZero()
                    )
                } else {
                    showInvalidAmountDialog()
                }
            } else
                showNoInternetDialog()
        }
    }

    // The source list gets every account while the destination list gets the filtered one, so the
    // two lists are not built the same way.
    private fun updateAccountLists(list: List<AccountDetails>) {
        view?.showFromAccounts(accounts)
        view?.showToAccounts(list)
    }

    // Keeps a destination that is already set, such as a restored one, and otherwise takes the
    // first filtered account or null.
    private fun defaultToAccount(list: List<AccountDetails>) {
        if (toAccount == null) toAccount = list.firstOrNull()
    }

    // indexOf gives -1 when the selection is not in the list shown.
    private fun updateAccountPickers(list: List<AccountDetails>) {
        view?.selectFromAccount(accounts.indexOf(fromAccount))
        view?.selectToAccount(list.indexOf(toAccount))
    }

    // onLoading hides the error view only when loading starts, then passes the flag to setLoading.
    private fun loadAccounts(clientType: String) {
        clientDataInteractor.fetchAccounts(clientType, accountInfoProvider.demoClient)
            .subscribeWith(
                RequestObserver
                    .builder<List<AccountDetails>>()
                    .onLoading {
                        view?.run {
                            if (it) {
                                setErrorVisible(false)
                            }
                            setLoading(it)
                        }
                    }
                    .onError {
                        view?.setErrorVisible(true)
                    }
                    .onData {
                        view?.run {
                            // Shows the content before the new account list is applied.
                            showContent()
                            accounts = it
                            // Must run before filtering, because the filter and the lines below
                            // read fromAccount.
                            selectDefaultFromAccount()

                            val filteredAccounts =
                                accounts.filter { it.id != fromAccount!!.id }
                            defaultToAccount(filteredAccounts)
                            // This local copy shadows the property, so the lines below use a
                            // non-null value.
                            val fromAccount = fromAccount!!

                            showAmountHelperText(fromAccount.currencyIsoCode)
                            setCurrency(fromAccount.currencyIsoCode)

                            updateAccountLists(filteredAccounts)
                            updateAccountPickers(filteredAccounts)

                            refreshBalances()

                            // Selection streams are subscribed only after the lists, pickers and
                            // balances are set up.
                            bindAccountSelectionEvents()
                        }
                    }.build()
            )
            .addTo(accountSubscriptions)
    }

    // Each emission triggers a new fetch for that emission's client type.
    private fun observeAccountInfo() {
        accountInfoProvider.observeAccountInfo()
            .subscribe { accountInfo -> loadAccounts(accountInfo.clientType) }
            .addTo(accountSubscriptions)
    }

    // A source that is already set, for example a restored one, wins. Otherwise this picks the
    // account whose id matches accountInfoProvider.accountId, or null if none matches.
    private fun selectDefaultFromAccount() {
        val defaultAccount = accounts.firstOrNull { it.id == accountInfoProvider.accountId }
        if (fromAccount == null)
            fromAccount = defaultAccount
    }

    private fun bindAccountSelectionEvents() {
        view?.let { v ->
            v.toAccountSelections()
                .subscribe { onToAccountChanged(it) }
                .addTo(accountSubscriptions)

            v.fromAccountSelections()
                .subscribe { onFromAccountChanged(it) }
                .addTo(accountSubscriptions)
        }
    }

    // Clearing first stops the consumers of the previous accounts, so an old source balance can no
    // longer reach balanceSubject. A null account gets no stream.
    private fun refreshBalances() {
        balanceSubscriptions.clear()

        fromAccount?.let { details ->
            accountsBalanceInteractor.balanceFor(details.id)
                .switchOnLifecycle(loadingSubject)
                .subscribe(FromAccountBalanceConsumer(details, this))
                .addTo(balanceSubscriptions)
        }

        toAccount?.let { details ->
            accountsBalanceInteractor.balanceFor(details.id)
                .switchOnLifecycle(loadingSubject)
                .subscribe(ToAccountBalanceConsumer(details, this))
                .addTo(balanceSubscriptions)
        }
    }

    // onLoading toggles the progress dialog. Any stream error shows one fixed connection-failure
    // string, whatever the cause.
    private fun bindTransferResults() {
        transferFundsInteractor.getResponses()
            .subscribeWith(
                RequestObserver.builder<TransferFundsResponse>()
                    .onLoading { view?.setProgressDialogVisible(it) }
                    .onError { view?.showMessage(stringResolver.getString(R.string.error_alert_service_connection_failed)) }
                    .onData { handleTransferResponse(it) }
                    .build()
            )
            .addTo(accountSubscriptions)
    }

    private fun bindSubmitEvents() {
        view?.let { view ->
            view.submitClicks()
                .subscribe { onSubmit(it) }
                .addTo(accountSubscriptions)
        }
    }

    // Submit is enabled only when the amount is above zero, not above the balance, and the
    // connection status is CONNECTED. Example: with a balance of 100, an amount of 150 disables
    // submit and an amount of 100 enables it.
    private fun bindSubmitEnabled() {
        view?.let { view ->
            Observables.combineLatest(
                view.amountChanges(),
                connectionObserver.observeStatusChanges(),
                balanceSubject
            ) { amountText, status, balance -> Triple(amountText, status, balance) }
                .subscribe { (amountText, status, balance) ->
                    val amount = amountText.toBigDecimalOrZero()

                    // Uses this.view because the lambda parameter shadows the property, and it
                    // reads null after detach.
                    this.view?.setSubmitEnabled(
                        amount > BigDecimal.ZERO &&
                                amount <= balance &&
                                status == ConnectionStatus.CONNECTED
                    )
                }.addTo(accountSubscriptions)
        }
    }

    // clear() disposes the held subscriptions but leaves both containers usable, so a later attach
    // can add to them again.
    fun detach() {
        accountSubscriptions.clear()
        balanceSubscriptions.clear()
        view = null
    }

    // Stores whole AccountDetails objects as Parcelables, and restoreState reads them back under
    // the same keys.
    fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("to_account_id", toAccount)
        outState.putParcelable("from_account_id", fromAccount)
    }

    // restoreState runs before observeAccountInfo, so restored selections take precedence over the
    // defaults chosen when accounts load.
    fun attach(view: TransferFundsView, savedInstanceState: Bundle?) {
        this.view = view
        // Limits the amount input to two decimal places.
        view.setAmountDecimalPlaces(2)
        restoreState(savedInstanceState)
        bindSubmitEnabled()
        observeAccountInfo()
        bindTransferResults()
        bindSubmitEvents()
    }

    private fun restoreState(state: Bundle?) {
        state?.let {
            fromAccount = it.getParcelable("from_account_id")
            toAccount = it.getParcelable("to_account_id")
        }
    }

    // Pushes false into loadingSubject, the gate that every balance stream is switched on through
    // switchOnLifecycle.
    fun pause() {
        loadingSubject.onNext(false)
    }

    // Not called from attach; the caller decides when the screen view is tracked.
    fun trackScreenView() {
        paymentsTracker.transferFundsOpened()
    }

    // Pushes true into loadingSubject, which re-opens the gate on the balance streams.
    fun resume() {
        loadingSubject.onNext(true)
    }
}
