/*
 * Describes a transactions history window, either explicit dates or a relative last duration,
 * together with the transactions type to load.
 */
package com.ig.android.core.dealing.history.interactors

import com.ig.android.core.dealing.history.presentation.HistoryLastDuration
import com.ig.android.core.dealing.history.presentation.TransactionsType
import java.util.GregorianCalendar

/**
 * Each subclass overrides transactionsType in its constructor, so the type is part of data class
 * equality; changing only the type makes the interactor fetch again.
 */
sealed class TransactionsPeriod(open val transactionsType: TransactionsType) {

    data class FromTo(
        override val transactionsType: TransactionsType,
        val fromDate: GregorianCalendar,
        val toDate: GregorianCalendar
    ) : TransactionsPeriod(transactionsType)

    data class Last(
        override val transactionsType: TransactionsType,
        val lastDuration: HistoryLastDuration
    ) : TransactionsPeriod(transactionsType)
}
