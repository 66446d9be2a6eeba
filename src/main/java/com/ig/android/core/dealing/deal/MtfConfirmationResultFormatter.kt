/*
 * Turns a deal confirmation into a ConfirmationResult for display. A rejected deal becomes an
 * Error carrying the rejection's title and body with the rejected-order icon. An accepted deal
 * becomes a Success whose title and icon depend on the report type, along with its deal reports as
 * pairs minus a fixed set of keys.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.trade.confirmation.data.ReportType
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

class MtfConfirmationResultFormatter @Inject constructor(
    private val stringResolver: StringResolver
) : ConfirmationResultFormatter {

    override fun formatConfirmation(dealConfirmation: DealConfirmation): ConfirmationResult =
        if (dealConfirmation.isAccepted) {
            buildSuccessResult(dealConfirmation)
        } else {
            ConfirmationResult.Error(dealConfirmation.rejection!!.title, dealConfirmation.rejection!!.body, R.drawable.ic_order_rejected)
        }

    private fun buildSuccessResult(confirmation: DealConfirmation): ConfirmationResult.Success {
        // Each listed report type maps to a title string and icon. Any other type falls back to
        // position_confirmed_title with a null image.
        val (title, image) = when (confirmation.reportType) {
            ReportType.FULL_FILL -> R.string.order_filled to R.drawable.ic_order_filled
            ReportType.PARTIAL_FILL -> R.string.order_partially_filled to R.drawable.ic_order_filled
            ReportType.CANCELED -> R.string.order_cancelled to R.drawable.ic_order_cancelled
            ReportType.EDIT -> R.string.order_amended to R.drawable.ic_order_received
            ReportType.ACKNOWLEDGE -> R.string.order_acknowledge to R.drawable.ic_order_received

            else -> R.string.position_confirmed_title to null
        }
        // toReportPairs receives these three keys as the ones to leave out of the pairs shown in
        // the Success result.
        val keysToIgnore = setOf("dealingreference", "status", "iftt")
        val dealReports = confirmation.dealReports.toReportPairs(keysToIgnore)
        return ConfirmationResult.Success(stringResolver.getString(title), dealReports, image)
    }
}
