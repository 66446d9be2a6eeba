/*
 * Produces the outcome of a deal in one of two forms: a generic error result with localized text,
 * or a DealingEvent built from a formatted deal confirmation. toDealingEvent hands formatting to
 * ConfirmationResultFormatter and turns each of the three result kinds into its matching event.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.base.ContactDetailsProvider
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.core.android.commons.resources.StringResolver

import javax.inject.Inject

class ConfirmationEventProvider @Inject constructor(private val stringResolver: StringResolver,
                                                    private val contactDetailsProvider: ContactDetailsProvider,
                                                    private val confirmationResultFormatter: ConfirmationResultFormatter) {
    fun buildErrorResult(): ConfirmationResult.Error {
        val title = stringResolver.getString(R.string.error)

        val contactInfo = contactDetailsProvider.getPrimaryDealingPhoneNumber()
        // An empty phone number selects the message that has no number. Otherwise the number is
        // substituted into the formatted message.
        val message = if (contactInfo.isEmpty()) {
            stringResolver.getString(R.string.position_failed_message_nophonenumber)
        } else {
            stringResolver.getFormattedString(R.string.position_failed_message, contactInfo)
        }

        // No icon is passed, so iconId keeps its null default.
        return ConfirmationResult.Error(
                title = title,
                message = message
        )
    }

    fun toDealingEvent(dealConfirmation: DealConfirmation): DealingEvent {
        val confirmation = confirmationResultFormatter.formatConfirmation(dealConfirmation)
        // The when covers every subtype of the sealed ConfirmationResult, so a new subtype will
        // not compile until it is mapped here. An Error result needs dealConfirmation.rejection to
        // be non-null, or !! throws.
        return when (confirmation) {
            is ConfirmationResult.Success -> DealingEvent.Confirmation(confirmation.title, confirmation.report, confirmation.iconId)
            is ConfirmationResult.Error -> DealingEvent.Rejection(confirmation.title, confirmation.message, dealConfirmation.rejection!!.reason, confirmation.iconId)
            is ConfirmationResult.ShortSuccess -> DealingEvent.ShortConfirmation(confirmation.message)
        }
    }
}
