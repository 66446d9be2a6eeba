/*
 * Converts one ClosingTradeResponse into the display-ready TransactionHistoryModel used by the
 * closed position list. Dates, period, profit and loss, and size go through injected formatters.
 * Levels become plain decimal strings, and the transaction type is always DEAL.
 */
package com.ig.android.core.dealing.positions.closed

import com.ig.android.core.base.formatCurrency
import com.ig.android.core.base.toBigDecimalOrZero
import com.ig.android.core.base.format.DisplayPeriodFormatter
import com.ig.android.core.base.time.DateFormatProvider
import com.ig.android.core.dealing.deal.order.edit.SizeFormatter
import com.ig.android.core.dealing.history.model.TransactionHistoryModel
import com.ig.android.core.dealing.history.model.TransactionType
import com.ig.android.core.dealing.toDirectionOrNull

import java.text.DecimalFormat
import java.util.Date
import java.util.TimeZone

import javax.inject.Inject

class OptionsClosingTradeResponseMapper @Inject constructor(private val displayPeriodFormatter: DisplayPeriodFormatter,
                                                            private val currencyFormat: DecimalFormat,
                                                            private val sizeFormatter: SizeFormatter,
                                                            dateFormatProvider: DateFormatProvider) {
    /**
     * The shortDate format gets its zone set to London once at construction, so both dates render
     * in that zone whatever the device zone is.
     */
    private val dateFormat = dateFormatProvider
        .shortDate
        .apply { timeZone = TimeZone.getTimeZone("Europe/London") }

    fun map(response: ClosingTradeResponse): TransactionHistoryModel {
        return TransactionHistoryModel(
            dateFormat.format(Date(response.openedDate)),
            dateFormat.format(Date(response.closedDate)),
            response.presentationMarketName,
            displayPeriodFormatter.format(response.presentationPrompt),
            currencyFormat.formatCurrency(response.currencySymbol, response.realisedProfitAndLoss),
            response.realisedProfitAndLoss.toBigDecimalOrZero(),
            TransactionType.DEAL,
            "",
            "",
            response.openingLevel.toPlainString(),
            response.closingLevel.toPlainString(),
            response.direction.toDirectionOrNull()?.let { sizeFormatter.formatSize(it, response.size) }
                ?: response.size.toPlainString(),
            "",
            response.currencySymbol
        )
    }
}
