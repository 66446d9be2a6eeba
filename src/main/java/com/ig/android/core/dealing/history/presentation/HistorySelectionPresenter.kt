/*
 * Drives a history search form: on attach it fills the view with option lists, restores the last
 * chosen history option and a saved duration, then wires the form input and network streams. The
 * input stream is replayed and shared between two paths. One combines it with connection status to
 * enable or disable submit. The other maps submit clicks through mapToLatest against the same
 * input, then validates, builds a HistoryRequestData and routes it to one of three view screens,
 * saving the chosen option. Call attach before the date methods, because they act through the
 * nullable view. Detach drops the view and disposes every subscription.
 */
package com.ig.android.core.dealing.history.presentation

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.mapToLatest
import com.ig.android.core.base.time.DateFormatProvider
import com.ig.android.core.base.time.TimeProvider
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.history.LastSelectedHistoryOptionProvider
import com.ig.android.core.dealing.history.di.HistoryScope
import com.ig.android.core.dealing.history.presentation.HistoryOption.TRANSACTIONS
import com.ig.android.core.dealing.history.presentation.SearchOption.FROM_TO
import com.ig.android.core.dealing.history.presentation.ValidationStatus.INTERVAL_DATES_MISSING
import com.ig.android.core.dealing.history.presentation.ValidationStatus.OK
import com.ig.core.android.commons.network.ConnectionStatus
import com.ig.core.android.commons.network.ConnectionStatus.CONNECTED
import com.ig.core.android.commons.network.ConnectionStatus.DISCONNECTED
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import javax.inject.Inject

