/*
 * Contract that turns a DealConfirmation into a ConfirmationResult, which
 * ConfirmationEventProvider uses.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation

interface ConfirmationResultFormatter {
    fun formatConfirmation(dealConfirmation: DealConfirmation): ConfirmationResult
}
