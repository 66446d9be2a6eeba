/*
 * Turns a deal confirmation into a ConfirmationResult for the regular dealing flow. An accepted
 * deal becomes a Success with a resolved title and its reports as pairs. A rejected deal becomes
 * an Error built from the rejection's title and body.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

class RegularConfirmationResultFormatter @Inject constructor(
    private val stringResolver: StringResolver,
) : ConfirmationResultFormatter {
    override fun formatConfirmation(dealConfirmation: DealConfirmation): ConfirmationResult {
        return if (dealConfirmation.isAccepted) {
            toSuccess(dealConfirmation)
        } else {
            // The rejection is assumed present when the deal is not accepted; a null value throws
            // at !!.
            val error = dealConfirmation.rejection!!
            ConfirmationResult.Error(
                title = error.title,
                message = error.body
            )
        }
    }

    /**
     * The title comes from a fixed string resource, whatever the confirmation holds.
     */
    private fun toSuccess(confirmation: DealConfirmation): ConfirmationResult.Success {
        return ConfirmationResult.Success(
            title = stringResolver.getString(R.string.position_confirmed_title),
            report = confirmation.dealReports.toReportPairs()
        )
    }
}
