package com.ig.android.core.dealing.history.presentation

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.GregorianCalendar

/**
 * What a history screen loads, handed to it in its intent. The dates are set only when the user
 * asked for a range.
 */
@Parcelize
data class HistoryRequestData(
    val searchOption: SearchOption,
    val lastDuration: HistoryLastDuration,
    val fromDate: GregorianCalendar?,
    val toDate: GregorianCalendar?,
    val transactionsType: TransactionsType
) : Parcelable {

    /** Built from the form, [dateParser] turning a date text into milliseconds. */
    constructor(data: Data, dateParser: (String) -> Long) : this(
        data.searchOption,
        data.lastDuration,
        data.fromDate.takeIf { data.searchOption == SearchOption.FROM_TO }?.let { calendarOf(dateParser(it)) },
        data.toDate.takeIf { data.searchOption == SearchOption.FROM_TO }?.let { calendarOf(dateParser(it)) },
        data.transactionsType
    )

    private companion object {
        fun calendarOf(millis: Long) = GregorianCalendar().apply { timeInMillis = millis }
    }
}
