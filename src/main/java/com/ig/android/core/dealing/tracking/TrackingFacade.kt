/*
 * Turns dealing lifecycle callbacks (ticket data loading, submission, confirmation and failure)
 * into DealingEvent objects and passes them to a DealingTracker. Each public method builds one
 * event and sends it through track, which catches any Exception from the tracker and logs it so
 * the caller never sees it. Failures are sorted into types: validation errors become
 * ValidationFailed events carrying their status, and every other throwable becomes a Failure
 * tagged with an ErrorType.
 */
package com.ig.android.core.dealing.tracking

import com.ig.android.core.dealing.account.AccountSubtype
import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.trade.confirmation.strategy.CompositeConfirmationTimeoutException
import com.ig.android.core.dealing.trade.validation.ModelValidationError
import com.ig.android.core.dealing.utils.LoggerHolder

class TrackingFacade internal constructor(private val dealingTracker: DealingTracker) {

    /**
     * Only CompositeConfirmationTimeoutException maps to TIMED_OUT; any other throwable, including
     * other kinds of timeout, counts as UNEXPECTED_ERROR.
     */
    private fun Throwable.errorTypeOf(): ErrorType {
        return if (this is CompositeConfirmationTimeoutException) {
            ErrorType.TIMED_OUT
        } else {
            ErrorType.UNEXPECTED_ERROR
        }
    }

    /**
     * Only Exception subclasses are caught and logged; a thrown Error still propagates to the
     * caller.
     */
    private fun track(event: DealingEvent) {
        try {
            dealingTracker.track(event)
        } catch (e: Exception) {
            LoggerHolder.logError("Tracking $event failed", e)
        }
    }

    /**
     * The event constructor takes accountSubtype before epic, which is the reverse of this
     * method's parameter order.
     */
    fun onTicketDataLoaded(
        dealerType: DealerType,
        epic: String,
        time: Long,
        accountSubtype: AccountSubtype
    ) =
        track(DealingEvent.DealTicketDataStatus.Loaded(dealerType, accountSubtype, epic, time))

    fun onTicketDataFailed(
        dealerType: DealerType,
        epic: String,
        time: Long,
        reason: Throwable,
        accountSubtype: AccountSubtype
    ) =
        track(
            DealingEvent.DealTicketDataStatus.Failed(
                dealerType,
                accountSubtype,
                epic, time,
                reason
            )
        )

    fun onDealConfirmed(
        confirmation: DealConfirmation,
        epic: String,
        dealType: DealType,
        dealStatistics: DealStatistics,
        accountSubtype: AccountSubtype,
        ticketType: String,
        orderType: String?
    ) {

        // A null rejection means the deal was accepted; otherwise the Rejected event also carries
        // the rejection's reason.
        val confirm = if (confirmation.rejection == null) DealingEvent.DealToConfirm.Accepted(
            dealType,
            epic,
            accountSubtype,
            dealStatistics,
            ticketType,
            orderType
        )
        else DealingEvent.DealToConfirm.Rejected(
            dealType,
            epic,
            accountSubtype,
            dealStatistics,
            ticketType,
            orderType,
            confirmation.rejection!!.reason
        )

        track(confirm)
    }

    fun onDealSubmitted(
        epic: String,
        dealType: DealType,
        accountSubtype: AccountSubtype,
        ticketType: String,
        orderType: String?
    ) {
        // The Submitted event carries no DealStatistics, unlike the Accepted, Rejected and Failure
        // events.
        track(DealingEvent.DealToConfirm.Submitted(dealType, epic, accountSubtype, ticketType, orderType))
    }

    fun onDealFailed(
        epic: String,
        dealType: DealType,
        dealStatistics: DealStatistics,
        reason: Throwable,
        accountSubtype: AccountSubtype,
        ticketType: String,
        orderType: String?
    ) {
        // ValidationFailed keeps only the validation status and drops both dealStatistics and the
        // throwable, while Failure keeps both plus the classified ErrorType.
        val event = when (reason) {
            is ModelValidationError -> DealingEvent.DealToConfirm.ValidationFailed(
                dealType,
                epic,
                accountSubtype,
                ticketType,
                orderType,
                reason.status
            )
            else -> DealingEvent.DealToConfirm.Failure(
                dealType,
                epic,
                accountSubtype,
                dealStatistics,
                ticketType,
                orderType,
                reason,
                reason.errorTypeOf()
            )
        }

        track(event)
    }
}