@HistoryScope
class HistorySelectionPresenter @Inject constructor(private val timeProvider: TimeProvider,
                                                    private val networkConnectionObserver: NetworkConnectionObserver,
                                                    private val stringResolver: StringResolver,
                                                    private val dealingAccountInfoProvider: DealingAccountInfoProvider,
                                                    dateFormatProvider: DateFormatProvider,
                                                    private val lastSelectedHistoryOptionProvider: LastSelectedHistoryOptionProvider) {

    /**
     * Null before attach and after detach; every view call uses a safe call, so late stream events
     * or date callbacks do nothing then.
     */
    private var view: HistorySelectionView? = null
    /**
     * Holds every subscription made in attach; clear disposes them but leaves the container usable
     * for a later attach.
     */
    private val disposables = CompositeDisposable()
    /**
     * One formatter both turns picked dates into text and parses that text back, so the two
     * directions stay consistent.
     */
    private val dateFormat = dateFormatProvider.date

    fun attach(view: HistorySelectionView, savedState: HistorySelectionState?) {
        this.view = view

        observeConnection()
        view.setHistoryOptions(getAvailableOptions())
        restoreLastOption()
        view.setLastDurationOptions(HistoryLastDuration.values())
        view.setTransactionTypes(TransactionsType.values())

        // With no saved state, as on the first open, the duration defaults to twenty-four hours.
        val lastDuration = savedState?.lastDuration ?: HistoryLastDuration.TWENTY_FOUR_HOURS
        view.showLastDuration(lastDuration)

        // Must run after the view is assigned, because bindFormInputs reads it and returns early
        // on null.
        bindFormInputs()
    }

    fun detach() {
        view = null
        disposables.clear()
    }

    fun onOptionSelected(option: HistoryOption) {
        view?.setTransactionsTypeVisible(option == TRANSACTIONS)
    }

    private fun bindFormInputs() {
        val viewObj = view ?: return
        // replay(1).refCount() shares one upstream subscription between the enable check and the
        // submit path and keeps the latest Data for whichever subscribes later.
        val latestInput = viewObj.inputChanges().replay(1).refCount()

        // combineLatest emits only after both streams have emitted. The filter drops pairs while
        // not connected, so this path enables or disables submit only when connected, and
        // observeConnection handles disconnects.
        Observables.combineLatest(latestInput, networkConnectionObserver.observeStatusChanges())
                .filter(ConnectedPairPredicate)
                .subscribe { (data) ->
                    when (validate(data)) {
                        OK -> {
                            view?.setSubmitEnabled(true)
                        }
                        INTERVAL_DATES_MISSING -> {
                            view?.setSubmitEnabled(false)
                        }
                    }
                }
                .addTo(disposables)

        subscribeToSubmits(viewObj.submitClicks().mapToLatest(latestInput))
    }

    private fun subscribeToSubmits(submits: Observable<Data>) {
        submits.subscribe {
                    val validationStatus = validate(it)

                    // Connection is checked again at click time, so a click while offline shows
                    // the offline message instead of navigating.
                    if (networkConnectionObserver.isConnected()) {
                        if (validationStatus == INTERVAL_DATES_MISSING) {
                            view?.showError(stringResolver.getString(R.string.account_history_date_validation_error))
                        } else {
                            // Parses a date string with the shared formatter into epoch
                            // milliseconds for the request data.
                            val mapper: (String) -> Long = { date -> dateFormat.parse(date).time }
                            when (it.historyOption) {
                                HistoryOption.TRANSACTIONS -> view?.openTransactions(HistoryRequestData(it, mapper))
                                HistoryOption.ACTIVITY -> view?.openActivity(HistoryRequestData(it, mapper))
                                HistoryOption.TRADE_HISTORY -> view?.openTradeHistory(HistoryRequestData(it, mapper))
                            }

                            // Saved only on a valid, connected submit, so restoreLastOption shows
                            // it on the next attach.
                            lastSelectedHistoryOptionProvider.saveLastSelected(it.historyOption)
                        }
                    } else {
                        view?.showOffline()
                    }
                }
                .addTo(disposables)
    }

    /**
     * Only FROM_TO needs both dates. For example, FROM_TO with an empty fromDate gives
     * INTERVAL_DATES_MISSING, while LAST with both dates empty gives OK.
     */
    private fun validate(data: Data) =
            if (data.searchOption == FROM_TO && (data.fromDate.isEmpty() || data.toDate.isEmpty())) {
                INTERVAL_DATES_MISSING
            } else {
                OK
            }

    /**
     * Disables submit on every DISCONNECTED emission; it is enabled again only through
     * bindFormInputs once a CONNECTED status arrives.
     */
    private fun observeConnection() {
        networkConnectionObserver.observeStatusChanges()
                .filter(DisconnectedStatusPredicate)
                .subscribe {
                    view?.setSubmitEnabled(false)
                }
                .addTo(disposables)
    }

    /**
     * TRADE_HISTORY comes first and only for Stockbroking or Mtf accounts, so other accounts get
     * just ACTIVITY and TRANSACTIONS.
     */
    private fun getAvailableOptions() = arrayListOf<HistoryOption>().apply {
        val accountType = dealingAccountInfoProvider.accountType

        if (accountType is AccountType.Stockbroking || accountType == AccountType.Mtf) {
            add(HistoryOption.TRADE_HISTORY)
        }

        add(HistoryOption.ACTIVITY)
        add(HistoryOption.TRANSACTIONS)
    }.toTypedArray()

    private fun restoreLastOption() {
        // If nothing is stored, no option is pushed to the view.
        val lastSelected = lastSelectedHistoryOptionProvider.loadLastSelected() ?: return

        view?.showOption(lastSelected)
    }

    /**
     * A null calendar leaves the date text unchanged.
     */
    fun setToDate(selectedDate: GregorianCalendar?) {
        showToDate(selectedDate)
    }

    fun setFromDate(selectedDate: GregorianCalendar?) {
        showFromDate(selectedDate)
    }

    /**
     * Empty date strings fall back to the current calendar from timeProvider; this picker gets no
     * maximum date.
     */
    fun showFromToInterval(currentFromDate: String, currentToDate: String) {
        val now = timeProvider.newCalendar()

        view?.showFromDatePicker(
                minDate = parseToCalendar(currentFromDate) ?: now,
                maxDate = null,
                currentDate = parseToCalendar(currentToDate) ?: now
        )
    }

    /**
     * This picker is capped at now, and its minimum is the from date, or null when no from date is
     * entered.
     */
    fun showToFromInterval(currentFromDate: String, currentToDate: String) {
        val now = timeProvider.newCalendar()

        view?.showToDatePicker(
                currentDate = parseToCalendar(currentToDate) ?: now,
                minDate = parseToCalendar(currentFromDate),
                maxDate = now
        )
    }

    private fun showToDate(selectedToDate: GregorianCalendar?) {
        selectedToDate?.let { calendar ->
            view?.setToDateText(dateFormat.format(Date(calendar.timeInMillis)))
        }
    }

    private fun showFromDate(selectedFromDate: GregorianCalendar?) {
        selectedFromDate?.let { calendar ->
            view?.setFromDateText(dateFormat.format(Date(calendar.timeInMillis)))
        }
    }

    /**
     * An empty string gives null, so each caller chooses its own fallback.
     */
    private fun parseToCalendar(dateString: String): GregorianCalendar? {
        if (dateString.isEmpty()) {
            return null
        }

        val calendar = GregorianCalendar()
        // The parsed instant is shifted by the default time zone's raw offset
        calendar.timeInMillis = dateFormat.parse(dateString).time + TimeZone.getDefault().rawOffset

        return calendar
    }

    /**
     * Passes only pairs whose connection status is CONNECTED.
     */
    private object ConnectedPairPredicate : Predicate<Pair<Data, ConnectionStatus>> {
        override fun test(pair: Pair<Data, ConnectionStatus>): Boolean {
            return pair.second == CONNECTED
        }
    }

    private object DisconnectedStatusPredicate : Predicate<ConnectionStatus> {
        override fun test(connectionStatus: ConnectionStatus): Boolean {
            return connectionStatus == DISCONNECTED
        }
    }

}
