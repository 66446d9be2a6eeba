/*
 * Declares what the presenter needs from the screen: input and click streams it subscribes to,
 * setters for option lists, date text and submit state, and navigation targets that receive a
 * HistoryRequestData. Date pickers take GregorianCalendar values, with null passed for a bound the
 * presenter leaves unset.
 */
package com.ig.android.core.dealing.history.presentation

import io.reactivex.Observable
import java.util.GregorianCalendar

interface HistorySelectionView {

    fun showOffline()

    fun showError(message: String)

    fun submitClicks(): Observable<Unit>

    fun openActivity(value: HistoryRequestData)

    fun openTradeHistory(value: HistoryRequestData)

    fun openTransactions(value: HistoryRequestData)

    fun showToDatePicker(currentDate: GregorianCalendar, minDate: GregorianCalendar?, maxDate: GregorianCalendar?)

    fun showFromDatePicker(minDate: GregorianCalendar, maxDate: GregorianCalendar?, currentDate: GregorianCalendar?)

    /**
     * The presenter replays the latest value of this stream to both its submit-enable check and
     * its submit handling.
     */
    fun inputChanges(): Observable<Data>

    fun setTransactionTypes(transactionsTypes: Array<TransactionsType>)

    fun setTransactionsTypeVisible(visible: Boolean)

    fun setToDateText(dateText: String)

    fun setFromDateText(dateText: String)

    fun setSubmitEnabled(enabled: Boolean)

    fun setHistoryOptions(options: Array<HistoryOption>)

    fun setLastDurationOptions(options: Array<HistoryLastDuration>)

    fun showLastDuration(lastDuration: HistoryLastDuration)

    fun showOption(historyOption: HistoryOption)

}
