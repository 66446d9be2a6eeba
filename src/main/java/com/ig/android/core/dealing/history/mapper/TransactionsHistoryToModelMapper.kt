/*
 * Converts a transactions-history response into display models. It reformats the open and close
 * date strings from a fixed pattern into the provider's short date and trims the market name. It
 * parses the profit-and-loss text into a BigDecimal and maps the transaction type to an enum with
 * an UNKNOWN fallback, keeping the raw text as well. The formatters live in fields and are reused
 * and changed on every call.
 */
package com.ig.android.core.dealing.history.mapper

import com.ig.android.core.base.createLazy
import com.ig.android.core.base.orZero
import com.ig.android.core.base.time.DateFormatProvider
import com.ig.android.core.dealing.history.model.TransactionHistoryModel
import com.ig.android.core.dealing.history.model.TransactionType
import com.ig.android.core.dealing.history.model.TransactionsHistoryModel
import com.ig.android.core.dealing.history.model.TransactionsHistoryResponse
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class TransactionsHistoryToModelMapper @Inject constructor(
    dateFormatProvider: DateFormatProvider
) {

    /**
     * Dates are rendered in UTC; the input format carries no zone and is parsed as UTC too.
     */
    private val outputDateFormat = dateFormatProvider.shortDate.apply {
        // The output uses the same zone as the input, so a time such as 23:30 is not moved into
        // the next calendar day by the device zone.
        timeZone = TimeZone.getTimeZone("UTC")
    }
    /**
     * Parsing ignores any text after the seconds. A string that stops before the seconds throws
     * ParseException, and formatDate turns that into an empty string.
     */
    private val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    /**
     * Uses the default locale's separators, so the fallback parse follows the device locale.
     */
    private val decimalFormat by createLazy { DecimalFormat.getInstance() as DecimalFormat }

    fun mapTransactions(response: TransactionsHistoryResponse): TransactionsHistoryModel =
        TransactionsHistoryModel(
            transactions = response.transactions.map { activity ->
                TransactionHistoryModel(
                    openDate = formatDate(activity.openDateUtc),
                    closeDate = formatDate(activity.dateUtc),
                    marketName = activity.marketName.trim(),
                    period = activity.period,
                    profitAndLoss = activity.profitAndLoss,
                    profitAndLossAmount = parseAmount(activity.plAmount),
                    transactionType = try {
                        // An unmatched name throws and falls back to UNKNOWN. transactionTypeText
                        // still keeps the original string for display.
                        TransactionType.valueOf(activity.transactionType)
                    } catch (exception: Exception) {
                        TransactionType.UNKNOWN
                    },
                    transactionTypeText = activity.transactionType,
                    reference = activity.reference,
                    openLevel = activity.openLevel,
                    closeLevel = activity.closeLevel,
                    size = activity.size,
                    summary = activity.summary ?: "",
                    currencySymbol = activity.currency
                )
            }
        )

    /**
     * Only ParseException is caught, and an unparseable date gives "" instead of a formatted
     * value.
     */
    private fun formatDate(date: String): String {
        val parsedDate =
            try {
                inputDateFormat.parse(date)
            } catch (exception: ParseException) {
                null
            }

        return parsedDate?.let { outputDateFormat.format(it) } ?: ""
    }

    private fun parseAmount(amount: String): BigDecimal {
        // Plain numeric text such as "-12.50" is handled here first, while grouped text such as
        // "1,234.50" returns null and goes to the DecimalFormat path.
        return amount.toBigDecimalOrNull()
            ?: try {
                // Without this flag parse returns a Long or Double, so the as? cast would yield
                // null.
                decimalFormat.isParseBigDecimal = true
                decimalFormat.parse(amount) as? BigDecimal
            } catch (exception: ParseException) {
                // orZero applies only to this fallback branch and turns its null result into a
                // non-null BigDecimal.
                null
            }.orZero()
    }
}
