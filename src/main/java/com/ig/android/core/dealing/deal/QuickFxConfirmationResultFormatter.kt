/*
 * Turns a deal confirmation into a ConfirmationResult for the quick FX flow. An accepted deal
 * becomes a ShortSuccess holding a one-line summary built from its deal reports. A rejected deal
 * becomes an Error carrying the rejection's title and body.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.trade.confirmation.data.DealReport
import javax.inject.Inject

class QuickFxConfirmationResultFormatter @Inject constructor() :
    ConfirmationResultFormatter {
    override fun formatConfirmation(dealConfirmation: DealConfirmation): ConfirmationResult {
        return if (dealConfirmation.isAccepted) {
            toShortSuccess(dealConfirmation)
        } else {
            // A deal that is not accepted is expected to carry a rejection; if it is null, !!
            // throws a NullPointerException.
            val error = dealConfirmation.rejection!!
            ConfirmationResult.Error(
                title = error.title,
                message = error.body
            )
        }
    }

    private fun toShortSuccess(confirmation: DealConfirmation): ConfirmationResult.ShortSuccess {
        val shortSummary = buildSummary(confirmation.dealReports)
        return ConfirmationResult.ShortSuccess(
            shortSummary
        )
    }

    private fun buildSummary(reports: List<DealReport>): String {
        // Keys are lowercased, so "Status" and "STATUS" both match; if a key repeats, toMap keeps
        // the last value.
        val reportParts = reports.filter { summaryKeys.contains(it.key.toLowerCase()) }
            .map { it.key.toLowerCase() to it.value }
            .toMap()
        val status = reportParts["status"] ?: ""
        val quantity = reportParts["quantity"] ?: ""
        val orderLevel = reportParts["orderlevel"]?.let { "@ $it" } ?: ""
        // Missing parts become empty strings. For example, status "Accepted", quantity "1000" and
        // orderlevel "1.2345" give "Accepted 1000 @ 1.2345", while status alone gives "Accepted"
        // once trim removes the trailing spaces.
        return "$status $quantity $orderLevel".trim()
    }

    companion object {
        private val summaryKeys = listOf("status", "quantity", "orderlevel")
    }
}
